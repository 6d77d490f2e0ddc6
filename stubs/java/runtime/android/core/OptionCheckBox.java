package runtime.android.core;

import android.content.Context;
import android.widget.CheckBox;

/** Stand-in for the UI runtime's check box; the callback runs on every change, made in code too. */
public class OptionCheckBox extends TextLabel {
	private final CheckBox checkBox;

	public OptionCheckBox(Context context) {
		super(new CheckBox(context));
		checkBox = (CheckBox) textView;
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public void setCheckCallback(CheckChangeHandler.Callback callback) {
		checkBox.setOnCheckedChangeListener((box, checked) -> callback.dispatch(checked));
	}
}
