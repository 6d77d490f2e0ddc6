/*
 * Builds a chat screen that sends a typed question to one of three remote services and shows each
 * question beside its answer in a scrolling list. A side drawer holds three check boxes and a few
 * shortcut buttons. The check boxes choose the active service through `mode`, and the boxes are
 * kept so that one stays checked. Each service has its own pair of parallel lists, where index i
 * holds a prompt and its reply. Sending appends the prompt and a pending marker, then fires an
 * async request whose result handler overwrites that last reply. `initListeners` dereferences
 * widgets that only `onInit` creates, so `onInit` must run first.
 */
package xj.hao.yong.ai;

import java.util.ArrayList;

import org.json.JSONObject;

import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;

import app.util.list.ListUtils;

import runtime.android.core.OptionDrawer;
import runtime.android.core.AvatarImage;
import runtime.android.core.RootPanel;
import runtime.android.core.ClickHandler;
import runtime.android.core.TextLabel;
import runtime.android.core.InputField;
import runtime.android.core.ActionButton;
import runtime.android.core.CheckChangeHandler;
import runtime.android.core.OptionCheckBox;
import runtime.android.core.SendButton;
import runtime.android.core.JsonUtils;
import runtime.android.core.ItemHolder;
import runtime.android.core.ChatList;
import runtime.android.core.ApiClient;
import runtime.android.core.BaseActivity;
import runtime.android.core.ChatDialog;
import runtime.android.core.OptionList;
import runtime.android.core.LinearPanel;
import runtime.android.core.ActivityNav;
import runtime.android.core.Analytics;
import runtime.android.core.TextCodec;

import app.text.NumberUtil;
import app.text.StringUtil;

public class AiChatActivity extends BaseActivity {
	/**
	 * Widget fields are created and laid out in `onInit` and wired to handlers in `initListeners`.
	 */
	public RootPanel rootPanel;
	public LinearPanel contentPanel;
	public LinearPanel topRow;
	public LinearPanel modelArea;
	public TextLabel modelLabel;
	public TextLabel returnLabel;
	public TextLabel hintLabel;
	public ChatList chatList;
	public LinearPanel bottomPanel;
	public AvatarImage inputCard;
	public LinearPanel inputBar;
	public InputField messageInput;
	public SendButton sendButton;
	public OptionDrawer drawer;
	public OptionList optionList;
	public OptionCheckBox domesticCheck;
	public OptionCheckBox gptCheck;
	public OptionCheckBox geminiCheck;
	public ActionButton nameButton;
	public ActionButton jokeButton;
	public ActionButton quoteButton;
	public ActionButton exitButton;

	/**
	 * There is one client per service, and each gets its own result and done handlers, so replies
	 * never cross between conversations.
	 */
	public ApiClient domesticClient = new ApiClient();
	public ApiClient gptClient = new ApiClient();
	public ApiClient geminiClient = new ApiClient();
	/**
	 * Holds the question only while a request URL is being built; it is reset to empty right after
	 * each send.
	 */
	public String lastQuestion = "";

	/**
	 * Each reply list runs parallel to its prompt list: index i is the answer to prompt i, and
	 * both lists always grow together.
	 */
	public ArrayList<String> domesticReplies = new ArrayList<String>();
	public ArrayList<String> domesticPrompts = new ArrayList<String>();

	/**
	 * Selects the active conversation: 1 is domestic, 2 is GPT and 3 is Gemini. Sending, row
	 * binding and the item count all branch on it.
	 */
	public int mode = 1;

	public ArrayList<String> gptReplies = new ArrayList<String>();
	public ArrayList<String> gptPrompts = new ArrayList<String>();

	public ArrayList<String> geminiReplies = new ArrayList<String>();
	public ArrayList<String> geminiPrompts = new ArrayList<String>();

	public int themeStyle = R.style.Blue;

	// The native methods of this class are provided by this library.
	static {
		System.loadLibrary("rn_4991");
	}

