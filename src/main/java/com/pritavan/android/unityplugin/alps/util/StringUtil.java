/*
 * Packs several strings into one as "count:len1:...:lenN:" followed by the strings joined
 * together; decode splits that back by the lengths, so the strings may themselves contain colons.
 */
package com.pritavan.android.unityplugin.alps.util;

public class StringUtil {

	/**
	 * Example: "2:3:2:a:bcd" reads count 2 and lengths 3 and 2, leaves position at 6, and yields
	 * "a:b" and "cd"; input without a colon comes back as a one-element array.
	 */
	public static String[] decode (String in) {
		if (in == null) return new String[0];
		int separator = in.indexOf(':');
		if (separator == -1) return new String[] {in};
		int count = Integer.parseInt(in.substring(0, separator));
		String[] out = new String[count];
		int[] lengths = new int[count];
		int position = separator + 1;
		for (int i = 0; i < count; i ++) {
			separator = in.indexOf(':', position);
			lengths[i] = Integer.parseInt(in.substring(position, separator));
			position = separator + 1;
		}
		for (int i = 0; i < count; i ++) {
			out[i] = in.substring(position, position + lengths[i]);
			position += lengths[i];
		}
		return out;
	}

	private static StringBuilder builder = new StringBuilder();

	/**
	 * Replaces null entries in the caller's array with "null"; a single argument with no colon
	 * returns unencoded.
	 * Shares one static builder, so concurrent calls interfere.
	 */
	public static String encode (String... in) {
		// A lone null is returned as is, and decode maps null to an empty array.
		if (in.length == 1 && (in[0] == null || in[0].indexOf(':') == -1)) return in[0];
		for (int i = 0; i < in.length; i ++) {
			if (in[i] == null) in[i] = "null";
		}
		builder.setLength(0);
		builder.append(in.length);
		builder.append(':');
		for (String inTemp : in) {
			builder.append(inTemp.length());
			builder.append(':');
		}
		for (String inTemp : in) {
			builder.append(inTemp);
		}
		return builder.toString();
	}
}
