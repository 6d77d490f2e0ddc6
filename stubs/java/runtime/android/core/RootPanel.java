package runtime.android.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the UI runtime's drawer host: a frame whose drawer child stays hidden until a
 * left-to-right swipe opens it; a right-to-left swipe or a tap beside it closes it again.
 */
public class RootPanel extends Panel {
	public RootPanel(Context context) {
		super(new DrawerHost(context));
	}

	/** Places the child by that gravity and makes it the drawer. */
	public void setChildGravity(Component child, int gravity) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.params();
		lp.gravity = gravity;
		lp.height = -1;
		child.view.setLayoutParams(lp);
		child.view.setVisibility(View.GONE);
		((DrawerHost) view).drawer = child.view;
	}

	static class DrawerHost extends FrameLayout {
		View drawer;
		private final int slop;
		private float downX;
		private float downY;

		DrawerHost(Context context) {
			super(context);
			slop = ViewConfiguration.get(context).getScaledTouchSlop();
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			return drawer != null && track(event);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (drawer != null) {
				track(event);
			}
			return drawer != null;
		}

		/** True when the gesture belongs to the drawer. */
		private boolean track(MotionEvent event) {
			boolean open = drawer.getVisibility() == VISIBLE;
			float dx = event.getX() - downX;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				return open && downX > drawer.getRight();
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY) && (dx > 0) != open) {
					drawer.setVisibility(open ? GONE : VISIBLE);
					return true;
				}
				return false;
			case MotionEvent.ACTION_UP:
				if (open && downX > drawer.getRight() && Math.abs(dx) <= slop) {
					drawer.setVisibility(GONE);
					return true;
				}
				return false;
			default:
				return false;
			}
		}
	}
}
