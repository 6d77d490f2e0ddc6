package runtime.android.core;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the UI runtime's image view. */
public class SendButton extends Component {
	public SendButton(Context context) {
		super(new ImageView(context));
	}

	public void setImageResource(int id) {
		((ImageView) view).setImageResource(id);
	}
}
