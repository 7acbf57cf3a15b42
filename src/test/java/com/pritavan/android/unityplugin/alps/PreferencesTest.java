/*
 * Drives the preferences screen against a Recorder callback. The screen refuses to open before
 * setReady. Once open, it reports opening, changes, reset and close to the Unity side, and it
 * follows the key lists and preference name that the Unity side sends. The activity is built from
 * the intent started by the main activity's settings button, and its own surface is attached so it
 * becomes the current context. The menu helpers work on the activity field, which is set partway
 * through, so they can be called only after that.
 */
package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.view.SurfaceView;

import com.pritavan.android.unityplugin.alps.app.R;
import com.pritavan.android.unityplugin.alps.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The preferences screen, before and after the Unity side is ready. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	private AlpsPreferencesActivity activity;

	/**
	 * Builds a fresh menu on each call, so the answer follows the current reset setting. The reset
	 * item carries android.R.id.copy.
	 */
	private boolean resetItemShown() {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu.findItem(android.R.id.copy) != null;
	}

	/**
	 * Opens the reset dialog from the menu, presses one of its buttons, and idles so that work
	 * posted by the answer has run.
	 */
	private void answerReset(int button) {
		shadowOf(activity).clickMenuItem(android.R.id.copy);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		TestSupport.idle(15);
	}

	@Test
	public void screenShowsPreferencesAndFollowsTheUnitySide() {
		TestSupport.Recorder unity = new TestSupport.Recorder();
		AlpsInterface.setAlpsCallback(unity);
		// Finished in onCreate, the screen goes straight to onDestroy, as the system runs it.
		ActivityController<AlpsPreferencesActivity> early = Robolectric.buildActivity(AlpsPreferencesActivity.class).create();
		// Before the Unity side is ready, the screen shows the not_ready toast and finishes.
		assertEquals(early.get().getString(com.pritavan.android.unityplugin.alps.R.string.not_ready), ShadowToast.getTextOfLatestToast());
		assertTrue(early.get().isFinishing());
		early.destroy();

		// Opened from the main activity, whose surface carries the player, once the Unity side is ready.
		AlpsActivity main = Robolectric.setupActivity(AlpsActivity.class);
		TestSupport.attach((SurfaceView) main.findViewById(R.id.alps_id_activity_surface), 480, 800);
		AlpsInterface.setReady();
		main.findViewById(R.id.alps_id_activity_button_settings).performClick();
		// Drops the lines from attaching the main surface, so the next take sees only the screen's
		// own lines.
		unity.take();
		// Built from the intent that the settings button started, as the system would start it.
		ActivityController<AlpsPreferencesActivity> controller = Robolectric.buildActivity(
				AlpsPreferencesActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		activity = controller.get();
		TestSupport.idle(15);
		// The first inflate writes the defaults into ALPS_PREFS, and each write is a change.
		assertEquals(Arrays.asList("state preferences", "opened", "changed scrolling_type", "changed inertia"), unity.take());

		// Attaching the screen's own surface reports only the new size, with no state line, and
		// makes the activity the current context.
		TestSupport.attach((SurfaceView) activity.findViewById(R.id.alps_id_preference_surface), 480, 300);
		assertEquals(Collections.singletonList("size 480x300"), unity.take());
		assertSame(activity, AlpsInterface.getContext());
		assertEquals(3, activity.getListView().getAdapter().getCount());
		CheckBoxPreference inertia = (CheckBoxPreference) activity.findPreference("inertia");
		// Unchecking reports the change and writes false, which getPrefBoolean then reads back.
		inertia.setChecked(false);
		assertEquals(Collections.singletonList("changed inertia"), unity.take());
		assertFalse(AlpsInterface.getPrefBoolean("inertia", true));

		// Key lists sent while the screen is open: a key both enabled and disabled ends disabled.
		AlpsInterface.setPreferenceKeysActivation("", StringUtil.encode("scrolling_type", "inertia"));
		TestSupport.idle(15);
		assertFalse(activity.findPreference("scrolling_type").isEnabled());
		AlpsInterface.setPreferenceKeysActivation(StringUtil.encode("scrolling_type", "inertia"), "inertia");
		TestSupport.idle(15);
		assertTrue(activity.findPreference("scrolling_type").isEnabled());
		assertFalse(activity.findPreference("inertia").isEnabled());

		// The second argument names keys to leave out. An unknown key such as nothing has no
		// effect here.
		AlpsInterface.setPreferenceName("alps_preferences", StringUtil.encode("scrolling_type", "nothing"));
		assertNull(activity.findPreference("scrolling_type"));
		assertNotNull(activity.findPreference("inertia"));
		// Leaving out scrolling also removes inertia, so one name can take away more than one key.
		AlpsInterface.setPreferenceName("alps_preferences", "scrolling");
		assertNull(activity.findPreference("scrolling"));
		assertNull(activity.findPreference("inertia"));
		// A reload keeps the key lists, so inertia comes back still disabled.
		AlpsInterface.setPreferenceName("alps_preferences", "");
		assertFalse(activity.findPreference("inertia").isEnabled());

		// Reset: No leaves the screen, Yes tells the Unity side and reloads it.
		assertTrue(resetItemShown());
		PreferenceScreen screen = activity.getPreferenceScreen();
		// No keeps the same screen object and tells the Unity side nothing.
		answerReset(DialogInterface.BUTTON_NEGATIVE);
		assertSame(screen, activity.getPreferenceScreen());
		assertEquals(Collections.emptyList(), unity.take());
		// Yes replaces the screen and reports reset, and the new screen still honours the disabled
		// key list.
		answerReset(DialogInterface.BUTTON_POSITIVE);
		assertNotSame(screen, activity.getPreferenceScreen());
		assertEquals(Collections.singletonList("reset"), unity.take());
		assertFalse(activity.findPreference("inertia").isEnabled());
		// With the reset button turned off, a fresh menu no longer holds the item.
		AlpsInterface.setResetButtonEnabled(false);
		assertFalse(resetItemShown());

		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
		// closed is heard after the controller pauses and stops the finished activity.
		controller.pause().stop();
		assertEquals(Collections.singletonList("closed"), unity.take());
	}
}
