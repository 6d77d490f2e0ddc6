/*
 * Boots the app the way a launcher would: it reads the package's launch intent, builds the
 * activity class that intent names through its full lifecycle and drains the main looper. It
 * prints the screen's visible texts, then checks that the application is TiecodeDebugApplication
 * and that the launched screen is the chat screen, with one list row and an enabled input.
 */
package xj.hao.yong.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part (the application from the manifest, then the activity that its
 * launcher intent names) and prints the texts that the screen shows.
 */
public class AppStartTest extends ScreenTest {
	@Test
	public void startsTheLauncherScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// If the manifest names no launcher activity, getLaunchIntentForPackage gives null and
		// this line fails with a NullPointerException; asSubclass fails if the named class is not
		// an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		idle();
		System.out.println("== " + launcher.getSimpleName());
		texts(screen.getWindow().getDecorView()).forEach(System.out::println);

		assertTrue(app instanceof TiecodeDebugApplication);
		AiChatActivity chat = (AiChatActivity) screen;
		assertEquals(1, ((ListView) chat.chatList.getView()).getChildCount());
		assertTrue(chat.messageInput.getView().isEnabled());
	}
}
