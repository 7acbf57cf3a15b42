/*
 * Checks that ColorView paints its colour over the checker drawable by drawing the view into a
 * 100x60 bitmap with native graphics and reading pixels. An opaque colour must appear unchanged at
 * the centre, with black at the edge stroke. A half-transparent red must blend over the checker
 * grey by its alpha.
 */
package com.pritavan.android.unityplugin.alps.preferences.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The colour swatch over the checker drawable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorViewTest {

	/** The one colour of src/main/res/drawable/alps_checker.png. */
	private static final int CHECKER = 0xFFC0C0C0;

	@Test
	public void swatchDrawsItsColourOverTheChecker() {
		ColorView view = new ColorView(RuntimeEnvironment.getApplication());
		// Gives the view the same 100x60 bounds as the bitmap, so (50,30) is its centre.
		view.layout(0, 0, 100, 60);

		Bitmap opaque = draw(view, 0xFF2060A0);
		assertEquals(0xFF2060A0, opaque.getPixel(50, 30));
		// The black stroke is 3 px wide, centred 1 px in from the edge.
		assertEquals(0xFF000000, opaque.getPixel(1, 30));

		int half = 0x80FF0000;
		int centre = draw(view, half).getPixel(50, 30);
		// 0x80 / 255 is about 0.502.
		float alpha = Color.alpha(half) / 255f;
		// Red expects 255 * 0.502 + 192 * 0.498, about 223.6; green and blue each expect about
		// 95.6.
		assertChannel(Color.red(half) * alpha + Color.red(CHECKER) * (1 - alpha), Color.red(centre));
		assertChannel(Color.green(half) * alpha + Color.green(CHECKER) * (1 - alpha), Color.green(centre));
		assertChannel(Color.blue(half) * alpha + Color.blue(CHECKER) * (1 - alpha), Color.blue(centre));
		// The opaque checker makes the blended result opaque.
		assertEquals(0xFF, Color.alpha(centre));
	}

	private static Bitmap draw(ColorView view, int color) {
		view.setColor(color);
		Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static void assertChannel(float expected, int actual) {
		// Allows 2 levels for rounding in the blend.
		assertTrue("expected about " + expected + ", got " + actual, Math.abs(expected - actual) <= 2);
	}
}
