package runtime.android.core;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the UI runtime's activity: builds the screen in onInit, then wires it. */
public abstract class BaseActivity extends Activity {
	/** The app's activities that are not destroyed yet. */
	static final List<Activity> open = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		open.add(this);
		onInit();
		onInitComponents();
	}

	@Override
	protected void onDestroy() {
		open.remove(this);
		super.onDestroy();
	}

	public abstract void onInit();

	public void onInitComponents() {
		initListeners();
	}

	public void initListeners() {
	}

	public void setLayout(Component layout) {
		setContentView(layout.view);
	}
}