	@Override
	public void onInit() {
		// All widgets are constructed before any is configured, so the `addComponent` calls below
		// can refer to any of them. `setLayout` attaches the root before the tree is filled.
		rootPanel = new RootPanel(this);
		setLayout(rootPanel);
		contentPanel = new LinearPanel(this);
		topRow = new LinearPanel(this);
		modelArea = new LinearPanel(this);
		modelLabel = new TextLabel(this);
		returnLabel = new TextLabel(this);
		hintLabel = new TextLabel(this);
		chatList = new ChatList(this);
		bottomPanel = new LinearPanel(this);
		inputCard = new AvatarImage(this);
		inputBar = new LinearPanel(this);
		messageInput = new InputField(this);
		sendButton = new SendButton(this);
		drawer = new OptionDrawer(this);
		optionList = new OptionList(this);
		domesticCheck = new OptionCheckBox(this);
		gptCheck = new OptionCheckBox(this);
		geminiCheck = new OptionCheckBox(this);
		nameButton = new ActionButton(this);
		jokeButton = new ActionButton(this);
		quoteButton = new ActionButton(this);
		exitButton = new ActionButton(this);
		rootPanel.setWidth(-1);
		rootPanel.setHeight(-1);
		rootPanel.setBackgroundColor(-13290175);
		rootPanel.addComponent(contentPanel);

		contentPanel.setWidth(-1);
		contentPanel.setHeight(-1);
		contentPanel.setBackgroundColor(-13290175);
		contentPanel.setVertical(true);
		contentPanel.addComponent(topRow);

		topRow.setWidth(-1);
		topRow.setMinHeight(45);
		topRow.setBackgroundColor(-13290175);
		topRow.setId(1);
		topRow.addComponent(modelArea);

		modelArea.setMinWidth(50);
		modelArea.setHeight(-1);
		topRow.setAlignTop(modelArea, true);
		topRow.setAlignLeft(modelArea, true);
		topRow.setAlignMiddle(modelArea, true);
		modelArea.addComponent(modelLabel);

		modelLabel.setTextColor(-2500125);
		modelLabel.setTextSize(15);
		modelArea.setAlignTop(modelLabel, true);
		modelLabel.setGravity(Gravity.CENTER);
		modelLabel.setMinWidth(100);
		modelArea.setAlignLeft(modelLabel, true);
		modelArea.setAlignMiddle(modelLabel, true);
		topRow.addComponent(returnLabel);

		topRow.setAlignMiddle(returnLabel, true);
		returnLabel.setSelectable(2);
		returnLabel.setBold(true);
		returnLabel.setTextColor(Color.WHITE);
		returnLabel.setTextSize(15);
		topRow.addComponent(hintLabel);

		// Tells the user to swipe from left to right, which is the edge where the drawer is placed
		// later with START gravity.
		hintLabel.setText("请由左向右滑");
		hintLabel.setTextColor(Color.WHITE);
		hintLabel.setTextSize(15);
		contentPanel.addComponent(chatList);

		chatList.setFillSize(-1);
		contentPanel.setWeight(chatList, 1);
		contentPanel.setFixedHeight(chatList, 114);
		contentPanel.setAlignLeft(chatList, true);
		contentPanel.setAlignMiddle(chatList, true);
		contentPanel.addComponent(bottomPanel);

		bottomPanel.setWidth(-1);
		bottomPanel.setMinHeight(100);
		contentPanel.setAlignBottom(bottomPanel, true);
		bottomPanel.setId(114);
		contentPanel.setAlignTop(bottomPanel, true);
		bottomPanel.setMinWidth(320);
		bottomPanel.addComponent(inputCard);

		inputCard.setMinWidth(320);
		inputCard.setMinHeight(100);
		inputCard.setRadius(15);
		inputCard.setBackgroundColor(Color.WHITE);
		inputCard.setBorderWidth(10);
		inputCard.setId(11487687);
		bottomPanel.setAlignTop(inputCard, true);
		inputCard.addComponent(inputBar);

		inputBar.setWidth(0);
		inputBar.setHeight(0);
		inputBar.setMinWidth(320);
		inputBar.setMinHeight(100);
		inputBar.addComponent(messageInput);

		messageInput.setBackgroundColor(-3553080);
		messageInput.setMultiline(true);
		messageInput.setEnabled(false);
		messageInput.setTextColor(Color.BLACK);
		messageInput.setTextSize(13);
		messageInput.setMinLines(3);
		inputBar.setAlignRight(messageInput, true);
		inputBar.setAlignBottom(messageInput, true);
		inputBar.setLayoutGravity(messageInput, Gravity.NO_GRAVITY);
		inputBar.setAlignLeft(messageInput, true);
		inputBar.setPadding(messageInput,123);
		messageInput.setHintColor(-7763575);
		messageInput.setGravity(Gravity.TOP | Gravity.START);
		inputBar.addComponent(sendButton);

		inputBar.setAlignRight(sendButton, true);
		inputBar.setAlignBottom(sendButton, true);
		sendButton.setMinWidth(60);
		sendButton.setImageResource(R.drawable.sendIcon);
		inputBar.setAlignMiddle(sendButton, true);
		sendButton.setId(123);
		// The drawer is added to `rootPanel` after `contentPanel`, making both siblings under the
		// root.
		rootPanel.addComponent(drawer);

		drawer.setBackgroundColor(-13290175);
		rootPanel.setChildGravity(drawer, Gravity.START);
		drawer.addComponent(optionList);

		optionList.setBackgroundColor(-13290175);
		optionList.setScrollable(true);
		optionList.addComponent(domesticCheck);

		domesticCheck.setId(1);
		// Checked by default to agree with the initial `mode` of 1 and the model label set at the
		// end of `initListeners`.
		domesticCheck.setChecked(true);
		domesticCheck.setText("启用一号ai(国产)");
		domesticCheck.setTextSize(20);
		domesticCheck.setBold(true);
		domesticCheck.setTextColor(Color.WHITE);
		optionList.addComponent(gptCheck);

		gptCheck.setId(2);
		gptCheck.setText("启用chat GPT-3");
		gptCheck.setTextSize(20);
		gptCheck.setBold(true);
		gptCheck.setTextColor(Color.WHITE);
		optionList.addComponent(geminiCheck);

		geminiCheck.setId(3);
		geminiCheck.setText("启用Gemini");
		geminiCheck.setTextSize(20);
		geminiCheck.setBold(true);
		geminiCheck.setTextColor(Color.WHITE);
		optionList.addComponent(nameButton);

		nameButton.setText("随机二次元名称");
		nameButton.setTextSize(15);
		nameButton.setId(4);
		optionList.addComponent(jokeButton);

		jokeButton.setText("随机笑话");
		jokeButton.setTextSize(15);
		jokeButton.setId(4);
		optionList.addComponent(quoteButton);

		quoteButton.setText("随机十宗罪语录");
		quoteButton.setTextSize(15);
		quoteButton.setId(4);
		optionList.addComponent(exitButton);

		exitButton.setText("退出软件");
		exitButton.setTextSize(15);
	}

