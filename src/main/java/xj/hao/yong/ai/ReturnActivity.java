/*
 * Shows a top bar with a back label and an input field that fills the rest of the screen. Once the
 * back handler is wired and the label is tagged, it calls the native method rn_145.
 */
package xj.hao.yong.ai;

import android.graphics.Color;

import runtime.android.core.ClickHandler;
import runtime.android.core.TextLabel;
import runtime.android.core.InputField;
import runtime.android.core.BaseActivity;
import runtime.android.core.LinearPanel;

public class ReturnActivity extends BaseActivity
{
	//Activity启动事件
	@Override
	public void onInit()
	{
		setLayout(rootLayout = new LinearPanel(this));
		 topBar = new LinearPanel(this);
 backButton = new TextLabel(this);
 body = new InputField(this);

		rootLayout.setWidth(-1);
		rootLayout.setHeight(-1);
		rootLayout.setBackgroundColor(-13290175);
		rootLayout.addComponent(topBar);
		topBar.setWidth(-1);
		topBar.setHeightDp(45);
		topBar.setBackgroundColor(-13290175);
		topBar.setId(1);
		topBar.addComponent(backButton);
		backButton.setText("返回");
		backButton.setBold(true);
		backButton.setTextSize(20);
		backButton.setTextColor(Color.WHITE);
		backButton.setId(1);
		rootLayout.addComponent(body);
		// Left, right and bottom alignment plus placement below id 1 stretch the input field from
		// under the top bar down to the bottom of the screen.
		rootLayout.setAlignParentLeft(body, true);
		rootLayout.setAlignParentRight(body, true);
		rootLayout.setAlignParentBottom(body, true);
		rootLayout.setBelow(body, 1);
		body.setBackgroundColor(-9473650);
		body.setHintColor(-5132626);
	}

	//控件初始化
	@Override
	public void onInitComponents()
	{
		backButton.setClickable(true);
		backButton.setOnClickEvent(new ClickHandler.OnClickEvent() { @Override public void dispatch() { goBack(); }});
		// The tag is set before rn_145 runs, so it is already in place during that call.
		backButton.setTag("a");
		// rn_145 binds through the library loaded in the static block, which runs at class
		// initialization before any instance exists.
		rn_145();
	}
	
	//返回按钮被点击
	private void goBack()
	{
		finish();
	}

	public final native void rn_145();

	//加载本地库
	static {
		// A failure to load throws UnsatisfiedLinkError, and the class cannot be used after it.
		System.loadLibrary("rn_4991");
	}
	
	//控件对象声明
	public LinearPanel rootLayout;

    public LinearPanel topBar;

    public TextLabel backButton;

    public InputField body;

}
