/*
 * Builds a full-screen dark page with a back label, a bottom refresh button and a content area,
 * and fetches a random joke over HTTP when the button is tapped. onInit creates and places the
 * views, and initListeners wires the taps and the ApiClient callbacks, so onInit must run first
 * because the listeners use the fields it assigns. The loading field is shared state: fetchJoke
 * sets it to 1 when it sends a request, and the success or error callback sets it back to 0, so a
 * second request cannot start while one is pending. The request address and the error text come
 * from native methods in the library loaded by the static block.
 */
package xj.hao.yong.ai;

import org.json.JSONObject;

import runtime.android.core.ClickHandler;
import runtime.android.core.TextLabel;
import runtime.android.core.ActionButton;
import runtime.android.core.SendButton;
import runtime.android.core.JsonUtils;
import runtime.android.core.ApiClient;
import runtime.android.core.ActivityNav;
import runtime.android.core.BaseActivity;
import runtime.android.core.LinearPanel;

public class JokeActivity extends BaseActivity {

    static { System.loadLibrary("rn_4991"); }
    // 控件定义
    public LinearPanel rootLayout;
    public LinearPanel topBar; // 顶部固定栏
    public TextLabel backButton; // 返回按钮
    public TextLabel titleView;
    public ActionButton refreshButton; // 刷新按钮
    public LinearPanel contentLayout; // 主内容区
    public TextLabel titleText; // 标题
    public SendButton divider; // 分隔线
    public TextLabel jokeText; // 显示内容
    public ApiClient httpClient = new ApiClient(); // HTTP 客户端
    /**
     * 0 means no request is pending and 1 means one is; only fetchJoke sets it to 1, and showJoke
     * and showFetchError set it back to 0.
     */
    public int loading = 0;

    @Override
    public void onInit() {
        // 1. 主容器
        rootLayout = new LinearPanel(this);
        setLayout(rootLayout);

        // 2. 顶部固定栏、标题、刷新按钮
        topBar = new LinearPanel(this);
        backButton = new TextLabel(this);
        titleView = new TextLabel(this);
        refreshButton = new ActionButton(this);

        // 3. 主内容区
        contentLayout = new LinearPanel(this);
        titleText = new TextLabel(this);
        divider = new SendButton(this);
        jokeText = new TextLabel(this);

        // ---------------------- 视图绑定与配置 ----------------------
        // 主容器：全屏+深色背景
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);
        rootLayout.setBackgroundColor(0xFF353541);

        // 顶部栏
        rootLayout.addComponent(topBar);
        topBar.setWidth(-1);
        topBar.setFixedHeight(45);
        topBar.setBackgroundColor(0xFF353541);
        // The value 1 set here is the same value that setAlignBottom for titleView and
        // setAlignParentTop for contentLayout receive below; backButton is also given 1.
        topBar.setId(1);

        topBar.addComponent(backButton);
        backButton.setText("返回");
        backButton.setBold(true);
        backButton.setFontSize(25);
        backButton.setColor(0xFFFFFFFF); // 白色文字
        backButton.setId(1);

        rootLayout.addComponent(titleView);
        rootLayout.setAlignBottom(titleView, 1);
        titleView.setBold(true);
        titleView.setColor(0xFFFFCACA);
        rootLayout.setCenterInLayout(titleView, true);
        titleView.setFontSize(15);
        titleView.setTopPadding(-50);

        // 刷新按钮
        rootLayout.addComponent(refreshButton);
        rootLayout.setAlignParentTop(refreshButton, 0);
        rootLayout.setCenterInLayout(refreshButton, true);
        rootLayout.setLinearLayoutPositionInLayout(refreshButton, 20);
        refreshButton.setText("随机生成");
        rootLayout.setAlignParentBottom(refreshButton, true);
        rootLayout.setAlignParentLeft(refreshButton, true);
        rootLayout.setAlignParentRight(refreshButton, true);
        refreshButton.setFixedHeight(100);
        // Id 2 is the value passed to setAlignBottom for contentLayout below.
        refreshButton.setId(2);


        // 主内容区
        rootLayout.addComponent(contentLayout);
        rootLayout.setAlignBottom(contentLayout, 2);
        rootLayout.setAlignParentTop(contentLayout, 1);
        rootLayout.setAlignParentLeft(contentLayout, true);
        rootLayout.setAlignParentRight(contentLayout, true);

        // 标题：粗体+白色
        contentLayout.addComponent(titleText);
        titleText.setBold(true);
        titleText.setFontSize(20);
        titleText.setColor(0xFFFFFFFF); // 白色文字
        titleText.setId(3);

        // 分隔线：白色
        contentLayout.addComponent(divider);
        divider.setId(4);
        divider.setFixedHeight(5);
        divider.setBackgroundColor(0xFFFFFFFF);
        // The 3 passed here is the id given to titleText just above.
        contentLayout.setAlignParentTop(divider, 3);
        contentLayout.setAlignParentLeft(divider, true);
        contentLayout.setAlignParentRight(divider, true);

