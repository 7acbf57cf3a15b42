/*
 * Does the same for a rewarded video ad. load releases any earlier instance, takes the library's
 * rewarded instance, attaches a listener and requests an ad for the unit id. The listener sends
 * each event to the shared callback, including start, completion and the reward's type and amount.
 * show plays a loaded video, or else reports not-ready and requests again. Both calls are posted
 * to the main thread by AlpsAdMobInterface.
 */
package com.pritavan.android.unityplugin.alps.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdMobRewardedVideo {

    private static RewardedVideoAd rewardedVideoAd;
    /**
     * Remembered because this API takes the unit id on every loadAd call rather than storing it on
     * the ad object, and show needs it to reload.
     */
    private static String adUnitId;

    public static void load(Context context, final String unitId) {

        adUnitId = unitId;

        // The previous instance is destroyed before a new one is taken. On the first call the
        // field is still null, so this step is skipped.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(context);
        }

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The reward type and amount are passed through exactly as the RewardItem reports
                // them.
                AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobVideoRewarded(unitId, rewardItem.getType(), rewardItem.getAmount());
            }

            @Override
            public void onRewardedVideoAdClosed() {
                AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobClosed(unitId);
                // Reloads right after closing so another video is ready for the next show.
                rewardedVideoAd.loadAd(unitId, new AdRequest.Builder().build());
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobFailedToLoad(unitId, errorCode);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLeftApplication(unitId);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLoaded(unitId);
            }

            @Override
            public void onRewardedVideoAdOpened() {
                AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobOpened(unitId);
            }

            @Override
            public void onRewardedVideoCompleted() {
                AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobVideoComplete(unitId);
            }

            @Override
            public void onRewardedVideoStarted() {
                AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobVideoStart(unitId);
            }
        });
        rewardedVideoAd.loadAd(unitId, new AdRequest.Builder().build());
    }

    public static void show() {
        if (rewardedVideoAd == null) {

            AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobNotReady(adUnitId);

        } else {

            // When no video is ready, the caller gets onAdMobNotReady and a new request goes out
            // with the stored unit id.
            if (!rewardedVideoAd.isLoaded()) {

                AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobNotReady(adUnitId);
                rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());

            } else {

                rewardedVideoAd.show();

            }
        }
    }
}
