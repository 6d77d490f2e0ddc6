/*
 * Checks the chat screen's side features on a fresh AiChatActivity built for each test. A swipe
 * from the left edge opens the drawer, whose three buttons start the name, joke and quote screens,
 * and a swipe back or a tap closes it. The exit button's dialog either closes itself or finishes
 * every open activity. Long presses copy a row's text, and the return label opens ReturnActivity.
 * Touches go to the root panel, and each step drains the main looper so that posted work runs
 * before the asserts.
 */
package xj.hao.yong.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The chat screen's drawer, copy, exit dialog and notice page. */
public class ChatScreenTest extends ScreenTest {
	private AiChatActivity chat;

	@Before
	public void startChat() {
		chat = Robolectric.buildActivity(AiChatActivity.class).setup().get();
		idle();
	}

	/** A finger moved across the screen from one x to another. */
	private void swipe(float fromX, float toX) {
		View screen = chat.rootPanel.getView();
		long down = SystemClock.uptimeMillis();
		// All three events share one downTime, so they form a single gesture with event times
		// down, down+50 and down+100; for swipe(5, 200) the move lands at x 102.5.
		screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 200, 0));
		idle();
	}

	@Test
	public void swipesOpenAndCloseTheDrawer() {
		View drawer = chat.drawer.getView();
		assertTrue(texts(chat.rootPanel.getView()).contains("请由左向右滑"));
		assertFalse(drawer.isShown());

		swipe(5, 200);
		assertTrue(drawer.isShown());
		for (String[] button : new String[][] {{"随机二次元名称", "NameGeneratorActivity"}, {"随机笑话", "JokeActivity"},
				{"随机十宗罪语录", "QuoteActivity"}}) {
			find(drawer, button[0]).performClick();
			// getNextStartedActivity takes the oldest started intent not yet read, so each click
			// must start exactly one activity for the class names to line up.
			assertEquals("xj.hao.yong.ai." + button[1], shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		}
		swipe(200, 5);
		assertFalse(drawer.isShown());

		swipe(5, 200);
		// A tap with no sideways travel while the drawer is open must close it too.
		swipe(300, 300);
		assertFalse(drawer.isShown());
	}

	@Test
	public void exitDialogClosesOrEndsTheApp() {
		// A second activity is opened first, so the test can see that ending the app finishes
		// activities other than the chat screen.
		Activity other = Robolectric.buildActivity(ReturnActivity.class).setup().get();
		chat.exitButton.getView().performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View panel = dialog.getWindow().getDecorView();
		assertEquals(Arrays.asList("rn_81", "rn_80", "rn_79"), texts(panel));

		find(panel, "rn_80").performClick();
		assertFalse(dialog.isShowing());
		assertFalse(chat.isFinishing());

		chat.exitButton.getView().performClick();
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "rn_79").performClick();
		assertTrue(chat.isFinishing());
		assertTrue(other.isFinishing());
	}

	@Test
	public void longPressCopiesRowText() {
		// Row 0 is the starting entry, and its prompt and reply texts are the ones long-pressed.
		View row = ((ListView) chat.chatList.getView()).getChildAt(0);
		find(row, "rn_95").performLongClick();
		assertEquals("rn_95", clipboard());
		find(row, "rn_92").performLongClick();
		assertEquals("rn_92", clipboard());
	}

	@Test
	public void returnLabelOpensNoticePage() {
		chat.returnLabel.getView().performClick();
		// Robolectric does not launch the started activity itself, so the intent the label sent is
		// handed to buildActivity.
		ReturnActivity page = Robolectric.buildActivity(ReturnActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
		find(page.getWindow().getDecorView(), "返回").performClick();
		assertTrue(page.isFinishing());
	}
}
