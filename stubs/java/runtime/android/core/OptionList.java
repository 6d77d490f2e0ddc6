package runtime.android.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/** Stand-in for the UI runtime's list panel: a LinearLayout, horizontal unless set vertical. */
public class OptionList extends Panel {
	private final LinearLayout list;

	public OptionList(Context context) {
		super(new LinearLayout(context));
		list = (LinearLayout) view;
	}

	@Override
	ViewGroup group() {
		return list;
	}

	public void setVertical(boolean vertical) {
		list.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
	}

	public void setGravity(int gravity) {
		list.setGravity(gravity);
	}

	/** Puts the options one under another in a scroll view that takes the list's place. */
	public void setScrollable(boolean scrollable) {
		if (scrollable) {
			setVertical(true);
			ScrollView scroll = new ScrollView(list.getContext());
			replaceView(scroll);
			list.setBackground(null);
			scroll.addView(list, -1, -2);
		}
	}
}
