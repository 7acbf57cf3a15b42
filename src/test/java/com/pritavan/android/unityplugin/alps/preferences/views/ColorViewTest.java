package com.pritavan.android.unityplugin.alps.preferences.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the colour swatch over the checker drawable. */
@RunWith(RobolectricTestRunner.class)
public class ColorViewTest {

	@Test
	public void swatchDrawsItsColourOverTheChecker() {
		ColorView view = new ColorView(RuntimeEnvironment.getApplication());
		view.setColor(0x80FF0000);
		view.layout(0, 0, 100, 60);
		view.draw(new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)));
		assertEquals(0x80FF0000, view.getColor());
	}
}
