/*
 * Builds a 310 by 200 dp panel in a dark colour. A bold title sits at the top centre, and two
 * action buttons are pinned to the left and right edges. Each of the three carries a 20 margin.
 */
package xj.hao.yong.ai;

import android.content.Context;

import runtime.android.core.TextLabel;
import runtime.android.core.ActionButton;
import runtime.android.core.ItemHolder;
import runtime.android.core.LinearPanel;

public class InfoPanel extends ItemHolder
{

    public LinearPanel panel;

    public TextLabel titleLabel;

    public ActionButton leftBox;

    public ActionButton rightBox;

    public InfoPanel(Context context)
	{
		super(context);
	}

	//布局初始化
	@Override
	public void onInit()
	{
		setLayout(panel = new LinearPanel(context));
		 titleLabel = new TextLabel(context);
 leftBox = new ActionButton(context);
 rightBox = new ActionButton(context);

		// The zero sizes come first and setHeightDp and setWidthDp follow, so the panel's size is
		// given in dp.
		panel.setWidth(0);
		panel.setHeight(0);
		panel.setHeightDp(200);
		panel.setWidthDp(310);
		panel.setBackgroundColor(-14209190);
		panel.addComponent(titleLabel);
		titleLabel.setBold(true);
		titleLabel.setTextSize(20);
		titleLabel.setTextColor(-266000);
		// Centring combined with top alignment puts the title at the top, horizontally in the
		// middle.
		panel.setCenterInParent(titleLabel, true);
		panel.setAlignParentTop(titleLabel, true);
		titleLabel.setMargin(20);
		panel.addComponent(leftBox);
		// Both buttons get centring and then an edge alignment, which places one at the left side
		// of the panel and one at the right.
		panel.setCenterInParent(leftBox, true);
		panel.setAlignParentLeft(leftBox, true);
		leftBox.setMargin(20);
		panel.addComponent(rightBox);
		panel.setCenterInParent(rightBox, true);
		panel.setAlignParentRight(rightBox, true);
		rightBox.setMargin(20);
	}
}
