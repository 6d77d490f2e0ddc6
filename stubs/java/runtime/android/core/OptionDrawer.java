package runtime.android.core;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the UI runtime's drawer panel. */
public class OptionDrawer extends Panel {
	public OptionDrawer(Context context) {
		super(new FrameLayout(context));
	}
}
