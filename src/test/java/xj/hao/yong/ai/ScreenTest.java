/*
 * Base for the screen tests. It starts one ApiServer on a free port for the whole run and, before
 * each test, sets the apiclient.host property so that the app's requests go to it. It also holds
 * the helpers the tests share: draining the main looper, polling until a condition holds,
 * collecting the visible texts under a view, finding a label by its text and reading the
 * clipboard.
 */
package xj.hao.yong.ai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the screens on Robolectric with the app pointed at the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	/**
	 * Static, so the server is created once and kept for every later test instance; the shown code
	 * never stops it.
	 */
	static HttpServer server;

	@Before
	public void pointAtApiServer() throws IOException {
		if (server == null) {
			// Port 0 lets the system pick a free port, which is then read back from getAddress.
			server = ApiServer.start(0);
		}
		// This runs before every test because breakApi in an earlier test leaves the property on
		// port 1; tests also call it directly to undo breakApi.
		System.setProperty("apiclient.host", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	/** Makes the app's requests fail: nothing listens on port 1. */
	static void breakApi() {
		System.setProperty("apiclient.host", "http://127.0.0.1:1");
	}

	/** Runs the main thread until the condition holds; requests answer on another thread. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10_000;
		// Idles before each check so that answers posted to the main looper get to run; with 10 ms
		// sleeps, the 10 000 ms limit allows roughly 1000 rounds before the assert fails.
		for (idle(); !condition.getAsBoolean(); idle()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts shown under a view, in drawing order. */
	static List<String> texts(View root) {
		List<String> texts = new ArrayList<>();
		for (TextView label : labels(root, new ArrayList<>())) {
			texts.add(label.getText().toString());
		}
		return texts;
	}

	static TextView find(View root, String text) {
		// Returns the first match in depth-first order, so when two views show the same text the
		// earlier one wins.
		for (TextView label : labels(root, new ArrayList<>())) {
			if (label.getText().toString().equals(text)) {
				return label;
			}
		}
		throw new AssertionError("not shown: " + text);
	}

	private static List<TextView> labels(View view, List<TextView> found) {
		// A view that is not VISIBLE is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return found;
		}
		// Empty TextViews are left out, so texts never holds an empty string; buttons are included
		// because Button extends TextView.
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			found.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				labels(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}

	static String clipboard() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}
}
