package runtime.android.core;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in for the UI runtime's file helpers. */
public final class FileUtils {
	private FileUtils() {
	}

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	/** Replaces the file's content with the text in UTF-8. */
	public static void writeText(String path, String text) {
		try {
			Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static String readText(String path, String charset) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), Charset.forName(charset));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
