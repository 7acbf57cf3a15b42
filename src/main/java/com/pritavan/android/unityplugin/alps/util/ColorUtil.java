/*
 * Integer arithmetic on packed 32-bit colors, done one byte at a time.
 */
package com.pritavan.android.unityplugin.alps.util;

public class ColorUtil {
	public static int getColorWithAlpha (int color, int alpha) {
		// The low byte of alpha replaces the top byte: alpha 0x80 on 0x12345678 gives 0x80345678.
		return ((alpha << 24) & 0xFF000000) | (color & 0x00FFFFFF);
	}

	public static int mix (int color1, int color2, float ratio) {
		// ratio weights color1 and 1 - ratio weights color2 in each byte; 0.25 between bytes 0xFF
		// and 0x00 truncates 63.75 to 63.
		float splitRatio = 1 - ratio;
		int r = (int)(ratio * (color1 & 0xFF) + splitRatio * (color2 & 0xFF)) & 0xFF;
		int g = (int)(ratio * ((color1 >> 8) & 0xFF) + splitRatio * ((color2 >> 8) & 0xFF)) & 0xFF;
		int b = (int)(ratio * ((color1 >> 16) & 0xFF) + splitRatio * ((color2 >> 16) & 0xFF)) & 0xFF;
		int a = (int)(ratio * ((color1 >> 24) & 0xFF) + splitRatio * ((color2 >> 24) & 0xFF)) & 0xFF;
		int color = a;
		color = (color << 8) | b;
		color = (color << 8) | g;
		color = (color << 8) | r;
		return color;
	}

}