	@Override
	public void initListeners() {
		// The send button only triggers `sendMessage`; all validation and the choice of service
		// happen there.
		sendButton.setClickable(true);
		sendButton.setCallback(new ClickHandler.Callback() {
			@Override
			public void dispatch() {
				sendMessage();
			}
		});
		// Registers the same done handler for domesticClient a second time below.
		domesticClient.setOnDone(new ApiClient.Done() {
			@Override
			public void dispatch() {
				markLastReplyFailed();
			}
		});
		domesticClient.setOnResult(new ApiClient.Result() {
			@Override
			public void dispatch(String response, byte[] bytes, String result) {
				onDomesticReply(response, bytes, result);
			}
		});
		chatList.setItemFactory(new ChatList.ItemFactory() {
			@Override
			public ItemHolder dispatch(int position, ItemHolder holder) {
				return createChatItem(position, holder);
			}
		});
		exitButton.setClickable(true);
		exitButton.setCallback(new ClickHandler.Callback() {
			@Override
			public void dispatch() {
				openExitDialog();
			}
		});
		domesticClient.setOnDone(new ApiClient.Done() {
			@Override
			public void dispatch() {
				markLastReplyFailed();
			}
		});
		domesticClient.setOnResult(new ApiClient.Result() {
			@Override
			public void dispatch(String response, byte[] bytes, String result) {
				onDomesticReply(response, bytes, result);
			}
		});
		// The label at the top opens `ReturnActivity`. Its text comes from `rn_83` once the
		// listeners are set up.
		returnLabel.setClickable(true);
		returnLabel.setCallback(new ClickHandler.Callback() {
			@Override
			public void dispatch() {
				openReturnActivity();
			}
		});
		// Each check box handler reads `isChecked()` on its own box rather than the `checked`
		// argument, then forces the other two boxes to match.
		domesticCheck.setCheckCallback(new CheckChangeHandler.Callback() {
			@Override
			public void dispatch(boolean checked) {
				onDomesticChecked(checked);
			}
		});
		gptCheck.setCheckCallback(new CheckChangeHandler.Callback() {
			@Override
			public void dispatch(boolean checked) {
				onGptChecked(checked);
			}
		});
		geminiCheck.setCheckCallback(new CheckChangeHandler.Callback() {
			@Override
			public void dispatch(boolean checked) {
				onGeminiChecked(checked);
			}
		});
		// The GPT and Gemini clients use the overload that takes the list pair, while the domestic
		// client uses the no-argument form bound to its own lists.
		gptClient.setOnDone(new ApiClient.Done() {
			@Override
			public void dispatch() {
				markLastReplyFailed(gptReplies, gptPrompts);
			}
		});
		geminiClient.setOnDone(new ApiClient.Done() {
			@Override
			public void dispatch() {
				markLastReplyFailed(geminiReplies, geminiPrompts);
			}
		});
		gptClient.setOnResult(new ApiClient.Result() {
			@Override
			public void dispatch(String response, byte[] bytes, String result) {
				onGptReply(response, bytes, result);
			}
		});
		geminiClient.setOnResult(new ApiClient.Result() {
			@Override
			public void dispatch(String response, byte[] bytes, String result) {
				onGeminiReply(response, bytes, result);
			}
		});
		nameButton.setClickable(true);
		nameButton.setCallback(new ClickHandler.Callback() {
			@Override
			public void dispatch() {
				openNameGenerator();
			}
		});
		jokeButton.setClickable(true);
		jokeButton.setCallback(new ClickHandler.Callback() {
			@Override
			public void dispatch() {
				openJoke();
			}
		});
		quoteButton.setClickable(true);
		quoteButton.setCallback(new ClickHandler.Callback() {
			@Override
			public void dispatch() {
				openQuote();
			}
		});
		// `rn_91` runs only after every handler is registered.
		rn_91();
		// Each conversation is seeded with one prompt/reply pair, so every list starts at size 1
		// and the last-index writes below never see an empty list.
		ListUtils.add(domesticReplies, rn_92());
		ListUtils.add(domesticPrompts, rn_95());
		ListUtils.add(gptReplies, rn_93());
		ListUtils.add(gptPrompts, rn_95());
		ListUtils.add(geminiReplies, rn_94());
		ListUtils.add(geminiPrompts, rn_95());
		// Counts come from the domestic lists because `mode` starts at 1.
		chatList.setItemCount(ListUtils.size(domesticReplies));
		modelLabel.setText("国产ai");
		returnLabel.setText(rn_83());
		// `rn_78` runs last, after the labels are filled.
		rn_78();
	}

