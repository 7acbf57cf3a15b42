/*
 * Drives the AdMob statics the way the Unity scripts call them, and checks the order of the events
 * they report back. A callback turns each event into a short line in heard, and take idles the
 * main looper before draining it, so each assertion sees just the events since the previous take.
 * The interstitial and rewarded-video test attaches a player surface before adMobInitialize. The
 * banner test needs no surface, because the view loads its ad when it is added to a window.
 */
package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pritavan.android.unityplugin.alps.admob.AdMobView;
import com.pritavan.android.unityplugin.alps.admob.AlpsAdMobInterface;
import com.pritavan.android.unityplugin.alps.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Interstitials, rewarded videos and the banner view, as the Unity scripts use them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Shared by every callback below and emptied only by take, with lines kept in arrival order.
	 */
	private final List<String> heard = new ArrayList<>();

	/**
	 * Each line holds the event and the ad unit id. The reward line holds type and amount instead
	 * of the unit id, and the failure line leaves out the error code.
	 */
	private final AlpsAdMobInterface.AlpsAdMobCallback unity = new AlpsAdMobInterface.AlpsAdMobCallback() {
		@Override public void onAdMobClosed(String adUnitId) { heard.add("closed " + adUnitId); }
		@Override public void onAdMobFailedToLoad(String adUnitId, int errorCode) { heard.add("failed " + adUnitId); }
		@Override public void onAdMobLeftApplication(String adUnitId) { heard.add("left " + adUnitId); }
		@Override public void onAdMobLoaded(String adUnitId) { heard.add("loaded " + adUnitId); }
		@Override public void onAdMobNotReady(String adUnitId) { heard.add("not ready " + adUnitId); }
		@Override public void onAdMobOpened(String adUnitId) { heard.add("opened " + adUnitId); }
		@Override public void onAdMobVideoComplete(String adUnitId) { heard.add("completed " + adUnitId); }
		@Override public void onAdMobVideoRewarded(String adUnitId, String type, int amount) { heard.add("rewarded " + type + " " + amount); }
		@Override public void onAdMobVideoStart(String adUnitId) { heard.add("started " + adUnitId); }
	};

	/** Runs what the calls posted to the main looper, and hands back what was heard. */
	private List<String> take() {
		// Events arrive through work posted to the main looper, so the idle comes before the copy.
		// Copying before clearing hands back a list that later events don't touch.
		ShadowLooper.idleMainLooper();
		List<String> taken = new ArrayList<>(heard);
		heard.clear();
		return taken;
	}

	@Test
	public void interstitialAndRewardedVideoLoadShowAndReload() {
		// adMobInitialize reads the context of the player, which an attached surface starts.
		AlpsActivity activity = Robolectric.setupActivity(AlpsActivity.class);
		TestSupport.attach((SurfaceView) activity.findViewById(R.id.alps_id_activity_surface), 480, 800);
		AlpsAdMobInterface.setAlpsAdMobCallback(unity);
		AlpsAdMobInterface.adMobInitialize();

		// Shown before any load, the plug-in reports not ready with a null unit id.
		AlpsAdMobInterface.adMobShowInterstitial();
		assertEquals(Collections.singletonList("not ready null"), take());
		AlpsAdMobInterface.adMobLoadInterstitialAd("unit-i");
		assertEquals(Collections.singletonList("loaded unit-i"), take());
		AlpsAdMobInterface.adMobShowInterstitial();
		// One show runs the ad through to its close, and the close loads the same unit again,
		// which gives the second loaded line.
		assertEquals(Arrays.asList("opened unit-i", "closed unit-i", "loaded unit-i"), take());

		AlpsAdMobInterface.adMobShowRewardedVideo();
		assertEquals(Collections.singletonList("not ready null"), take());
		AlpsAdMobInterface.adMobLoadRewardedVideoAd("unit-r");
		assertEquals(Collections.singletonList("loaded unit-r"), take());
		// The rewarded video adds start, complete and reward between open and close, and it also
		// reloads its unit after closing.
		AlpsAdMobInterface.adMobShowRewardedVideo();
		assertEquals(Arrays.asList("opened unit-r", "started unit-r", "completed unit-r",
				"rewarded reward 1", "closed unit-r", "loaded unit-r"), take());
	}

	@Test
	public void bannerPlacedByALayoutHoldsOneAdWhileAttached() {
		AlpsAdMobInterface.setAlpsAdMobCallback(unity);
		// A plain Activity with an empty root, because the banner needs no player surface.
		Activity activity = Robolectric.setupActivity(Activity.class);
		FrameLayout root = new FrameLayout(activity);
		activity.setContentView(root);
		ShadowLooper.idleMainLooper();
		// Inflated with attachToRoot false, so the banner is not yet in the window and has loaded
		// nothing.
		AdMobView banner = (AdMobView) LayoutInflater.from(activity).inflate(
				activity.getResources().getIdentifier("alps_test_banner", "layout", activity.getPackageName()), root, false);
		// The layout's attributes set the size, which is read here from the private adSize field.
		assertSame(AdSize.BANNER, ReflectionHelpers.getField(banner, "adSize"));
		// Made in code, with no attributes, it takes the smart banner.
		assertSame(AdSize.SMART_BANNER, ReflectionHelpers.getField(new AdMobView(activity), "adSize"));

		// Two rounds show that a detach empties the view. A second attach then again holds exactly
		// one AdView and loads unit-b once more, instead of adding a second child.
		for (int attach = 0; attach < 2; attach++) {
			root.addView(banner);
			assertEquals(1, banner.getChildCount());
			assertEquals(AdView.class, banner.getChildAt(0).getClass());
			assertEquals(Collections.singletonList("loaded unit-b"), take());
			root.removeView(banner);
			assertEquals(0, banner.getChildCount());
		}
	}
}
