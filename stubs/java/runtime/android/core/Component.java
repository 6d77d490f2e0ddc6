package runtime.android.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the UI runtime's component base: wraps one Android view and holds the setters
 * that every component shares. Sizes are pixels (-1 match parent, -2 wrap content) unless the
 * name says dp; margins and paddings are dp.
 */
public class Component {
	protected View view;

	public Component(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	/** The view's layout params, made on first use and kept by the parent it is added to. */
	ViewGroup.MarginLayoutParams params() {
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
		}
		return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
	}

	int dp(int dp) {
		return Math.round(dp * view.getResources().getDisplayMetrics().density);
	}

	/** Puts another view in this one's place in its parent, with its size and background. */
	void replaceView(View next) {
		ViewGroup.LayoutParams lp = params();
		ViewGroup parent = (ViewGroup) view.getParent();
		next.setBackground(view.getBackground());
		next.setId(view.getId());
		if (parent != null) {
			int index = parent.indexOfChild(view);
			parent.removeViewAt(index);
			parent.addView(next, index, lp);
		} else {
			next.setLayoutParams(lp);
		}
		view = next;
	}

	public void setWidth(int px) {
		ViewGroup.MarginLayoutParams lp = params();
		lp.width = px;
		view.setLayoutParams(lp);
	}

	public void setHeight(int px) {
		ViewGroup.MarginLayoutParams lp = params();
		lp.height = px;
		view.setLayoutParams(lp);
	}

	public void setWidthDp(int dp) {
		setWidth(dp(dp));
	}

	public void setHeightDp(int dp) {
		setHeight(dp(dp));
	}

	public void setFixedHeight(int dp) {
		setHeightDp(dp);
	}

	public void setMinWidth(int dp) {
		view.setMinimumWidth(dp(dp));
	}

	public void setMinHeight(int dp) {
		view.setMinimumHeight(dp(dp));
	}

	public void setBackgroundColor(int color) {
		view.setBackgroundColor(color);
	}

	public void setId(int id) {
		view.setId(id);
	}

	public void setTag(Object tag) {
		view.setTag(tag);
	}

	public void setClickable(boolean clickable) {
		view.setClickable(clickable);
	}

	public void setLongClickable(boolean longClickable) {
		view.setLongClickable(longClickable);
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void setMargin(int dp) {
		ViewGroup.MarginLayoutParams lp = params();
		lp.setMargins(dp(dp), dp(dp), dp(dp), dp(dp));
		view.setLayoutParams(lp);
	}

	public void setPadding(int dp) {
		view.setPadding(dp(dp), dp(dp), dp(dp), dp(dp));
	}

	public void setTopPadding(int dp) {
		view.setPadding(view.getPaddingLeft(), dp(dp), view.getPaddingRight(), view.getPaddingBottom());
	}

	public void setOnClickEvent(ClickHandler.OnClickEvent event) {
		view.setOnClickListener(v -> event.dispatch());
	}

	public void setCallback(ClickHandler.Callback callback) {
		setOnClickEvent(callback);
	}

	public void setOnClickListener(ClickHandler.OnClickListener listener) {
		setOnClickEvent(listener);
	}

	public void setOnLongClickEvent(ClickHandler.OnLongClickEvent event) {
		view.setOnLongClickListener(v -> {
			event.dispatch();
			return true;
		});
	}

	public void setOnLongClick(ClickHandler.LongCallback callback) {
		setOnLongClickEvent(callback);
	}
}
