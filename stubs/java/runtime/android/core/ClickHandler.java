package runtime.android.core;

/** Stand-in for the UI runtime's click handlers; each name a caller uses is one interface. */
public final class ClickHandler {
	private ClickHandler() {
	}

	public interface OnClickEvent {
		void dispatch();
	}

	public interface Callback extends OnClickEvent {
	}

	public interface OnClickListener extends OnClickEvent {
	}

	public interface OnLongClickEvent {
		void dispatch();
	}

	public interface LongCallback extends OnLongClickEvent {
	}
}
