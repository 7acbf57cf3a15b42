package com.pritavan.android.unityplugin.alps.app;

public final class R {
	private R() {}

	public static final class array {
		private array() {}

		public static final int scrolling_types = 0x7f010000;
	}

	public static final class bool {
		private bool() {}

		public static final int alps_config_start_with_activity = 0x7f030001;
	}

	public static final class id {
		private id() {}

		public static final int alps_id_activity_button_settings = 0x7f070008;

		public static final int alps_id_activity_button_wallpaper = 0x7f070009;

		public static final int alps_id_activity_surface = 0x7f07000a;

		public static final int alps_id_activity_title = 0x7f07000b;

		public static final int alps_id_preference_surface = 0x7f07000c;
	}

	public static final class layout {
		private layout() {}

		public static final int alps_activity_layout = 0x7f090000;

		public static final int alps_preference_activity_layout = 0x7f090002;

		public static final int alps_preference_activity_layout_pro = 0x7f090003;
	}

	public static final class string {
		private string() {}

		public static final int alps_admob_app_id = 0x7f0b0000;

		public static final int live_wallpaper = 0x7f0b0015;

		public static final int settings = 0x7f0b001e;
	}

	public static final class style {
		private style() {}

		public static final int alps_preferences_theme = 0x7f0c0010;
	}

	public static final class xml {
		private xml() {}

		public static final int alps_preferences = 0x7f0e0000;

		public static final int alps_preferences_pro = 0x7f0e0001;
	}
}
