package runtime.android.core;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the UI runtime's dialog, showing one ItemHolder at its own size. */
public class ChatDialog extends Dialog {
	public ChatDialog(Context context) {
		super(context);
	}

	public void setContent(ItemHolder content) {
		setContentView(content.layout.view, content.layout.params());
	}

	public void confirm() {
		dismiss();
	}
}
