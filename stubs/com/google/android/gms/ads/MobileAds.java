/*
 * Stand-in for the ads SDK's entry point (no ad service is rebuilt here): there is no service to
 * set up, and the rewarded video ad is one instance for the process.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

	private static RewardedVideoAd rewardedVideoAd;

	/**
	 * Does nothing, unlike the SDK's initialize.
	 */
	public static void initialize(Context context, String appId) {
	}

	public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		if (rewardedVideoAd == null) {
			rewardedVideoAd = new RewardedVideoAd();
		}
		return rewardedVideoAd;
	}
}
