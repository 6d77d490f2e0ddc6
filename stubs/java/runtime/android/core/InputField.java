package runtime.android.core;

import android.content.Context;
import android.widget.EditText;

/** Stand-in for the UI runtime's text field (an EditText). */
public class InputField extends TextLabel {
	public InputField(Context context) {
		super(new EditText(context));
	}

	public void setHintColor(int color) {
		textView.setHintTextColor(color);
	}

	public void setMultiline(boolean multiline) {
		textView.setSingleLine(!multiline);
	}

	public void setMinLines(int lines) {
		textView.setMinLines(lines);
	}
}