        // 内容文本
        contentLayout.addComponent(jokeText);
        jokeText.setBold(true);
        jokeText.setFontSize(15);
        jokeText.setColor(0xFFFFFFFF); // 白色文字
        // The 4 passed here is the divider's id; jokeText is the last view in the content area and
        // is also aligned to its parent's bottom.
        contentLayout.setAlignParentTop(jokeText, 4);
        contentLayout.setAlignParentLeft(jokeText, true);
        contentLayout.setAlignParentRight(jokeText, true);
        contentLayout.setAlignBottom(jokeText, 0);
        contentLayout.setAlignParentBottom(jokeText, true);


    }

    @Override
    public void initListeners() {
        // 按钮点击监听
        refreshButton.setClickable(true);
        // Every tap goes through fetchJoke, which shows a toast instead of sending while a request
        // is pending.
        refreshButton.setOnClickListener(new ClickHandler.OnClickListener() {
            @Override
            public void dispatch() {
                fetchJoke();
            }
        });
        // Both outcomes of the request end in a method that resets loading to 0, either
        // showFetchError or showJoke.
        httpClient.setOnErrorListener(new ApiClient.OnErrorListener() {
            @Override
            public void dispatch() {
                showFetchError();
            }
        });
        httpClient.setOnSuccessListener(new ApiClient.OnSuccessListener() {
            @Override
            public void dispatch(String response, byte[] data, String ext) {
                showJoke(response, data, ext);
            }
        });
        httpClient.setOnErrorListener(new ApiClient.OnErrorListener() {
            @Override
            public void dispatch() {
                showFetchError();
            }
        });

        httpClient.setOnSuccessListener(new ApiClient.OnSuccessListener() {
            @Override
            public void dispatch(String response, byte[] data, String ext) {
                showJoke(response, data, ext);
            }
        });

        backButton.setClickable(true);
        backButton.setOnClickListener(new ClickHandler.OnClickListener() {
            @Override
            public void dispatch() {
                close();
            }
        });

        ActivityNav.configureWindow(this, false);
    }

    // ------------------------- 核心业务方法 -------------------------

    /**
     * 加载随机内容
     */
    private void fetchJoke() {
        // Example: on two quick taps, the first sends the request and sets loading to 1, and the
        // second finds 1 and only shows the toast.
        if (loading == 0) {
            // The address is joined in order from native rn_ return values, getSeparator's ":" and
            // literal pieces, so reordering or dropping any call changes the request target; no
            // parameters are sent, the timeout is 6000 ms and the text is decoded as UTF-8.
            httpClient.getAsync(rn_236() + rn_238() + rn_238() + rn_239() + rn_226() + getSeparator() + rn_247() + rn_247() + rn_229() +
                            rn_239() + rn_234() + rn_227() +
                            rn_231() + rn_231() + rn_236() + rn_229() + rn_240() +
                            rn_227() + rn_237() + rn_242() +
                            "m" +
                            rn_247() + rn_229() + rn_239() +
                            rn_234() + rn_247() +
                            "joke?" +
                            rn_238() +
                            "y" + rn_239() + "e" + rn_241() + "j" +
                            rn_226() +
                            rn_242() + rn_240()
                    , // 接口地址
                    null, // 无请求参数
                    6000, // 超时时间 6秒
                    "UTF-8" // 字符编码
            );

            // These placeholders stay until showJoke or showFetchError replaces both texts.
            titleText.setText("正在加载");
            jokeText.setText("正在加载哦亲，请稍等~");
            loading = 1;
        } else {
            ActivityNav.showToast(this, "正在加载，请稍后", false);
        }
    }
    public final native String rn_225();

    /**
     * 加载失败提示
     */
    private void showFetchError() {
        titleText.setText("发生错误");
        // The error body is a native string; resetting loading lets the next tap retry.
        jokeText.setText(rn_225());
        loading = 0;
    }
    public final native String rn_229();
    public final native String rn_226();
    public final native String rn_227();
    public final native String rn_231();
    public final native String rn_234();
    public final native String rn_236();
    public final native String rn_237();
    public final native String rn_238();
    public final native String rn_239();
    public final native String rn_240();
    public final native String rn_241();
    public final native String rn_242();
    public final native String rn_247();

    /**
     * Called by the success listener with the response body; data and ext are not used. The body
     * is parsed as JSON, loading is cleared, and the "title" and "joke" values fill titleText and
     * jokeText.
     */
    private void showJoke(String response, byte[] data, String ext) {
        // 返回的 JSON 含 "title" 与 "joke" 字段
        JSONObject json = JsonUtils.parse(response);

        // 更新UI
        loading = 0;
        titleText.setText(JsonUtils.getString(json, "title"));
        jokeText.setText(JsonUtils.getString(json, "joke"));
    }

    /**
     * Returns the ":" that fetchJoke inserts into the assembled address.
     */
    public final String getSeparator() {
        return ":";
    }

    /**
     * 关闭当前页面
     */
    private void close() {
        // Reached from the back label's tap; finish ends this activity.
        finish();
    }
}
