package runtime.android.core;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/** Stand-in for the UI runtime's text label (a TextView); text sizes are sp. */
public class TextLabel extends Component {
	protected final TextView textView;

	public TextLabel(Context context) {
		this(new TextView(context));
	}

	protected TextLabel(TextView textView) {
		super(textView);
		this.textView = textView;
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public String getText() {
		return textView.getText().toString();
	}

	public void setTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setColor(int color) {
		setTextColor(color);
	}

	public void setTextSize(int sp) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
	}

	public void setFontSize(int sp) {
		setTextSize(sp);
	}

	public void setBold(boolean bold) {
		textView.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
	}

	public void setGravity(int gravity) {
		textView.setGravity(gravity);
	}

	/** Any mode but 0 lets the text be selected; a tap stays a click. */
	public void setSelectable(int mode) {
		textView.setTextIsSelectable(mode != 0);
		textView.setFocusableInTouchMode(false);
	}
}
