/*
 * A FrameLayout that hosts one banner ad, with its unit id and size read as raw strings from XML
 * attributes in a custom namespace. Building the view initializes the ads library with the app id
 * taken from a string resource, and throws if that resource is missing. Each attach to a window
 * builds a fresh AdView, wires its events to the shared callback, adds it and requests an ad.
 * Detaching removes the AdView and destroys it.
 */
package com.pritavan.android.unityplugin.alps.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;

public class AdMobView extends FrameLayout {

	private String adUnitId;
	private AdSize adSize;

	private AdView adView;

	public AdMobView(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public AdMobView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public AdMobView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	/**
	 * attrs is null for the single-argument constructor, which leaves no ad unit id and the
	 * default size.
	 */
	private void initAttributes(Context context, AttributeSet attrs) {

		// The resource is looked up by name at runtime. getIdentifier returns 0 when no such
		// string exists, which the next check turns into an exception.
		int admobAppId = context.getResources().getIdentifier("alps_admob_app_id", "string", context.getApplicationContext().getPackageName());
		if (admobAppId == 0) {
			throw new RuntimeException("alps_admob_app_id hasn't been defined !");
		}

		MobileAds.initialize(context, context.getResources().getString(admobAppId));

		// Read as a plain string, so this is null when the attribute is absent.
		adUnitId = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/com.pritavan.android.unityplugin.alps.admob", "adUnitId");

		// This default stays when the size name is missing or matches no constant.
		adSize = AdSize.SMART_BANNER;

		String adSizeName = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/com.pritavan.android.unityplugin.alps.admob", "adSize");

		// Resolve the size attribute by matching it against the AdSize constant names
		Field[] constants = AdSize.class.getDeclaredFields();
		// Scans the static AdSize fields for a matching name. For example, adSize="BANNER" matches
		// the field BANNER, and get(null) reads that static value. Fields of other types are
		// skipped, and an unknown name such as "HUGE" leaves SMART_BANNER.
		for (Field constant : constants) {
			if (constant.getType() == AdSize.class) {
				if (constant.getName().equals(adSizeName)) {
					try {
						adSize = (AdSize) constant.get(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Clears any child left over, so at most one banner is present after each attach.
		removeAllViews();

		adView = new AdView(getContext());
		adView.setAdSize(adSize);
		adView.setAdUnitId(adUnitId);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobClosed(adUnitId);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobFailedToLoad(adUnitId, errorCode);
			}

			@Override
			public void onAdLeftApplication() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLeftApplication(adUnitId);
			}

			@Override
			public void onAdLoaded() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLoaded(adUnitId);
			}

			@Override
			public void onAdOpened() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobOpened(adUnitId);
			}
		});

		// The AdView is added before loadAd is called, so it is already in the layout when the
		// request starts.
		addView(adView);

		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		removeAllViews();

		// adView is only assigned in onAttachedToWindow, so it stays null if the view was never
		// attached.
		if (adView != null) {
			adView.destroy();
		}
	}
}