	public final native void rn_91();

	/**
	 * Takes the input text, queues it with a pending marker in the active conversation and starts
	 * the request. It refuses when the input is empty or when that conversation already holds the
	 * marker returned by `rn_89`.
	 */
	private void sendMessage() {
		Analytics.logPageView();
		rn_87();
		// Only an exactly empty string is rejected; text made only of spaces is still sent.
		if(StringUtil.equalsNullable(messageInput.getText(), "")){
			rn_85();
		}
		else if(mode == 1){
			// The string from `rn_89` sits as the last reply while a request is outstanding. If it
			// is still present, a second question is not queued and `rn_86` runs instead.
			if (!ListUtils.contains(domesticReplies, rn_89())) {
				lastQuestion = messageInput.getText();
				// The prompt and the marker are added as a pair, which keeps the two lists the
				// same length. The item count then grows by one, from 1 to 2 on the first send.
				ListUtils.add(domesticPrompts, lastQuestion);
				messageInput.setText("");
				ListUtils.add(domesticReplies, rn_89());
				chatList.setItemCount(ListUtils.size(domesticPrompts));
				// The question is percent-encoded at the end of the query string. The request uses a
				// 6000 timeout and UTF-8.
				domesticClient.sendAsync(rn_107() + rn_109() + rn_109() + rn_110() + separator() + rn_118() + rn_118() + rn_105() + rn_111() + "dex" + rn_99() + rn_108() + "jx" + rn_110() + "j" + rn_99() + rn_109() + "o" + rn_110() + rn_118() + "x" + rn_105() + rn_111() + rn_100() + "yu" + rn_111() + rn_118() + rn_100() + rn_110() + rn_109() + "?ms" + rn_100() + rn_112() + Uri.encode(lastQuestion), null, 6000, "UTF-8");
				lastQuestion = "";
			}else {
				rn_86();
			}
		}
		else {
			// Modes 2 and 3 use separate `if` blocks, so only one matches. Any other `mode` value
			// falls through without sending.
			if(mode == 2){
				if (!ListUtils.contains(gptReplies, rn_89())) {
					lastQuestion = messageInput.getText();
					ListUtils.add(gptPrompts, lastQuestion);
					messageInput.setText("");
					ListUtils.add(gptReplies, rn_89());
					chatList.setItemCount(ListUtils.size(gptPrompts));
					// Same form as the domestic request: the address is concatenated from the
					// pieces returned by the native methods, and the encoded question goes last.
					gptClient.sendAsync(rn_107() + rn_109() + rn_109() + rn_110() + rn_98() + separator() + rn_118() + rn_118() + rn_101() + rn_110() + rn_105() + rn_99() + rn_116() + rn_113() + rn_116() + rn_105() + "m" + rn_105() + rn_99() + rn_108() + rn_111() + rn_118() + rn_102() + rn_103() + rn_104() + rn_118() + rn_84() + rn_118() + "m" + rn_115() + rn_108() + rn_101() + rn_109() + "3" + rn_99() + "5" + rn_99() + rn_110() + rn_107() + rn_110() + "?m" + rn_98() + rn_100() + rn_112() + Uri.encode(lastQuestion), null, 6000, "UTF-8");
					lastQuestion = "";
				}else {
					rn_86();
				}
			}
			if(mode == 3){
				if (!ListUtils.contains(geminiReplies, rn_89())) {
					lastQuestion = messageInput.getText();
					ListUtils.add(geminiPrompts, lastQuestion);
					messageInput.setText("");
					ListUtils.add(geminiReplies, rn_89());
					chatList.setItemCount(ListUtils.size(geminiPrompts));
					geminiClient.sendAsync(rn_107() + rn_109() + rn_109() + rn_110() + rn_98() + separator() + rn_118() + rn_118() + rn_101() + rn_110() + rn_105() + rn_99() + rn_116() + rn_113() + rn_116() + rn_105() + "m" + rn_105() + rn_99() + rn_108() + rn_111() + rn_118() + rn_102() + rn_103() + rn_104() + rn_118() + rn_84() + rn_118() + rn_100() + "em" + rn_105() + rn_111() + rn_105() + rn_99() + rn_110() + rn_107() + rn_110() + "?m" + rn_98() + rn_100() + rn_112() + Uri.encode(lastQuestion), null, 6000, "UTF-8");
					lastQuestion = "";
				}
				else {
					rn_86();
				}
			}
		}
	}

