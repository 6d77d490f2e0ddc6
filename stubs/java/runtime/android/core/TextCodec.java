package runtime.android.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the UI runtime's text helpers. */
public final class TextCodec {
	private TextCodec() {
	}

	/** The current time in that pattern, such as "HH". */
	public static String format(String pattern) {
		return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
	}
}
