/*
 * Tests NameGeneratorActivity. Each generated name is added to the static JSONArray savedNames,
 * and the array is written as JSON text to file a in the app's files directory. restart empties
 * the static array and builds a new activity, so anything savedNames holds afterwards can only
 * have been loaded from file a. The history screen is built from the intent the generator started.
 */
package xj.hao.yong.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The name generator, its history and the names kept in file a. */
public class NameTest extends ScreenTest {
	private NameGeneratorActivity generator;

	@Before
	public void startGenerator() {
		restart();
	}

	/** The app starts anew: the static names are gone, the files stay. */
	private void restart() {
		// A static field keeps its value across activities in one process, so it is cleared here
		// so that only the file can fill it again.
		NameGeneratorActivity.savedNames = new JSONArray();
		generator = Robolectric.buildActivity(NameGeneratorActivity.class).setup().get();
	}

	private String fileA() throws Exception {
		// Read as UTF-8 so that names with Chinese text compare equal to the JSON string.
		return new String(Files.readAllBytes(new File(generator.getFilesDir(), "a").toPath()), "UTF-8");
	}

	private String generate() throws Exception {
		generator.generateButton.getView().performClick();
		// A click while nothing is loading shows the short loading toast; the longer one comes
		// only from a click made during a load.
		assertEquals("正在加载", ShadowToast.getTextOfLatestToast());
		await(() -> generator.loading == 0);
		return generator.nameLabel.getText();
	}

	@Test
	public void generateShowsAndKeepsEachName() throws Exception {
		generator.generateButton.getView().performClick();
		// The second click comes while the first is still loading, so it only shows a toast and
		// just one name is added, as the two-entry array below shows.
		generator.generateButton.getView().performClick();
		assertEquals("正在加载，请稍后", ShadowToast.getTextOfLatestToast());
		await(() -> generator.loading == 0);
		String first = generator.nameLabel.getText();
		String second = generate();
		assertTrue(first.length() > 1 && second.length() > 1);
		assertEquals(new JSONArray().put(first).put(second).toString(), NameGeneratorActivity.savedNames.toString());
		// After every generated name, file a holds the same JSON text as savedNames.
		assertEquals(NameGeneratorActivity.savedNames.toString(), fileA());

		// A failed request shows rn_167 in the label; once the server is used again the next name
		// arrives, so a failure does not leave loading stuck.
		breakApi();
		assertEquals("rn_167", generate());
		pointAtApiServer();
		assertTrue(generate().length() > 1);
	}

	@Test
	public void historyListsNamesAndCopiesOne() throws Exception {
		String first = generate();
		String second = generate();
		generator.historyButton.getView().performClick();
		HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
				shadowOf(generator).getNextStartedActivity()).setup().get();
		idle();
		ListView list = (ListView) history.historyList.getView();
		// Rows follow the order in which the names were generated, oldest first.
		assertEquals(first, texts(list.getChildAt(0)).get(0));
		assertEquals(second, texts(list.getChildAt(1)).get(0));

		find(list.getChildAt(1), second).performLongClick();
		assertEquals(second, clipboard());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		history.backButton.getView().performClick();
		assertTrue(history.isFinishing());
		generator.backButton.getView().performClick();
		assertTrue(generator.isFinishing());
	}

	@Test
	public void namesAreLoadedFromFileAtTheNextStart() throws Exception {
		// readAllBytes would throw for a missing file, so file a already exists, and is empty,
		// before any name is generated.
		assertEquals("", fileA());
		restart();
		// An empty file loads as no names.
		assertEquals(0, NameGeneratorActivity.savedNames.length());

		String name = generate();
		restart();
		assertEquals(new JSONArray().put(name).toString(), NameGeneratorActivity.savedNames.toString());
	}
}
