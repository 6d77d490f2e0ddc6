package runtime.android.core;

import android.content.Context;

/** Stand-in for the UI runtime's view holder: a subclass builds its views in onInit. */
public abstract class ItemHolder {
	protected final Context context;
	Component layout;

	public ItemHolder(Context context) {
		this.context = context;
		onInit();
	}

	public abstract void onInit();

	public void setLayout(Component layout) {
		this.layout = layout;
	}
}
