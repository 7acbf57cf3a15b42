package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.pritavan.android.unityplugin.alps.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Freeform drags, flings and inertia, and homescreen offsets. */
@RunWith(RobolectricTestRunner.class)
public class ScrollingTest {

	private SurfaceView surface;

	/** Drags from x0 through each later x, 10 ms a step, and lifts the finger there. */
	private void drag(float... xs) {
		// Every event shares one down time, so together they form one gesture.
		long down = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(TestSupport.touch(MotionEvent.ACTION_DOWN, down, xs[0], 400));
		for (int i = 1; i < xs.length; i++) {
			TestSupport.idle(10);
			surface.dispatchTouchEvent(TestSupport.touch(MotionEvent.ACTION_MOVE, down, xs[i], 400));
		}
		surface.dispatchTouchEvent(TestSupport.touch(MotionEvent.ACTION_UP, down, xs[xs.length - 1], 400));
	}

	@Test
	public void dragsFlingsInertiaAndHomescreenOffsetsMoveTheScroll() throws Exception {
		AlpsActivity activity = Robolectric.setupActivity(AlpsActivity.class);
		surface = activity.findViewById(R.id.alps_id_activity_surface);
		TestSupport.attach(surface, 480, 800);
		// One pixel of drag is density / 200000 scroll units, times factor * 2.
		float pixel = activity.getResources().getDisplayMetrics().density / 200000f;

		AlpsInterface.useFreeformScrolling(0.25f, false, 0.5f, true);
		TestSupport.idle(10);
		float start = AlpsInterface.getScrollPosition();
		// A slow drag of 40 px to the left scrolls forward; each step is capped at 0.0015 units.
		drag(300, 280, 260);
		assertEquals(start + 40 * pixel * 0.25f * 2, AlpsInterface.getScrollPosition(), 1e-7f);
		start = AlpsInterface.getScrollPosition();
		// A 20 px step, then a 980 px jump of 0.0049 units, which is cut to 0.0015.
		drag(1000, 980, 0);
		assertEquals(start + (20 * pixel + 0.0015f) * 0.25f * 2, AlpsInterface.getScrollPosition(), 1e-7f);

		// Without inertia a fling runs on after release until its scroller is done, then stops.
		drag(400, 300, 200, 100);
		float released = AlpsInterface.getScrollPosition();
		// After release the fling keeps moving forward for a while.
		TestSupport.idle(100);
		assertTrue(AlpsInterface.getScrollPosition() > released);
		// Ten seconds is long past the fling; after that the position must not change.
		TestSupport.idle(10000);
		released = AlpsInterface.getScrollPosition();
		TestSupport.idle(500);
		assertEquals(released, AlpsInterface.getScrollPosition(), 0f);

		// With inertia, frames keep it drifting forward after the finger is lifted.
		AlpsInterface.useFreeformScrolling(0.25f, true, 0.5f, true);
		drag(400, 300, 200, 100);
		released = AlpsInterface.getScrollPosition();
		// With inertia it is still moving in both later windows.
		TestSupport.idle(500);
		float drifted = AlpsInterface.getScrollPosition();
		assertTrue(drifted > released);
		TestSupport.idle(500);
		assertTrue(AlpsInterface.getScrollPosition() > drifted);

		// Homescreen mode: the wallpaper's offsets set it, offset - scale / 2 + scale * x.
		AlpsWallpaperService service = Robolectric.setupService(AlpsWallpaperService.class);
		WallpaperService.Engine wallpaper = TestSupport.engine(service, false);
		TestSupport.show(wallpaper, 480, 800);
		AlpsInterface.useHomescreenScrolling(0.3f, 2f);
		TestSupport.idle(10);
		// Offset 0.3 and scale 2: at x = 0.25 it is 0.3 - 1 + 0.5 = -0.2; at x = 1 it is 0.3 - 1 +
		// 2 = 1.3.
		wallpaper.onOffsetsChanged(0.25f, 0f, 0.25f, 0f, -120, 0);
		assertEquals(0.3f - 1f + 0.5f, AlpsInterface.getScrollPosition(), 1e-6f);
		wallpaper.onOffsetsChanged(1f, 0f, 0.25f, 0f, -480, 0);
		assertEquals(0.3f - 1f + 2f, AlpsInterface.getScrollPosition(), 1e-6f);
	}
}
