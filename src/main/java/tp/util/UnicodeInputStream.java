package tp.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * An input stream that skips a leading byte-order mark; getEncoding() names the charset of that
 * mark, or the default encoding when the stream has none.
 */
public class UnicodeInputStream extends InputStream {

	private final PushbackInputStream in;
	private final String encoding;

	public UnicodeInputStream(InputStream in, String defaultEnc) throws IOException {
		this.in = new PushbackInputStream(in, 4);
		byte[] b = new byte[4];
		int n = this.in.readNBytes(b, 0, 4);
		int skip;
		if (n >= 4 && b[0] == 0 && b[1] == 0 && (b[2] & 0xFF) == 0xFE && (b[3] & 0xFF) == 0xFF) {
			encoding = "UTF-32BE";
			skip = 4;
		} else if (n >= 4 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE && b[2] == 0 && b[3] == 0) {
			encoding = "UTF-32LE";
			skip = 4;
		} else if (n >= 3 && (b[0] & 0xFF) == 0xEF && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xBF) {
			encoding = "UTF-8";
			skip = 3;
		} else if (n >= 2 && (b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF) {
			encoding = "UTF-16BE";
			skip = 2;
		} else if (n >= 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE) {
			encoding = "UTF-16LE";
			skip = 2;
		} else {
			encoding = defaultEnc;
			skip = 0;
		}
		if (n > skip) {
			this.in.unread(b, skip, n - skip);
		}
	}

	public String getEncoding() {
		return encoding;
	}

	@Override
	public int read() throws IOException {
		return in.read();
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return in.read(b, off, len);
	}

	@Override
	public void close() throws IOException {
		in.close();
	}
}
