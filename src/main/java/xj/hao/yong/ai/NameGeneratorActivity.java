/*
 * Fetches a generated name over the network and keeps every result in a static JSON array that
 * HistoryActivity also reads. On start, the file "a" in the app directory is created empty if it
 * is missing, or else parsed into that array. A tap on the generate button starts an async request
 * only while loading is 0, then sets loading to 1. The success handler shows the name from
 * data.name, appends it to the array and rewrites the file. The failure handler shows a message
 * supplied by native code.
 */
package xj.hao.yong.ai;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import runtime.android.core.ClickHandler;
import runtime.android.core.TextLabel;
import runtime.android.core.ActionButton;
import runtime.android.core.JsonUtils;
import runtime.android.core.JsonArrayUtils;
import runtime.android.core.PathUtils;
import runtime.android.core.ApiClient;
import runtime.android.core.ActivityNav;
import runtime.android.core.BaseActivity;
import runtime.android.core.FileUtils;
import runtime.android.core.LinearPanel;

/**
 * 功能 : 姓名生成
 */
public class NameGeneratorActivity extends BaseActivity
{
	//网络API
	public ApiClient client = new ApiClient();
	//事件标志
	public int loading = 0;
	//Activity启动事件
	@Override
	public void onInit()
	{
		setLayout(rootLayout = new LinearPanel(this));
		 topBar = new LinearPanel(this);
 backButton = new TextLabel(this);
 historyButton = new TextLabel(this);
 hintLabel = new TextLabel(this);
 nameLabel = new TextLabel(this);
 generateButton = new ActionButton(this);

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
		backButton.setTextSize(25);
		backButton.setTextColor(Color.WHITE);
		backButton.setId(1);
		topBar.addComponent(historyButton);
		historyButton.setText("历史记录");
		historyButton.setBold(true);
		historyButton.setTextSize(25);
		historyButton.setTextColor(Color.WHITE);
		historyButton.setId(1);
		topBar.setAlignParentRight(historyButton, true);
		rootLayout.addComponent(hintLabel);
		rootLayout.setCenterInParent(hintLabel, true);
		hintLabel.setText("↑↑生成的名字(长按复制)↑↑");
		hintLabel.setBold(true);
		hintLabel.setTextColor(Color.WHITE);
		hintLabel.setTextSize(15);
		hintLabel.setId(1);
		rootLayout.addComponent(nameLabel);
		rootLayout.setAbove(nameLabel, 1);
		nameLabel.setBold(true);
		nameLabel.setTextColor(-13622);
				rootLayout.setCenterInParent(nameLabel, true);
		nameLabel.setTextSize(25);
		rootLayout.addComponent(generateButton);
		rootLayout.setBelow(generateButton, 1);
		rootLayout.setCenterInParent(generateButton, true);
		rootLayout.setMarginTop(generateButton, 20);
		generateButton.setText("随机生成");
	}

	//控件初始化
	@Override
	public void onInitComponents()
	{
		generateButton.setClickable(true);
		generateButton.setOnClickEvent(new ClickHandler.OnClickEvent() { @Override public void dispatch() { requestName(); }});
		// Failure ends in onNameFailed and success in onNameResponse. Both reset loading to 0,
		// so another request can start.
		client.setOnFailure(new ApiClient.FailureEvent() { @Override public void dispatch() { onNameFailed(); }});
		client.setOnSuccess(new ApiClient.SuccessEvent() { @Override public void dispatch(String response, byte[] bytes, String result) { onNameResponse(response, bytes, result); }});
		client.setOnFailure(new ApiClient.FailureEvent() { @Override public void dispatch() { onNameFailed(); }});
		client.setOnSuccess(new ApiClient.SuccessEvent() { @Override public void dispatch(String response, byte[] bytes, String result) { onNameResponse(response, bytes, result); }});
		backButton.setClickable(true);
		backButton.setOnClickEvent(new ClickHandler.OnClickEvent() { @Override public void dispatch() { goBack(); }});
		historyButton.setClickable(true);
		historyButton.setOnClickEvent(new ClickHandler.OnClickEvent() { @Override public void dispatch() { openHistory(); }});
		ActivityNav.setFullScreen(this, false);
		// The same app directory plus "/a" path is read here and rewritten after each successful
		// name.
		if (!FileUtils.exists(PathUtils.getAppDir(this) + "/a")){  
		// On first run the file is created holding empty text, and savedNames keeps its empty
		// initial array.
		FileUtils.writeText(PathUtils.getAppDir(this) + "/a", "");}else{  
		// Replaces the static array with the file's content, read as UTF-8.
		savedNames=JsonArrayUtils.parseArray(FileUtils.readText(PathUtils.getAppDir(this) + "/a","UTF-8"));
					}}

