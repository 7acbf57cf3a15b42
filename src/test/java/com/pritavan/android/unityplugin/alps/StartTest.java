/*
 * Checks what the launcher activity opens. By default it opens the main activity, which carries
 * the player once its surface is attached. When getPackageName is replaced, as in
 * LauncherWithoutTheFlag, it opens the live wallpaper picker instead. The launcher finishes itself
 * in both cases.
 */
package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.SurfaceView;

import com.pritavan.android.unityplugin.alps.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The launcher opens the main activity, whose surface then carries the player. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensMainActivityWhichAttachesThePlayer() {
		TestSupport.Recorder unity = new TestSupport.Recorder();
		AlpsInterface.setAlpsCallback(unity);

		// The launcher starts the main activity and finishes itself straight away.
		AlpsLauncherActivity launcher = Robolectric.setupActivity(AlpsLauncherActivity.class);
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(AlpsActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(launcher.isFinishing());

		// Built from the launcher's intent, so the activity starts as the launcher asked.
		AlpsActivity activity = Robolectric.buildActivity(AlpsActivity.class, started).setup().get();
		SurfaceView surface = activity.findViewById(R.id.alps_id_activity_surface);
		TestSupport.attach(surface, 480, 800);

		// Attaching makes the activity both the current state and the current context.
		assertEquals(Arrays.asList("state activity", "size 480x800"), unity.take());
		assertEquals("activity", AlpsInterface.getState());
		assertEquals(activity, AlpsInterface.getContext());
	}

	/** A launcher whose package holds no alps_config_start_with_activity. */
	public static class LauncherWithoutTheFlag extends AlpsLauncherActivity {
		/**
		 * The replaced package name is the only change from the default launcher, and with it the
		 * launcher opens the picker.
		 */
		@Override public String getPackageName() { return "alps.without.flag"; }
	}

	@Test
	public void launcherWithoutTheFlagOpensTheWallpaperPicker() {
		AlpsLauncherActivity launcher = Robolectric.setupActivity(LauncherWithoutTheFlag.class);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(launcher).getNextStartedActivity().getAction());
		assertTrue(launcher.isFinishing());
	}
}
