/*
 * Keeps one interstitial ad in static state: load creates it, sends every listener event on to the
 * shared callback under the given unit id, and starts the first request. show either displays a
 * loaded ad or reports not-ready and requests another. AlpsAdMobInterface posts both calls to its
 * main-thread handler.
 */
package com.pritavan.android.unityplugin.alps.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial {

	/**
	 * There is one shared instance, and each load replaces it, so only the unit id passed most
	 * recently can be shown.
	 */
	private static InterstitialAd interstitialAd;
	private static String adUnitId;

	public static void load(Context context, final String unitId) {

		// Kept for show, which reports this id when no ad exists yet.
		adUnitId = unitId;

		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(unitId);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobClosed(unitId);
				// Requests the next ad as soon as one closes, so a later show finds it loaded.
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobFailedToLoad(unitId, errorCode);
			}

			@Override
			public void onAdLeftApplication() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLeftApplication(unitId);
			}

			@Override
			public void onAdLoaded() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLoaded(unitId);
			}

			@Override
			public void onAdOpened() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobOpened(unitId);
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public static void show() {
		if (interstitialAd == null) {

			AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobNotReady(adUnitId);

		} else {

			// The ad is not loaded yet, for example because a request is still pending or failed.
			// The caller is told, and a fresh request is made so a later show can succeed.
			if (!interstitialAd.isLoaded()) {

				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobNotReady(adUnitId);
				interstitialAd.loadAd(new AdRequest.Builder().build());

			} else {

				interstitialAd.show();

			}
		}
	}
}