	public final native void rn_87();

	public final native void rn_85();

	public final native void rn_86();

	/**
	 * Overwrites the newest domestic reply with the string from `rn_88` and refreshes the count.
	 * The seeded entry keeps the size at least 1, so the index is never below 0.
	 */
	private void markLastReplyFailed() {
		ListUtils.set(domesticReplies, ListUtils.size(domesticReplies) - 1, rn_88());
		chatList.setItemCount(ListUtils.size(domesticPrompts));
		return;
	}

	public final native String rn_88();

	/** Does for the given list pair what markLastReplyFailed does for the domestic one. */
	private void markLastReplyFailed(ArrayList<String> replies, ArrayList<String> prompts) {
		ListUtils.set(replies, ListUtils.size(replies) - 1, rn_88());
		chatList.setItemCount(ListUtils.size(prompts));
	}

	public final native String rn_89();

	/**
	 * Builds or refills one chat row. A given holder is reused and cast to MainPanel; null creates
	 * a new one. promptLabel shows the prompt and replyLabel the reply at the same position, so
	 * position must be below the active lists' size.
	 */
	private ItemHolder createChatItem(int position,ItemHolder holder) {
		// A reused holder already has all four labels, so only its texts, listeners and tags are
		// reset below.
		MainPanel itemPanel;
		if(holder==null){
			 itemPanel = new MainPanel(this);
		}
		else
		{
			itemPanel=(MainPanel)holder;
		}
		Analytics.logPageView();
		itemPanel.replyLabel.setLongClickable(true);
		MainPanel panel = itemPanel;
		// Both long-click handlers read the label text when the click happens, not at bind time. A
		// reused row therefore copies whatever position it currently shows, and `rn_90` follows
		// each copy.
		itemPanel.replyLabel.setOnLongClick(new ClickHandler.LongCallback() {
			@Override
			public void dispatch() {
				Analytics.copyText(AiChatActivity.this, panel.replyLabel.getText());
				rn_90();
			}
		});
		itemPanel.promptLabel.setLongClickable(true);
		itemPanel.promptLabel.setOnLongClick(new ClickHandler.LongCallback() {
			@Override
			public void dispatch() {
				Analytics.copyText(AiChatActivity.this, panel.promptLabel.getText());
				rn_90();
			}
		});
		itemPanel.titleLabel.setText(rn_82());
		itemPanel.footerLabel.setText(rn_84());
		// Rows are read from the active conversation's lists. Switching `mode` changes what every
		// row shows on its next bind, and each bind also resets the item count.
		if(mode == 1){
			itemPanel.promptLabel.setText(ListUtils.get(domesticPrompts,position));
			itemPanel.replyLabel.setText(ListUtils.get(domesticReplies,position));
			chatList.setItemCount(ListUtils.size(domesticPrompts));
		}
		if(mode == 2){
			itemPanel.promptLabel.setText(ListUtils.get(gptPrompts,position));
			itemPanel.replyLabel.setText(ListUtils.get(gptReplies,position));
			chatList.setItemCount(ListUtils.size(gptReplies));
		}
		if(mode == 3){
			itemPanel.promptLabel.setText(ListUtils.get(geminiPrompts,position));
			itemPanel.replyLabel.setText(ListUtils.get(geminiReplies,position));
			chatList.setItemCount(ListUtils.size(geminiReplies));
		}
		itemPanel.titleLabel.setTag("a");
		itemPanel.footerLabel.setTag("a");
		itemPanel.replyLabel.setTag("a");
		itemPanel.promptLabel.setTag("a");
		return itemPanel;
	}

