package com.heyzap.sdk.ads;

/** Stand-in for Heyzap's rewarded ad; only its listeners are set here. */
public class IncentivizedAd {
	static HeyzapAds.OnStatusListener listener = null;
	static HeyzapAds.OnIncentiveResultListener resultListener = null;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener l) {
		listener = l;
	}

	public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener l) {
		resultListener = l;
	}
}