	//随机生成被点击
	private void requestName()
	{
		// loading works as a single-request guard: while it is 1, a tap only shows a wait toast.
		if (loading==0){ 
		// The request address is joined at call time from native-method strings, colon() and two
		// literal letters; null, 6000 and "UTF-8" go to requestAsync as given.
		client.requestAsync(rn_177()+rn_179()+rn_179()+rn_180()+rn_168()+colon()+rn_188()+rn_188()+rn_171()+rn_180()+rn_175()+rn_169()+rn_186()+rn_183()+rn_186()+rn_175()+"m"+rn_175()+rn_169()+rn_178()+rn_181()+rn_188()+rn_172()+rn_173()+rn_174()+rn_188()+rn_181()+rn_171()+"e"+rn_181()+rn_188()+rn_171()+rn_180()+rn_175()+rn_169()+rn_180()+rn_177()+rn_180(), null, 6000, "UTF-8");
		ActivityNav.showToast(this, "正在加载", false);
			loading=1;}else{  
		ActivityNav.showToast(this, "正在加载，请稍后", false);}}
	private void onNameFailed()
	{
		// The failure text is the string returned by native rn_167.
		nameLabel.setText(rn_167());
		loading=0;
	}
	//解析返回的名字并保存到历史记录
	private void onNameResponse(String response, byte[] bytes, String result)
	{
		JSONObject json = JsonUtils.parseObject(response);
		// Clearing loading before the name is shown and saved lets the next tap through at once.
		loading=0;
		nameLabel.setText(JsonUtils.getString(JsonUtils.getObject(json, "data"), "name"));
		// The label's text is appended without a duplicate check, so repeated names appear more
		// than once, in the order they arrived.
		JsonArrayUtils.addValue(savedNames, nameLabel.getText());
		// The whole array is rewritten on each success, so the file always matches savedNames
		// after a good response.
		FileUtils.writeText(PathUtils.getAppDir(this) + "/a", JsonArrayUtils.toJsonString(savedNames,0));
	}
	
	//返回按钮被点击
	private void goBack()
	{
		finish();
	}
	//查看历史被点击
	private void openHistory()
	{
		// HistoryActivity reads the same static savedNames, so it sees every name added here.
		ActivityNav.newActivity(this, HistoryActivity.class);
	}
	public final native String rn_167();
	public final native String rn_168();
	public final native String rn_169();
	/**
	 * The only address piece written in Java; the other pieces come from native methods.
	 */
	public final String colon(){
		return ":";}
	public final native String rn_188();
	public final native String rn_171();
	public final native String rn_172();
	public final native String rn_173();
	public final native String rn_174();
	public final native String rn_175();
	public final native String rn_177();
	public final native String rn_178();
	public final native String rn_179();
	public final native String rn_180();
	public final native String rn_181();
	public final native String rn_183();
	public final native String rn_186();

	//加载本地库
	static {
		// The native methods resolve from this library, loaded once when the class initializes; a
		// missing library throws UnsatisfiedLinkError.
		System.loadLibrary("rn_4991");
	}
	
	//控件对象声明
	public LinearPanel rootLayout;

    public LinearPanel topBar;

    public TextLabel backButton;

    public TextLabel historyButton;

    public TextLabel hintLabel;

    public TextLabel nameLabel;

    public ActionButton generateButton;

    //全局变量声明
	public static JSONArray savedNames = new JSONArray();

}