	public final native String rn_82();

	public final native String rn_84();

	public final native void rn_90();

	/**
	 * Shows a dialog built from `InfoPanel`. The tags are set before `show()` and the texts, from
	 * `rn_81`, `rn_80` and `rn_79`, after it.
	 */
	private void openExitDialog() {
		ChatDialog dialog = new ChatDialog(this);
		InfoPanel panel = new InfoPanel(this);
		dialog.setContent(panel);
		panel.titleLabel.setTag("a");
		panel.leftBox.setTag("a");
		panel.rightBox.setTag("a");
		dialog.show();

		Analytics.logPageView();
		panel.titleLabel.setText(rn_81());
		panel.leftBox.setText(rn_80());
		panel.rightBox.setText(rn_79());
		panel.leftBox.setClickable(true);
		// The left box calls `dialog.confirm()` and the right box calls `Analytics.logExit()`.
		panel.leftBox.setCallback(new ClickHandler.Callback() {
			@Override
			public void dispatch() {
				dialog.confirm();
			}
		});
		panel.rightBox.setClickable(true);
		panel.rightBox.setCallback(new ClickHandler.Callback() {
			@Override
			public void dispatch() {
				Analytics.logExit();
			}
		});
	}

	public final native String rn_81();

	public final native String rn_80();

