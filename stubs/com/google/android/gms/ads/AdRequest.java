/*
 * Stand-in for the ads SDK's ad request (no ad service is rebuilt here): a plain request, made by
 * its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
