package com.pritavan.android.unityplugin.alps.admob;

public final class R {
	private R() {}

	public static final class attr {
		private attr() {}

		public static final int adSize = 0x7f020000;

		public static final int adUnitId = 0x7f020002;
	}

	public static final class styleable {
		private styleable() {}

		public static final int[] AdMobViewAttributes = {0x7f020000, 0x7f020002};

		public static final int AdMobViewAttributes_adSize = 0x00000000;

		public static final int AdMobViewAttributes_adUnitId = 0x00000001;
	}
}
