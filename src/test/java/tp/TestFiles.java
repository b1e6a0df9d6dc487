package tp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Makes the small inputs that tests put where a user would, and removes them. */
public class TestFiles {

	public static File write(String path, String text, String charset) throws IOException {
		File f = new File(path);
		if (f.getParentFile() != null) {
			f.getParentFile().mkdirs();
		}
		Files.write(f.toPath(), text.getBytes(Charset.forName(charset)));
		return f;
	}

	public static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	public static void delete(String path) {
		File f = new File(path);
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c.getPath());
			}
		}
		f.delete();
	}

	public interface Job {
		void run() throws Exception;
	}

	/** What the job prints on System.out, read as UTF-8. */
	public static String stdout(Job job) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}
}
