/*
 * Drives the wallpaper service's engines under Robolectric and checks the messages they send to
 * Unity, which a recorder installed as the Alps callback collects. A preview engine and a
 * home-screen engine are each shown at 480x800, hidden and shown again. A tap and home-screen
 * offsets then exercise the two scrolling modes. Each take() returns only what was recorded since
 * the previous call, so every assertion sees just the messages from the steps before it.
 */
package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The live wallpaper's engines in the picker and on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	@Test
	public void enginesAttachHideShowTouchAndScroll() throws Exception {
		TestSupport.Recorder unity = new TestSupport.Recorder();
		AlpsInterface.setAlpsCallback(unity);
		AlpsWallpaperService service = Robolectric.setupService(AlpsWallpaperService.class);

		WallpaperService.Engine preview = TestSupport.engine(service, true);
		TestSupport.show(preview, 480, 800);
		assertEquals("state preview", unity.take().get(0));
		assertSame(service, AlpsInterface.getContext());
		preview.onVisibilityChanged(false);
		assertEquals(Collections.singletonList("state invisible"), unity.take());

		WallpaperService.Engine wallpaper = TestSupport.engine(service, false);
		TestSupport.show(wallpaper, 480, 800);
		assertEquals("state wallpaper", unity.take().get(0));
		assertSame(service, AlpsInterface.getContext());
		wallpaper.onVisibilityChanged(false);
		assertEquals(Collections.singletonList("state invisible"), unity.take());
		wallpaper.onVisibilityChanged(true);
		// Showing the engine again sends its state and the surface size again.
		assertEquals(Arrays.asList("state wallpaper", "size 480x800"), unity.take());

		AlpsInterface.useFreeformScrolling(0.5f, false, 0.5f, true);
		TestSupport.tap(wallpaper, 40, 100);
		TestSupport.idle(500);
		// The y coordinate is counted from the bottom: 800 - 100 = 700.
		assertEquals(Arrays.asList("up 40,700", "tap 40,700"), unity.take());

		// Home screen offsets drive the scroll in homescreen mode only.
		AlpsInterface.useHomescreenScrolling(0.5f, 1f);
		TestSupport.idle(15);
		wallpaper.onOffsetsChanged(0.75f, 0f, 0.25f, 0f, -360, 0);
		// In homescreen mode, the x offset of 0.75 becomes the scroll position.
		assertEquals(0.75f, AlpsInterface.getScrollPosition(), 1e-6f);
		AlpsInterface.useFreeformScrolling(0.5f, false, 0.5f, true);
		TestSupport.idle(15);
		wallpaper.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		// Freeform mode ignores the new offset of 0, so the position stays at 0.75.
		assertEquals(0.75f, AlpsInterface.getScrollPosition(), 1e-6f);
	}
}
