/*
 * Exercises the AlpsInterface statics that the Unity scripts call: preferences, launches, intents
 * and toasts. The main activity's surface is attached first. Each later step changes which
 * component is current (activity, preferences, wallpaper preview or installed wallpaper), so the
 * launch checks show which launches add FLAG_ACTIVITY_NEW_TASK in each state. assertStarted reads
 * the started intents one at a time from the application's shadow, so each launch needs exactly
 * one check before the next launch.
 */
package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.SurfaceView;

import com.pritavan.android.unityplugin.alps.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The statics that the Unity scripts call, once a surface is attached. */
@RunWith(RobolectricTestRunner.class)
public class PluginApiTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Checks the next started activity: its class, or the picker preset to the wallpaper. */
	private void assertStarted(Class<?> activity, boolean newTask) {
		// A null class means the live wallpaper picker, preset to AlpsWallpaperService. The flag
		// is compared both ways, so an unwanted FLAG_ACTIVITY_NEW_TASK fails just as a missing one
		// does.
		Intent intent = shadowOf(app).getNextStartedActivity();
		if (activity == null) {
			assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
			assertEquals(new ComponentName(app, AlpsWallpaperService.class),
					intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		}
		else {
			assertEquals(activity.getName(), intent.getComponent().getClassName());
		}
		assertEquals(newTask, (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void prefsLaunchesIntentsAndToastsWorkFromEachState() throws Exception {
		AlpsActivity main = Robolectric.setupActivity(AlpsActivity.class);
		TestSupport.attach((SurfaceView) main.findViewById(R.id.alps_id_activity_surface), 480, 800);

		// A missing key gives its default and keeps it; a set value comes back.
		assertTrue(AlpsInterface.getPrefBoolean("b", true));
		assertTrue(AlpsInterface.getPrefBoolean("b", false));
		assertEquals(1.5f, AlpsInterface.getPrefFloat("f", 1.5f), 0f);
		assertEquals(1.5f, AlpsInterface.getPrefFloat("f", 0f), 0f);
		assertEquals(7, AlpsInterface.getPrefInt("i", 7));
		assertEquals(7, AlpsInterface.getPrefInt("i", 0));
		assertEquals("a", AlpsInterface.getPrefString("s", "a"));
		assertEquals("a", AlpsInterface.getPrefString("s", "z"));
		// Setting overwrites the defaults that the earlier gets stored.
		AlpsInterface.setPrefBoolean("b", false);
		AlpsInterface.setPrefFloat("f", 2.5f);
		AlpsInterface.setPrefInt("i", 3);
		AlpsInterface.setPrefString("s", "b");
		assertFalse(AlpsInterface.getPrefBoolean("b", true));
		assertEquals(2.5f, AlpsInterface.getPrefFloat("f", 0f), 0f);
		assertEquals(3, AlpsInterface.getPrefInt("i", 0));
		assertEquals("b", AlpsInterface.getPrefString("s", "z"));

		// From the activity.
		AlpsInterface.launchMainActivity();
		// From the activity, only the main activity is started in a new task.
		assertStarted(AlpsActivity.class, true);
		AlpsInterface.launchPreferencesActivity();
		assertStarted(AlpsPreferencesActivity.class, false);
		AlpsInterface.launchWallpaperPreview();
		assertStarted(null, false);

		// From the preferences.
		AlpsInterface.setReady();
		// setReady comes first, because PreferencesTest shows the screen finishing at once when
		// the Unity side is not ready.
		AlpsPreferencesActivity preferences = Robolectric.setupActivity(AlpsPreferencesActivity.class);
		assertEquals("preferences", AlpsInterface.getState());
		// From the preferences the flag moves: the main activity starts without it, and the
		// preferences start with it.
		AlpsInterface.launchMainActivity();
		assertStarted(AlpsActivity.class, false);
		AlpsInterface.launchPreferencesActivity();
		assertStarted(AlpsPreferencesActivity.class, true);
		AlpsInterface.launchWallpaperPreview();
		assertStarted(null, false);
		AlpsInterface.closePreferencesActivity();
		assertTrue(preferences.isFinishing());

		// From the wallpaper picker's preview, then from the installed wallpaper.
		AlpsWallpaperService service = Robolectric.setupService(AlpsWallpaperService.class);
		TestSupport.show(TestSupport.engine(service, true), 480, 800);
		AlpsInterface.launchWallpaperPreview();
		// In the preview, asking for the wallpaper preview starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
		AlpsInterface.launchMainActivity();
		// From the wallpaper service, each launch checked here carries the new-task flag.
		assertStarted(AlpsActivity.class, true);
		AlpsInterface.launchPreferencesActivity();
		assertStarted(AlpsPreferencesActivity.class, true);
		TestSupport.show(TestSupport.engine(service, false), 480, 800);
		AlpsInterface.launchWallpaperPreview();
		assertStarted(null, true);
		// The installed wallpaper, shown last, is now the current context.
		assertSame(service, AlpsInterface.getContext());

		// closeMainActivity still finishes the activity, even though the activity is no longer the
		// current context.
		AlpsInterface.closeMainActivity();
		assertTrue(main.isFinishing());

		// sendIntent starts an app that handles the intent, as another installed app would.
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=alps"));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "store.Details";
		// Registering a resolver makes the view intent resolve. Without one, sendIntent returns
		// false and starts nothing, as the second call shows.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, store);
		assertTrue(AlpsInterface.sendIntent(Intent.ACTION_VIEW, "market://details?id=alps"));
		// The looper is idled so that any posted start has run before the check.
		TestSupport.idle(15);
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals(view.getData(), sent.getData());
		assertFalse(AlpsInterface.sendIntent("alps.NOTHING", "nothing://here"));
		TestSupport.idle(15);
		assertNull(shadowOf(app).getNextStartedActivity());

		// The Unity scripts call from their own thread, which has no looper.
		Thread script = new Thread(() -> AlpsInterface.showToast("Saved"));
		// Joining before idling makes sure the script thread has made its call before the main
		// looper runs.
		script.start();
		script.join();
		TestSupport.idle(15);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}
}
