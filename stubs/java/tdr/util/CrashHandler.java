package tdr.util;

import android.util.Log;

/** Stand-in for the debug crash handler: logs an uncaught exception, then hands it on. */
public final class CrashHandler {
	private static final CrashHandler INSTANCE = new CrashHandler();

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init() {
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
			Log.e("CrashHandler", "uncaught in " + thread.getName(), error);
			if (previous != null) {
				previous.uncaughtException(thread, error);
			}
		});
	}
}
