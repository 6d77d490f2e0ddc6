package runtime.android.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/** Stand-in for the UI runtime's card: a frame with rounded corners and a border. */
public class AvatarImage extends Panel {
	private final GradientDrawable card = new GradientDrawable();

	public AvatarImage(Context context) {
		super(new FrameLayout(context));
		view.setBackground(card);
		view.setClipToOutline(true);
	}

	@Override
	public void setBackgroundColor(int color) {
		card.setColor(color);
	}

	public void setRadius(int dp) {
		card.setCornerRadius(dp(dp));
	}

	public void setBorderWidth(int dp) {
		card.setStroke(dp(dp), Color.GRAY);
	}
}
