package com.pritavan.android.unityplugin.alps.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The key lists passed between Unity and Java, and the colour helpers. */
public class UtilTest {

	@Test
	public void keyListsComeBackFromEncodeThroughDecode() {
		// Covers an empty key, a colon inside a key and an empty list.
		String[][] lists = {{"scrolling", "inertia", ""}, {"inertia"}, {"a:b"}, {}};
		for (String[] keys : lists) {
			assertArrayEquals(keys, StringUtil.decode(StringUtil.encode(keys)));
		}
		assertEquals(0, StringUtil.decode(null).length);
	}

	/**
	 * Alpha: 0xFF*0.25 + 0x80*0.75 = 159.75, truncated to 0x9F.
	 */
	@Test
	public void colorsTakeAlphaAndMixByRatio() {
		// Only the low 8 bits of alpha count.
		assertEquals(0x80345678, ColorUtil.getColorWithAlpha(0x12345678, 0x180));
		// The ratio weights the first colour, and each channel is truncated.
		assertEquals(0x9F502814, ColorUtil.mix(0xFF804020, 0x80402010, 0.25f));
	}
}
