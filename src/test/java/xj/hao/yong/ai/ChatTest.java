/*
 * Drives the chat screen's three back ends against the local ApiServer that ScreenTest points the
 * app at; they are modes 1, 2 and 3, chosen with three check boxes. Each send adds a row whose
 * reply starts as rn_89 and is replaced once the background request answers on the main looper.
 * The tests wait on the reply list the activity keeps for the current back end, then read the row
 * as the ListView draws it, so index 3 of a row is its reply.
 */
package xj.hao.yong.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The chat screen's three back ends, pointed at the API stand-in. */
public class ChatTest extends ScreenTest {
	private AiChatActivity chat;

	@Before
	public void startChat() {
		chat = Robolectric.buildActivity(AiChatActivity.class).setup().get();
		idle();
	}

	/** Row i as shown: its title, prompt, footer and reply. */
	private List<String> row(int i) {
		// Drains the main looper first, so that a posted reply and the refill it causes are laid
		// out before the children are read.
		idle();
		ListView list = (ListView) chat.chatList.getView();
		// getChildAt counts only the rows on screen, so the first visible position is subtracted;
		// for i = 2 with first visible position 1, child 1 is read.
		return texts(list.getChildAt(i - list.getFirstVisiblePosition()));
	}

	/** Row i as the list builds it now, before any answer is handed on. */
	private List<String> pendingRow(int i) {
		ListView list = (ListView) chat.chatList.getView();
		// Asks the adapter directly with no convertView, so the row can be read before any layout
		// and without idling, while the reply is still pending.
		return texts(list.getAdapter().getView(i, null, list));
	}

	private int rowCount() {
		return ((ListView) chat.chatList.getView()).getAdapter().getCount();
	}

	private void send(String text) {
		chat.messageInput.setText(text);
		chat.sendButton.getView().performClick();
	}

	private void awaitReply(List<String> replies) throws InterruptedException {
		// The wait ends when no entry of the list still holds the pending value, or fails after
		// await's 10 s limit.
		await(() -> !replies.contains("rn_89"));
	}

	@Test
	public void startShowsEachBackEndsStartingEntry() {
		assertEquals(Arrays.asList("rn_92"), chat.domesticReplies);
		assertEquals(Arrays.asList("rn_93"), chat.gptReplies);
		assertEquals(Arrays.asList("rn_94"), chat.geminiReplies);
		assertEquals(Arrays.asList("rn_95"), chat.gptPrompts);
		assertEquals(Arrays.asList("rn_82", "rn_95", "rn_84", "rn_92"), row(0));
		assertEquals("国产ai", chat.modelLabel.getText());
		assertEquals("rn_83", chat.returnLabel.getText());
	}

	@Test
	public void domesticSendShowsPromptThenAnswer() throws Exception {
		// An empty message adds no row.
		send("");
		assertEquals(1, rowCount());

		send("你好 world");
		assertEquals(Arrays.asList("rn_82", "你好 world", "rn_84", "rn_89"), pendingRow(1));
		assertEquals("", chat.messageInput.getText());
		// A send made while the previous reply is still pending adds no row and leaves its text in
		// the input.
		send("again");
		assertEquals(2, rowCount());
		assertEquals("again", chat.messageInput.getText());

		awaitReply(chat.domesticReplies);
		// The answer ends with the prompt as the server received it, so Chinese text and the space
		// must survive the percent-encoding unchanged.
		assertTrue(row(1).get(3).endsWith("?msrn_100rn_112你好 world"));

		// A raw &, # or ? would cut or split the address if it were not encoded, so this checks
		// that they arrive as plain text.
		send("1+1=2 & #3?");
		awaitReply(chat.domesticReplies);
		assertTrue(row(2).get(3).endsWith("?msrn_100rn_1121+1=2 & #3?"));
	}

	@Test
	public void gptAndGeminiAnswersBecomeReplies() throws Exception {
		chat.gptCheck.getView().performClick();
		assertEquals(Arrays.asList("rn_82", "rn_95", "rn_84", "rn_93"), row(0));
		send("hi & bye");
		awaitReply(chat.gptReplies);
		assertTrue(row(1).get(3).endsWith("?mrn_98rn_100rn_112hi & bye"));

		// Each back end keeps its own rows, so Gemini's first message is again row 1.
		chat.geminiCheck.getView().performClick();
		send("hey #2");
		awaitReply(chat.geminiReplies);
		String reply = row(1).get(3);
		assertTrue(reply, reply.contains("em") && reply.endsWith("?mrn_98rn_100rn_112hey #2"));
	}

	@Test
	public void switchingKeepsOneBackEndChecked() {
		// Clicking the checked box moves to the next mode and clicking an unchecked one selects
		// it: 1 to gpt gives 2, gpt again 3, gemini 1, domestic 2, domestic again 1, gemini 3.
		chat.gptCheck.getView().performClick();
		assertChecked(2, "chat GPT-3", "rn_93");
		chat.gptCheck.getView().performClick();
		assertChecked(3, "Gemini", "rn_94");
		chat.geminiCheck.getView().performClick();
		assertChecked(1, "国产ai", "rn_92");
		chat.domesticCheck.getView().performClick();
		assertChecked(2, "chat GPT-3", "rn_93");
		chat.domesticCheck.getView().performClick();
		assertChecked(1, "国产ai", "rn_92");
		chat.geminiCheck.getView().performClick();
		assertChecked(3, "Gemini", "rn_94");
	}

	private void assertChecked(int mode, String label, String reply) {
		assertEquals(mode, chat.mode);
		// Exactly one box is checked, and it is the one that matches mode.
		assertEquals(Arrays.asList(mode == 1, mode == 2, mode == 3),
				Arrays.asList(chat.domesticCheck.isChecked(), chat.gptCheck.isChecked(), chat.geminiCheck.isChecked()));
		assertEquals(label, chat.modelLabel.getText());
		assertEquals(reply, row(0).get(3));
	}

	@Test
	public void answerWithRn97BecomesRetryNotice() throws Exception {
		// Sending rn_97 makes the server's echo contain it, and an answer holding it is shown as a
		// notice with a number instead of the answer.
		send("rn_97");
		awaitReply(chat.domesticReplies);
		assertTrue(row(1).get(3).matches("rn_96\\d+点时再试，您也可以换另一个接口，将屏幕由左向右滑"));
	}

	@Test
	public void failedRequestShowsRn88AndFreesItsBackEnd() throws Exception {
		// With the host on port 1, every back end's request fails and its reply becomes rn_88.
		breakApi();
		send("你好");
		awaitReply(chat.domesticReplies);
		assertEquals("rn_88", row(1).get(3));
		// The two clicks on the gpt box move from mode 1 to 2, then from 2 to 3.
		chat.gptCheck.getView().performClick();
		send("hi");
		awaitReply(chat.gptReplies);
		assertEquals("rn_88", row(1).get(3));
		chat.gptCheck.getView().performClick();
		send("hey");
		awaitReply(chat.geminiReplies);
		assertEquals("rn_88", row(1).get(3));

		pointAtApiServer();
		send("again");
		awaitReply(chat.geminiReplies);
		// Gemini now has its starting row, the failed row and this one; the new row proves the
		// failure freed the back end, since a pending back end adds no row.
		assertEquals(3, rowCount());
	}
}
