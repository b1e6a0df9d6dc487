package tp.util;

import java.io.File;
import java.io.IOException;

import org.mozilla.universalchardet.UniversalDetector;

/**
 * Guesses the charset of a text file, for new InputStreamReader(in, name).
 */
public class FileCharsetDetector {

	/** The charset name of the file; GBK, the judgment files' usual encoding, when it cannot tell. */
	public String guestFileEncoding(File file) throws IOException {
		String charset = UniversalDetector.detectCharset(file);
		return charset == null ? "GBK" : charset;
	}
}
