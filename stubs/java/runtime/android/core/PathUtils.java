package runtime.android.core;

import android.content.Context;

/** Stand-in for the UI runtime's path helpers. */
public final class PathUtils {
	private PathUtils() {
	}

	/** The app's private files directory. */
	public static String getAppDir(Context context) {
		return context.getFilesDir().getPath();
	}
}
