package runtime.android.core;

import android.app.Application;

/** Stand-in for the UI runtime's application: runs onInit at start. */
public abstract class BaseApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		onInit();
	}

	public abstract void onInit();
}
