/*
 * Stand-in for the ads SDK's reward (no ad service is rebuilt here): the type and amount that a
 * watched video gives.
 */
package com.google.android.gms.ads.reward;

/**
 * The SDK's is an interface.
 */
public class RewardItem {

	private final String type;
	private final int amount;

	public RewardItem(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public String getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}
}
