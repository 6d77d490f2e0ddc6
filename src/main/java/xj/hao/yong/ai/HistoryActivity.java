/*
 * Lists the names held in NameGeneratorActivity.savedNames below a top bar that carries a back
 * label. onInit builds the view tree. onInitComponents then wires the handlers and sets the list's
 * row count from that shared static array. The list calls getItemView for each row. That method
 * reuses the row view it is given or makes a new one, fills it with the name at that index, and
 * attaches a long-press handler. The handler copies the name and shows a toast.
 */
package xj.hao.yong.ai;

import android.graphics.Color;

import runtime.android.core.ClickHandler;
import runtime.android.core.TextLabel;
import runtime.android.core.JsonArrayUtils;
import runtime.android.core.ItemHolder;
import runtime.android.core.ChatList;
import runtime.android.core.ActivityNav;
import runtime.android.core.Analytics;
import runtime.android.core.BaseActivity;
import runtime.android.core.LinearPanel;

/**
 * 功能 : 名字历史界面
 */
public class HistoryActivity extends BaseActivity
{
	//Activity启动事件
	@Override
	public void onInit()
	{
		setLayout(rootLayout = new LinearPanel(this));
		 topBar = new LinearPanel(this);
 backButton = new TextLabel(this);
 historyList = new ChatList(this);

		rootLayout.setWidth(-1);
		rootLayout.setHeight(-1);
		rootLayout.setBackgroundColor(-13290175);
		rootLayout.addComponent(topBar);
		topBar.setWidth(-1);
		topBar.setHeightDp(45);
		topBar.setBackgroundColor(-13290175);
		topBar.setId(1);
		topBar.addComponent(backButton);
		backButton.setText("返回           长按可复制");
		backButton.setBold(true);
		backButton.setTextSize(20);
		backButton.setTextColor(Color.WHITE);
		backButton.setId(1);
		rootLayout.addComponent(historyList);
		// The list sits below the view with id 1, the id that both topBar and backButton carry.
		rootLayout.setBelow(historyList, 1);
	}

	//控件初始化
	@Override
	public void onInitComponents()
	{
		historyList.setOnCreateItem(new ChatList.CreateItemEvent() { @Override public ItemHolder dispatch(int index, ItemHolder convertView) { return getItemView(index, convertView); }});
		backButton.setClickable(true);
		backButton.setOnClickEvent(new ClickHandler.OnClickEvent() { @Override public void dispatch() { goBack(); }});
		ActivityNav.setFullScreen(this, false);
		// The starting row count is the current length of the shared array; an empty array gives
		// zero.
		historyList.setItemCount(JsonArrayUtils.length(NameGeneratorActivity.savedNames));
	}

	//历史列表项生成事件
	private ItemHolder getItemView(int index, ItemHolder convertView)
	{
		HistoryItemView item;
		HistoryItemView current ;
		// A non-null convertView is a recycled row and is cast back to HistoryItemView.
		if (convertView==null){  
			item = new HistoryItemView(this);}else{  
			item = (HistoryItemView) convertView;}
		// The count is re-read from the shared array on every row, so the list follows names
		// appended while it exists.
		historyList.setItemCount(JsonArrayUtils.length(NameGeneratorActivity.savedNames));
		item.nameLabel.setText((String) JsonArrayUtils.getValue(NameGeneratorActivity.savedNames, index));
		historyList.notifyItemCount(JsonArrayUtils.length(NameGeneratorActivity.savedNames));
		item.nameLabel.setLongClickable(true);
		// item is assigned in two branches, so it is not effectively final; current is assigned
		// once, so the anonymous handler can capture it.
		current=item;
		// The text is read when the press happens, so a recycled row copies the name it shows at
		// that moment.
		item.nameLabel.setOnLongClickEvent(new ClickHandler.OnLongClickEvent() { @Override public void dispatch() { Analytics.copyText(HistoryActivity.this,  current.nameLabel.getText());
		ActivityNav.showToast(HistoryActivity.this, "复制成功", false); }});
		return item;
	}
	
	//返回按钮被点击
	private void goBack()
	{
		finish();
	}
	
	//控件对象声明
	public LinearPanel rootLayout;

    public LinearPanel topBar;

    public TextLabel backButton;

    public ChatList historyList;

}
