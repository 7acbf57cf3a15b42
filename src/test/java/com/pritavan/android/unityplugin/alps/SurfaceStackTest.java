package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;

import com.pritavan.android.unityplugin.alps.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The newest surface is on top and alone takes input; the one beneath comes back. */
@RunWith(RobolectricTestRunner.class)
public class SurfaceStackTest {

	@Test
	public void newestSurfaceRendersAndTakesInputUntilItGoes() throws Exception {
		TestSupport.Recorder unity = new TestSupport.Recorder();
		AlpsInterface.setAlpsCallback(unity);
		AlpsActivity activity = Robolectric.setupActivity(AlpsActivity.class);
		SurfaceView surface = activity.findViewById(R.id.alps_id_activity_surface);
		TestSupport.Holder holder = TestSupport.attach(surface, 480, 800);
		AlpsInterface.useFreeformScrolling(0.5f, false, 0.5f, true);
		TestSupport.idle(10);

		// The wallpaper picker's preview comes on top of the activity.
		AlpsWallpaperService service = Robolectric.setupService(AlpsWallpaperService.class);
		WallpaperService.Engine preview = TestSupport.engine(service, true);
		// Drops the lines from the activity's attach.
		unity.take();
		TestSupport.show(preview, 300, 500);
		// Shown, the engine attaches on the surface change and on becoming visible.
		assertEquals(Arrays.asList("state preview", "size 300x500", "size 300x500"), unity.take());

		// The surface beneath gets no input; the one on top does, flipped to its own height.
		TestSupport.tap(surface, 40, 100);
		TestSupport.idle(500);
		// The activity beneath hears nothing while the preview is on top.
		assertEquals(Collections.emptyList(), unity.take());
		TestSupport.tap(preview, 40, 100);
		TestSupport.idle(500);
		// Y is flipped against the preview's height: 500 - 100 is 400.
		assertEquals(Arrays.asList("up 40,400", "tap 40,400"), unity.take());

		// The preview goes: the activity comes back with its own state and size.
		preview.onVisibilityChanged(false);
		// Hiding the preview brings back the activity's state and size with no new attach.
		assertEquals(Arrays.asList("state activity", "size 480x800"), unity.take());
		TestSupport.tap(surface, 40, 100);
		TestSupport.idle(500);
		assertEquals(Arrays.asList("up 40,700", "tap 40,700"), unity.take());

		// The last one goes: the player pauses.
		TestSupport.destroy(surface, holder);
		// With no surface left, the state becomes invisible.
		assertEquals(Collections.singletonList("state invisible"), unity.take());
	}
}
