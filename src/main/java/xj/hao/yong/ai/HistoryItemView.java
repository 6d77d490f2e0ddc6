/*
 * One history row: a full-size panel holding a single bold, white, 18-size label that
 * HistoryActivity fills with a saved name. nameLabel stays null until onInit has built it.
 */
package xj.hao.yong.ai;

import android.content.Context;
import android.graphics.Color;

import runtime.android.core.TextLabel;
import runtime.android.core.ItemHolder;
import runtime.android.core.LinearPanel;

/**
 * 功能 : 名字列表项
 */
public class HistoryItemView extends ItemHolder
{

    public LinearPanel rootLayout;

    public TextLabel nameLabel;

    public HistoryItemView(Context context)
	{
		super(context);
	}

	//布局初始化
	@Override
	public void onInit()
	{
		setLayout(rootLayout = new LinearPanel(context));
		 nameLabel = new TextLabel(context);

		rootLayout.setWidth(-1);
		rootLayout.setHeight(-1);
		rootLayout.addComponent(nameLabel);
		nameLabel.setTextSize(18);
		nameLabel.setTextColor(Color.WHITE);
		nameLabel.setBold(true);
	}
}
