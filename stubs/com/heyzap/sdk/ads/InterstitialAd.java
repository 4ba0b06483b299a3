package com.heyzap.sdk.ads;

/** Stand-in for Heyzap's interstitial ad; only its listener is set here. */
public class InterstitialAd {
	static HeyzapAds.OnStatusListener listener = null;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener l) {
		listener = l;
	}
}
