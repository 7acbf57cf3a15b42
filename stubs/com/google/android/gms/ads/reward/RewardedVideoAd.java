/*
 * Stand-in for the ads SDK's rewarded video ad (no ad service is rebuilt here): a load gives a
 * video at once; show, when loaded, plays it through as if watched to the end (opened, started,
 * completed, rewarded, closed), and the video is used up. The reward is a plain one: type
 * "reward", amount 1.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

	public static final String REWARD_TYPE = "reward";
	public static final int REWARD_AMOUNT = 1;

	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		loaded = true;
		if (listener != null) {
			listener.onRewardedVideoAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Plays through at once; the SDK waits for the viewer.
	 */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewardedVideoCompleted();
			listener.onRewarded(new RewardItem(REWARD_TYPE, REWARD_AMOUNT));
			listener.onRewardedVideoAdClosed();
		}
	}

	public void destroy(Context context) {
		listener = null;
		loaded = false;
	}
}
