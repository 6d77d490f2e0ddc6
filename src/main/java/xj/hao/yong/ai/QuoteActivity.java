/*
 * Shows a page with the same layout as the joke page, but fetches a random quote as plain text and
 * displays it unchanged. onInit builds and places the views and sets a fixed heading, then
 * initListeners connects the refresh and back taps and the ApiClient callbacks. The loading field,
 * set to 1 by fetchQuote and reset to 0 by showQuote or showFetchError, stops a second request
 * from starting while one is pending. The error message is a native string from the library loaded
 * in the static block.
 */
package xj.hao.yong.ai;

import runtime.android.core.ClickHandler;
import runtime.android.core.TextLabel;
import runtime.android.core.ActionButton;
import runtime.android.core.SendButton;
import runtime.android.core.ApiClient;
import runtime.android.core.ActivityNav;
import runtime.android.core.BaseActivity;
import runtime.android.core.LinearPanel;

public class QuoteActivity extends BaseActivity {

    static { System.loadLibrary("rn_4991"); }

    // 控件定义
    public LinearPanel rootLayout;
    public LinearPanel topBar; // 顶部固定栏
    public TextLabel backButton; // 返回按钮
    public TextLabel titleView;
    public ActionButton refreshButton; // 刷新按钮
    public LinearPanel contentLayout; // 主内容区
    public TextLabel titleText; // "十宗罪经典语录"标题
    public SendButton divider; // 分隔线
    public TextLabel quoteText; // 显示语录内容
    public ApiClient httpClient = new ApiClient(); // HTTP 客户端
    /**
     * 0 means idle and 1 means a request is pending; only fetchQuote sets 1.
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
        quoteText = new TextLabel(this);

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
        // The value 1 here is the same value that setAlignBottom for titleView and
        // setAlignParentTop for contentLayout receive below.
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
        // The heading is set once here; showQuote and showFetchError only change quoteText, so it
        // stays for the page's life.
        titleText.setText("十宗罪经典语录");

        // 分隔线：白色
        contentLayout.addComponent(divider);
        divider.setId(4);
        divider.setFixedHeight(5);
        divider.setBackgroundColor(0xFFFFFFFF);
        // The 3 passed here is titleText's id, and the 4 passed for quoteText below is the
        // divider's id.
        contentLayout.setAlignParentTop(divider, 3);
        contentLayout.setAlignParentLeft(divider, true);
        contentLayout.setAlignParentRight(divider, true);

        // 语录文本
        contentLayout.addComponent(quoteText);
        quoteText.setBold(true);
        quoteText.setFontSize(15);
        quoteText.setColor(0xFFFFFFFF); // 白色文字
        contentLayout.setAlignParentTop(quoteText, 4);
        contentLayout.setAlignParentLeft(quoteText, true);
        contentLayout.setAlignParentRight(quoteText, true);
        contentLayout.setAlignBottom(quoteText, 0);
        contentLayout.setAlignParentBottom(quoteText, true);


    }

    @Override
    public void initListeners() {
        // 按钮点击监听
        refreshButton.setClickable(true);
        // Taps while loading is 1 only produce a toast in fetchQuote.
        refreshButton.setOnClickListener(new ClickHandler.OnClickListener() {
            @Override
            public void dispatch() {
                fetchQuote();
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
                showQuote(response, data, ext);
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
                showQuote(response, data, ext);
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
     * 加载随机语录
     */
    private void fetchQuote() {
        // Example: a second tap before the response arrives finds loading at 1 and sends nothing.
        if (loading == 0) {
            // The query asks for text, and showQuote displays the body as is, so no parsing step
            // exists; the timeout is 6000 ms.
            httpClient.getAsync(
                    "https://api.8uid.cn/api/szz.php?type=text", // 随机语录接口
                    null, // 无请求参数
                    6000, // 超时时间 6秒
                    "UTF-8" // 字符编码
            );

            // Only the quote area shows the placeholder; the heading is left unchanged.
            quoteText.setText("正在加载哦亲，请稍等~");
            loading = 1;
        } else {
            ActivityNav.showToast(this, "正在加载，请稍后", false);
        }
    }

    /**
     * 加载失败提示
     */
    private void showFetchError() {
        // The native text replaces the placeholder, and clearing loading lets the next tap retry.
        quoteText.setText(rn_268());
        loading = 0;
    }

    /**
     * 显示随机语录（接口返回纯文本，直接显示）
     */
    private void showQuote(String response, byte[] data, String ext) {
        // The whole body becomes the displayed quote; data and ext are not used, and an empty body
        // leaves the area blank.
        quoteText.setText(response);
        loading = 0;
    }

    /**
     * 关闭当前页面
     */
    private void close() {
        // Reached from the back label's tap; finish ends this activity.
        finish();
    }

    /**
     * Supplies the error message shown by showFetchError, implemented in the library loaded by the
     * static block.
     */
    public final native String rn_268();
}
