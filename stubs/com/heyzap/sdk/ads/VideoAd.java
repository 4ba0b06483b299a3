package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for Heyzap's video ad: a fetch is filled on the main looper, a display uses it up. */
public class VideoAd {
	private static boolean available = false;
	static HeyzapAds.OnStatusListener listener = null;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener l) {
		listener = l;
	}

	public static void fetch() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				available = true;
			}
		});
	}

	public static boolean isAvailable() {
		return available;
	}

	public static void display(Activity activity) {
		if (available) {
			available = false;
			Log.i("VideoAd", "display");
		}
	}
}
