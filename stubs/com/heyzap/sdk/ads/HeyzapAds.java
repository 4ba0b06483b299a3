package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Heyzap ad SDK (no network): start only logs, the ads live in the other classes. */
public class HeyzapAds {
	public static void start(String publisherId, Activity activity) {
		Log.i("HeyzapAds", "start " + publisherId);
	}

	public interface OnStatusListener {
		void onAvailable(String tag);
		void onFailedToFetch(String tag);
		void onShow(String tag);
		void onFailedToShow(String tag);
		void onClick(String tag);
		void onHide(String tag);
		void onAudioStarted();
		void onAudioFinished();
	}

	public interface OnIncentiveResultListener {
		void onComplete(String tag);
		void onIncomplete(String tag);
	}
}
