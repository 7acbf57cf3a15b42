/*
 * A static entry point that holds the application context and a main-looper Handler.
 * adMobInitialize must run first: the load and show methods use handler and context, which are
 * unset until then. Each load or show request is posted to the main thread and handed to
 * AdMobInterstitial or AdMobRewardedVideo. All ad events come back through callback, which does
 * nothing until setAlpsAdMobCallback replaces it.
 */
package com.pritavan.android.unityplugin.alps.admob;

import android.content.Context;
import android.os.Handler;

import com.pritavan.android.unityplugin.alps.AlpsInterface;
import com.google.android.gms.ads.MobileAds;

public class AlpsAdMobInterface {

	private static Context context;
	private static Handler handler;

	/**
	 * A no-op default, so the ad classes can call getAlpsAdMobCallback() without a null check
	 * before any real callback has been set.
	 */
	private static AlpsAdMobCallback callback = new AlpsAdMobCallback() {
		@Override
		public void onAdMobClosed(String adUnitId) {}

		@Override
		public void onAdMobFailedToLoad(String adUnitId, int errorCode) {}

		@Override
		public void onAdMobLeftApplication(String adUnitId) {}

		@Override
		public void onAdMobLoaded(String adUnitId) {}

		@Override
		public void onAdMobNotReady(String adUnitId) {}

		@Override
		public void onAdMobOpened(String adUnitId) {}

		@Override
		public void onAdMobVideoComplete(String adUnitId) {}

		@Override
		public void onAdMobVideoRewarded(String adUnitId, String type, int amount) {}

		@Override
		public void onAdMobVideoStart(String adUnitId) {}
	};

	public static void adMobInitialize() {

		context = AlpsInterface.getApplicationContext();
		// Bound to the main looper, so posted runnables run on the UI thread no matter which
		// thread calls these methods.
		handler = new Handler(context.getMainLooper());

		// Checked before posting, so a missing resource throws in the caller's thread right away
		// instead of later on the main thread.
		final int admobAppId = context.getResources().getIdentifier("alps_admob_app_id", "string", context.getPackageName());

		if (admobAppId == 0) {
			throw new RuntimeException("alps_admob_app_id hasn't been defined !");
		}

		handler.post(new Runnable() {
			@Override
			public void run() {
				MobileAds.initialize(context, context.getString(admobAppId));
			}
		});
	}

	public static void adMobLoadInterstitialAd(final String unitId) {

		// A Handler runs its posts in order, so a load requested after adMobInitialize runs after
		// the posted MobileAds.initialize.
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdMobInterstitial.load(context, unitId);
			}
		});
	}

	public static void adMobLoadRewardedVideoAd(final String unitId) {

	    handler.post(new Runnable() {
	        @Override
            public void run() {
	            AdMobRewardedVideo.load(context, unitId);
            }
        });
    }

	public static void adMobShowInterstitial() {

	    handler.post(new Runnable() {
            @Override
            public void run() {
                // show checks readiness itself and reports onAdMobNotReady when there is nothing
                // to display.
                AdMobInterstitial.show();
            }
        });


	}

	public static void adMobShowRewardedVideo() {

	    handler.post(new Runnable() {
	        @Override
            public void run() {
	            AdMobRewardedVideo.show();
            }
        });
    }

	public static AlpsAdMobCallback getAlpsAdMobCallback() {
		return callback;
	}

	public static void setAlpsAdMobCallback(AlpsAdMobCallback alpsAdMobCallback) {
		// Replaces the default. Events from every ad class go to whichever callback was set last.
		callback = alpsAdMobCallback;
	}

	/**
	 * Every event carries the ad unit id. Within these classes, onAdMobNotReady is raised only
	 * from the show methods, and the video start, complete and reward events only from
	 * AdMobRewardedVideo.
	 */
	public interface AlpsAdMobCallback {

		public void onAdMobClosed(String adUnitId);

		public void onAdMobFailedToLoad(String adUnitId, int errorCode);

		public void onAdMobLeftApplication(String adUnitId);

		public void onAdMobLoaded(String adUnitId);

		public void onAdMobNotReady(String adUnitId);

		public void onAdMobOpened(String adUnitId);

		public void onAdMobVideoComplete(String adUnitId);

		public void onAdMobVideoRewarded(String adUnitId, String type, int amount);

		public void onAdMobVideoStart(String adUnitId);
	}
}
