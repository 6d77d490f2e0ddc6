package runtime.android.core;

/** Stand-in for the UI runtime's check-change handler. */
public final class CheckChangeHandler {
	private CheckChangeHandler() {
	}

	public interface Callback {
		void dispatch(boolean checked);
	}
}
