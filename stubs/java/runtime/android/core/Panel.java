package runtime.android.core;

import android.view.ViewGroup;

/** Stand-in for the UI runtime's container base: a component whose view holds others. */
public class Panel extends Component {
	public Panel(ViewGroup group) {
		super(group);
	}

	/** The view group that children are added to. */
	ViewGroup group() {
		return (ViewGroup) view;
	}

	public void addComponent(Component child) {
		group().addView(child.view, child.params());
	}
}
