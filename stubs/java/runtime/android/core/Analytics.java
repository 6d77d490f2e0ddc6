package runtime.android.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/**
 * Stand-in for the UI runtime's clipboard and app helpers; logPageView is a plain stand-in for
 * an analytics service and only logs.
 */
public final class Analytics {
	private Analytics() {
	}

	public static void copyText(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	public static void logPageView() {
		Log.i("Analytics", "page view");
	}

	/** Ends the app: every open activity finishes. */
	public static void logExit() {
		for (Activity activity : new ArrayList<>(BaseActivity.open)) {
			activity.finish();
		}
	}
}
