/*
 * Builds a chat-style row as a vertical card with two strips. The top strip has a 45 dp icon area
 * pinned to its right. That area holds a centred 35 dp coloured box with a centred title label,
 * and a padded prompt label sits to its left. The bottom strip has a 45 dp icon area with a 35 dp
 * box whose label fills it, followed by a padded reply label. All views are public fields, so a
 * caller can set their texts once onInit has built them.
 */
package xj.hao.yong.ai;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import runtime.android.core.TextLabel;
import runtime.android.core.ItemHolder;
import runtime.android.core.OptionList;
import runtime.android.core.LinearPanel;

public class MainPanel extends ItemHolder
{

    public OptionList rootLayout;

    public OptionList cardLayout;

    public LinearPanel contentLayout;

    public LinearPanel iconContainer;

    public LinearPanel iconView;

    public TextLabel titleLabel;

    public TextLabel promptLabel;

    public OptionList footerLayout;

    public OptionList footerIconContainer;

    public LinearPanel footerIconBox;

    public TextLabel footerLabel;

    public TextLabel replyLabel;

    public MainPanel(Context context)
	{
		super(context);
	}

	//布局初始化
	@Override
	public void onInit()
	{
		setLayout(rootLayout = new OptionList(context));
		 cardLayout = new OptionList(context);
 contentLayout = new LinearPanel(context);
 iconContainer = new LinearPanel(context);
 iconView = new LinearPanel(context);
 titleLabel = new TextLabel(context);
 promptLabel = new TextLabel(context);
 footerLayout = new OptionList(context);
 footerIconContainer = new OptionList(context);
 footerIconBox = new LinearPanel(context);
 footerLabel = new TextLabel(context);
 replyLabel = new TextLabel(context);

		rootLayout.setWidth(-1);
		rootLayout.setHeight(-1);
		rootLayout.addComponent(cardLayout);
		cardLayout.setWidth(-1);
		cardLayout.setHeight(-2);
		// Vertical orientation stacks contentLayout above footerLayout inside the card.
		cardLayout.setVertical(true);
		cardLayout.addComponent(contentLayout);
		contentLayout.setWidth(-1);
		contentLayout.setHeight(-2);
		contentLayout.setBackgroundColor(-11909784);
		contentLayout.addComponent(iconContainer);
		iconContainer.setWidthDp(45);
		iconContainer.setHeightDp(45);
		// iconContainer is not centred but pinned to the right edge of the content strip, which
		// leaves the space to its left for the prompt.
		contentLayout.setCenterInParent(iconContainer, false);
		contentLayout.setAlignParentRight(iconContainer, true);
		// The prompt label below is placed left of this view by looking up id 107. Keep this value and
		// the setToLeftOf argument in step.
		iconContainer.setId(107);
		iconContainer.addComponent(iconView);
		// A 35 dp box centred in the 45 dp container leaves (45 - 35) / 2 = 5 dp on each side.
		iconView.setWidthDp(35);
		iconView.setHeightDp(35);
		iconView.setBackgroundColor(-1940209);
		iconContainer.setCenterInParent(iconView, true);
		iconView.setId(106);
		iconView.addComponent(titleLabel);
		titleLabel.setTextColor(Color.WHITE);
		titleLabel.setTextSize(15);
		titleLabel.setGravity(Gravity.CENTER);
		iconView.setCenterInParent(titleLabel, true);
		contentLayout.addComponent(promptLabel);
		promptLabel.setTextColor(Color.WHITE);
		promptLabel.setWidth(-2);
		promptLabel.setHeight(-2);
		// The 5 padding keeps the prompt text off the strip's edges and off the icon area.
		promptLabel.setPadding(5);
		contentLayout.setToRightOf(promptLabel, 0);
		// 107 must match iconContainer's id, or the prompt label loses its place beside the icon.
		contentLayout.setToLeftOf(promptLabel, 107);
		contentLayout.setCenterInParent(promptLabel, true);
		cardLayout.addComponent(footerLayout);
		footerLayout.setWidth(-1);
		footerLayout.setHeight(-2);
		footerLayout.setBackgroundColor(-12302765);
		// Vertical centring lines up the footer icon area and the reply label along the middle of
		// the strip.
		footerLayout.setGravity(Gravity.CENTER_VERTICAL);
		footerLayout.addComponent(footerIconContainer);
		footerIconContainer.setWidthDp(45);
		footerIconContainer.setHeightDp(45);
		// Centre gravity puts footerIconBox in the middle of its 45 dp container, again leaving 5
		// dp on each side.
		footerIconContainer.setGravity(Gravity.CENTER);
		footerIconContainer.addComponent(footerIconBox);
		footerIconBox.setWidthDp(35);
		footerIconBox.setHeightDp(35);
		footerIconBox.setBackgroundColor(-16644031);
		footerIconBox.addComponent(footerLabel);
		// Aligning all four edges stretches footerLabel over the whole 35 dp box, so centre
		// gravity places its text in the middle of the box.
		footerIconBox.setAlignParentTop(footerLabel, true);
		footerIconBox.setAlignParentBottom(footerLabel, true);
		footerIconBox.setAlignParentLeft(footerLabel, true);
		footerIconBox.setAlignParentRight(footerLabel, true);
		footerLabel.setGravity(Gravity.CENTER);
		footerLabel.setTextColor(Color.WHITE);
		footerLabel.setTextSize(15);
		// replyLabel comes after the icon area in the footer, sizes itself to its text and keeps a
		// 5 padding.
		footerLayout.addComponent(replyLabel);
		replyLabel.setTextColor(Color.WHITE);
		replyLabel.setWidth(-2);
		replyLabel.setHeight(-2);
		replyLabel.setPadding(5);
	}
}