	public final native String rn_79();

	/**
	 * Replaces the pending marker, which is the last domestic reply, with the response. If the
	 * response contains the `rn_97` string, it is replaced with a retry notice instead.
	 */
	private void onDomesticReply(String response, byte[] bytes, String result) {
		Analytics.logPageView();
		if(StringUtil.contains(response, rn_97())){
			// The current hour is read as two decimal digits and the notice names the next hour.
			// For example, at 14 the text is the `rn_96` prefix followed by "15点时再试…", which also
			// suggests swiping to switch services.
			int hour = StringUtil.parseIntRadix(TextCodec.format("HH"), 10);
			String notice = rn_96() + NumberUtil.intToString(hour+1)+"点时再试，您也可以换另一个接口，将屏幕由左向右滑";
			ListUtils.set(domesticReplies,ListUtils.size(domesticReplies)-1,notice);
		}else
		{
			ListUtils.set(domesticReplies,  ListUtils.size(domesticReplies) - 1,response);
		}
		// The count is refreshed from the prompts, which have the same length as the replies.
		chatList.setItemCount(ListUtils.size(domesticPrompts));
		chatList.setSelection(ListUtils.size(domesticReplies));
	}

	public final native String rn_97();

	public final native String rn_96();

	private void openReturnActivity() {
		ActivityNav.newActivity(this, ReturnActivity.class);
	}

	/**
	 * Checking moves to mode 1. Unchecking moves to GPT, mode 2, so unchecking never leaves all
	 * three boxes clear.
	 */
	private void onDomesticChecked(boolean checked) {
		if(domesticCheck.isChecked()){
			gptCheck.setChecked(false);
			geminiCheck.setChecked(false);
			modelLabel.setText("国产ai");
			chatList.setItemCount(ListUtils.size(domesticPrompts));
			mode = 1;
		}
		if(!domesticCheck.isChecked()){
			gptCheck.setChecked(true);
			geminiCheck.setChecked(false);
			mode = 2;
			modelLabel.setText("chat GPT-3");
			chatList.setItemCount(ListUtils.size(gptReplies));
		}
	}

	/**
	 * Checking selects mode 2. Unchecking moves to Gemini, mode 3, continuing the
	 * domestic-to-GPT-to-Gemini order.
	 */
	private void onGptChecked(boolean checked) {
		if(gptCheck.isChecked()){
			domesticCheck.setChecked(false);
			geminiCheck.setChecked(false);
			modelLabel.setText("chat GPT-3");
			chatList.setItemCount(ListUtils.size(gptReplies));
			mode = 2;
		}
		if(!gptCheck.isChecked()){
			domesticCheck.setChecked(false);
			geminiCheck.setChecked(true);
			mode = 3;
			modelLabel.setText("Gemini");
			chatList.setItemCount(ListUtils.size(geminiPrompts));
		}
	}

