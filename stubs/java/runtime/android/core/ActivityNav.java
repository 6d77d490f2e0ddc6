package runtime.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;

/** Stand-in for the UI runtime's navigation helpers. */
public final class ActivityNav {
	private ActivityNav() {
	}

	public static void newActivity(Context context, Class<?> activity) {
		context.startActivity(new Intent(context, activity));
	}

	public static void showToast(Context context, String text, boolean longer) {
		Toast.makeText(context, text, longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** false keeps the status bar shown. */
	public static void setFullScreen(Activity activity, boolean fullScreen) {
		if (fullScreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	public static void configureWindow(Activity activity, boolean fullScreen) {
		setFullScreen(activity, fullScreen);
	}
}
