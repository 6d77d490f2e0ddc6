package runtime.android.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for the UI runtime's layout panel: a RelativeLayout whose rules are set per child.
 * An anchor id of 0 means no anchor. setVertical makes it a vertical stack instead, where
 * weights apply and the rules don't.
 */
public class LinearPanel extends Panel {
	public LinearPanel(Context context) {
		super(new RelativeLayout(context) {
			@Override
			protected void onMeasure(int widthSpec, int heightSpec) {
				// A wrap-content panel takes its children's height: a match-parent child fills the
				// panel, not the room the panel was offered.
				if (getLayoutParams().height == -2 && MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST) {
					heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				}
				super.onMeasure(atLeast(widthSpec, getMinimumWidth()), atLeast(heightSpec, getMinimumHeight()));
			}
		});
	}

	/** An exact size below the panel's minimum size gives way to the minimum. */
	static int atLeast(int spec, int min) {
		boolean exact = View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY;
		return exact && View.MeasureSpec.getSize(spec) < min ? View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY) : spec;
	}

	/** Call before children are added. */
	public void setVertical(boolean vertical) {
		LinearLayout stack = new LinearLayout(view.getContext());
		stack.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		replaceView(stack);
	}

	private void rule(Component child, int verb, int anchor) {
		if (child.params() instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) child.params();
			if (anchor == 0) {
				lp.removeRule(verb);
			} else {
				lp.addRule(verb, anchor);
			}
			child.view.setLayoutParams(lp);
		}
	}

	private void rule(Component child, int verb, boolean on) {
		rule(child, verb, on ? RelativeLayout.TRUE : 0);
	}

	public void setCenterInParent(Component child, boolean on) {
		rule(child, RelativeLayout.CENTER_IN_PARENT, on);
	}

	public void setCenterInLayout(Component child, boolean on) {
		setCenterInParent(child, on);
	}

	public void setAlignParentTop(Component child, boolean on) {
		rule(child, RelativeLayout.ALIGN_PARENT_TOP, on);
	}

	public void setAlignParentBottom(Component child, boolean on) {
		rule(child, RelativeLayout.ALIGN_PARENT_BOTTOM, on);
	}

	public void setAlignParentLeft(Component child, boolean on) {
		rule(child, RelativeLayout.ALIGN_PARENT_LEFT, on);
	}

	public void setAlignParentRight(Component child, boolean on) {
		rule(child, RelativeLayout.ALIGN_PARENT_RIGHT, on);
	}

	public void setAlignTop(Component child, boolean on) {
		setAlignParentTop(child, on);
	}

	public void setAlignBottom(Component child, boolean on) {
		setAlignParentBottom(child, on);
	}

	public void setAlignLeft(Component child, boolean on) {
		setAlignParentLeft(child, on);
	}

	public void setAlignRight(Component child, boolean on) {
		setAlignParentRight(child, on);
	}

	public void setAlignMiddle(Component child, boolean on) {
		rule(child, RelativeLayout.CENTER_HORIZONTAL, on);
	}

	public void setBelow(Component child, int id) {
		rule(child, RelativeLayout.BELOW, id);
	}

	public void setAbove(Component child, int id) {
		rule(child, RelativeLayout.ABOVE, id);
	}

	/** The anchor then bounds the child's right edge in place of the parent's. */
	public void setToLeftOf(Component child, int id) {
		rule(child, RelativeLayout.LEFT_OF, id);
		if (id != 0) {
			rule(child, RelativeLayout.ALIGN_PARENT_RIGHT, false);
		}
	}

	public void setToRightOf(Component child, int id) {
		rule(child, RelativeLayout.RIGHT_OF, id);
	}

	/** Below the view with that id. */
	public void setAlignParentTop(Component child, int id) {
		setBelow(child, id);
	}

	/** Above the view with that id. */
	public void setAlignBottom(Component child, int id) {
		setAbove(child, id);
	}

	/** Above the view with that id. */
	public void setFixedHeight(Component child, int id) {
		setAbove(child, id);
	}

	/** Left of the view with that id. */
	public void setPadding(Component child, int id) {
		setToLeftOf(child, id);
	}

	public void setMarginTop(Component child, int dp) {
		child.params().topMargin = dp(dp);
		child.view.requestLayout();
	}

	public void setLinearLayoutPositionInLayout(Component child, int dp) {
		child.setMargin(dp);
	}

	public void setWeight(Component child, float weight) {
		if (child.params() instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) child.params()).weight = weight;
			child.view.requestLayout();
		}
	}

	public void setLayoutGravity(Component child, int gravity) {
		if (child.params() instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) child.params()).gravity = gravity;
			child.view.requestLayout();
		}
	}
}
