package runtime.android.core;

import android.content.Context;
import android.widget.Button;

/** Stand-in for the UI runtime's button. */
public class ActionButton extends TextLabel {
	public ActionButton(Context context) {
		super(new Button(context));
	}
}
