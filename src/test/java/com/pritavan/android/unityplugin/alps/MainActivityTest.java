/*
 * Checks that the main activity's surface passes gestures and button presses through to the
 * player. A Recorder set as the callback writes down each event, and the surface is attached at
 * 480 by 800. Taps, a double tap and a long press are then checked with Y measured from the
 * bottom. The two buttons are checked by the intents they start, and destroying the surface at the
 * end reports the invisible state.
 */
package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.pritavan.android.unityplugin.alps.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The main activity's surface, gestures, buttons and teardown. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void surfaceGesturesAndButtonsReachThePlayer() {
		TestSupport.Recorder unity = new TestSupport.Recorder();
		AlpsInterface.setAlpsCallback(unity);
		AlpsActivity activity = Robolectric.setupActivity(AlpsActivity.class);
		SurfaceView surface = activity.findViewById(R.id.alps_id_activity_surface);
		TestSupport.Holder holder = TestSupport.attach(surface, 480, 800);
		// Attaching reports the state first and then the size.
		assertEquals(Arrays.asList("state activity", "size 480x800"), unity.take());
		AlpsInterface.useFreeformScrolling(0.5f, false, 0.5f, true);
		TestSupport.idle(10);

		// Y is flipped to a bottom-left origin: 100 from the top of 800 is 700.
		TestSupport.tap(surface, 40, 100);
		// Waiting 500 ms lets the pending tap be confirmed: up comes at release, and tap comes
		// only after the wait.
		TestSupport.idle(500);
		assertEquals(Arrays.asList("up 40,700", "tap 40,700"), unity.take());

		TestSupport.tap(surface, 40, 100);
		TestSupport.idle(100);
		// The second tap comes 100 ms after the first, inside the double-tap wait. The pair
		// therefore reports one up and a double, not a confirmed tap.
		TestSupport.tap(surface, 40, 100);
		TestSupport.idle(500);
		assertEquals(Arrays.asList("up 40,700", "double 40,700"), unity.take());

		long down = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(TestSupport.touch(MotionEvent.ACTION_DOWN, down, 40, 100));
		// Held for a full second before release, the touch reports only a long press, with no up
		// or tap line.
		TestSupport.idle(1000);
		surface.dispatchTouchEvent(TestSupport.touch(MotionEvent.ACTION_UP, down, 40, 100));
		assertEquals(Collections.singletonList("long 40,700"), unity.take());

		activity.findViewById(R.id.alps_id_activity_button_wallpaper).performClick();
		Intent picker = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		assertEquals(new ComponentName(activity, AlpsWallpaperService.class),
				picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		activity.findViewById(R.id.alps_id_activity_button_settings).performClick();
		assertEquals(AlpsPreferencesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// With the only surface gone, the state becomes invisible, and getState agrees.
		TestSupport.destroy(surface, holder);
		assertEquals(Collections.singletonList("state invisible"), unity.take());
		assertEquals("invisible", AlpsInterface.getState());
	}
}
