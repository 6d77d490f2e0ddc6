/*
 * Checks the refresh cycle of the joke and quote screens against the local ApiServer. A click
 * shows loading text at once, and a second click while loading only shows a toast. Once the
 * loading field drops back to 0, the text is the fetched one, or a fixed error after breakApi.
 * Back finishes the screen.
 */
package xj.hao.yong.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The joke and quote screens. */
public class JokeQuoteTest extends ScreenTest {
	@Test
	public void jokeShowsTitleAndTextOrTheError() throws Exception {
		JokeActivity joke = Robolectric.buildActivity(JokeActivity.class).setup().get();
		joke.refreshButton.getView().performClick();
		assertEquals("正在加载", joke.titleText.getText());
		assertEquals("正在加载哦亲，请稍等~", joke.jokeText.getText());
		joke.refreshButton.getView().performClick();
		assertEquals("正在加载，请稍后", ShadowToast.getTextOfLatestToast());
		// loading is polled from the test thread while await drains the main looper, where the
		// answer is handed on.
		await(() -> joke.loading == 0);
		// The content comes from the server, so only its shape is checked: the title is neither
		// empty nor the loading title, and the text is longer than five characters.
		assertFalse(joke.titleText.getText().isEmpty() || joke.titleText.getText().equals("正在加载"));
		assertTrue(joke.jokeText.getText().length() > 5 && !joke.jokeText.getText().startsWith("正在加载"));

		breakApi();
		joke.refreshButton.getView().performClick();
		await(() -> joke.loading == 0);
		assertEquals("发生错误", joke.titleText.getText());
		assertEquals("rn_225", joke.jokeText.getText());
		joke.refreshButton.getView().performClick();
		// A refresh after a failure starts a new load at once instead of showing the busy toast.
		assertEquals("正在加载", joke.titleText.getText());
		joke.backButton.getView().performClick();
		assertTrue(joke.isFinishing());
	}

	@Test
	public void quoteShowsTheTextOrTheError() throws Exception {
		QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class).setup().get();
		assertEquals("十宗罪经典语录", quote.titleText.getText());
		quote.refreshButton.getView().performClick();
		assertEquals("正在加载哦亲，请稍等~", quote.quoteText.getText());
		quote.refreshButton.getView().performClick();
		assertEquals("正在加载，请稍后", ShadowToast.getTextOfLatestToast());
		await(() -> quote.loading == 0);
		assertTrue(quote.quoteText.getText().length() > 5 && !quote.quoteText.getText().startsWith("正在加载"));

		breakApi();
		quote.refreshButton.getView().performClick();
		await(() -> quote.loading == 0);
		assertEquals("rn_268", quote.quoteText.getText());
		quote.backButton.getView().performClick();
		assertTrue(quote.isFinishing());
	}
}