	/**
	 * Checking selects mode 3. Unchecking wraps back to domestic, mode 1, completing the cycle.
	 */
	private void onGeminiChecked(boolean checked) {
		if(geminiCheck.isChecked()){
			domesticCheck.setChecked(false);
			gptCheck.setChecked(false);
			modelLabel.setText("Gemini");
			chatList.setItemCount(ListUtils.size(geminiReplies));
			mode = 3;
		}
		if(!geminiCheck.isChecked()){
			gptCheck.setChecked(false);
			domesticCheck.setChecked(true);
			mode = 1;
			modelLabel.setText("国产ai");
			chatList.setItemCount(ListUtils.size(domesticPrompts));
		}
	}

	/**
	 * Works the same way as the domestic handler, but on the GPT lists: the last reply becomes
	 * either the response or the retry notice.
	 */
	private void onGptReply(String response, byte[] bytes, String result) {
		Analytics.logPageView();
		if(StringUtil.contains(response, rn_97())){
			int hour = StringUtil.parseIntRadix(TextCodec.format("HH"), 10);
			String notice = rn_96() + NumberUtil.intToString(hour+1)+"点时再试，您也可以换另一个接口，将屏幕由左向右滑";
			ListUtils.set(gptReplies,ListUtils.size(gptReplies)-1,notice);
		}else
		{
			ListUtils.set(gptReplies,  ListUtils.size(gptReplies) - 1,response);
		}
		chatList.setItemCount(ListUtils.size(gptPrompts));
		chatList.setSelection(ListUtils.size(gptReplies));
	}

	/**
	 * Unlike the other handlers, the response is parsed as JSON and the reply is read from
	 * `data.output`. For example, `{"data":{"output":"hi"}}` stores "hi" as the last Gemini reply.
	 */
	private void onGeminiReply(String response, byte[] bytes, String result) {
		Analytics.logPageView();
		JSONObject object = new JSONObject();
		if(StringUtil.contains(response, rn_97())){
			int hour = StringUtil.parseIntRadix(TextCodec.format("HH"), 10);
			String notice = rn_96() + NumberUtil.intToString(hour+1)+"点时再试，您也可以换另一个接口，将屏幕由左向右滑";
			// The retry notice is plain text, not a JSON reply, so it is shown as is.
			ListUtils.set(geminiReplies,ListUtils.size(geminiReplies)-1,notice);
		}else
		{
			object = JsonUtils.parse(response);
			ListUtils.set(geminiReplies,  ListUtils.size(geminiReplies) - 1,JsonUtils.getString(JsonUtils.getObject(object, "data"), "output"));
		}
		chatList.setItemCount(ListUtils.size(geminiPrompts));
		chatList.setSelection(ListUtils.size(geminiReplies));
	}

	/**
	 * This and the next two handlers each open one activity from the drawer buttons, with no data
	 * passed.
	 */
	private void openNameGenerator() {
		ActivityNav.newActivity(this, NameGeneratorActivity.class);
	}

	private void openJoke() {
		ActivityNav.newActivity(this, JokeActivity.class);
	}

	private void openQuote() {
		ActivityNav.newActivity(this, QuoteActivity.class);
	}

	/**
	 * These native methods supply the texts and the request address pieces used above; their
	 * values come from the loaded library.
	 */
	public final native void rn_78();

	public final native String rn_83();

	public final native String rn_92();

	public final native String rn_93();

	public final native String rn_94();

	public final native String rn_95();

	public final native String rn_98();

	public final native String rn_99();

	public final native String rn_100();

	public final native String rn_101();

	public final native String rn_102();

	public final native String rn_103();

	public final native String rn_104();

	public final native String rn_105();

	public final native String rn_107();

	public final native String rn_108();

	public final native String rn_109();

	public final native String rn_110();

	public final native String rn_111();

	public final native String rn_112();

	public final native String rn_113();

	public final native String rn_115();

	public final native String rn_116();

	public final native String rn_118();

	/**
	 * The colon placed into each request address after its opening pieces.
	 */
	public final String separator() {
		return ":";
	}
}
