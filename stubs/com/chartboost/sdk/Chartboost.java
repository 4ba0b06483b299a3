package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost ad SDK (no network): every interstitial request is filled on the
 * main looper, and a shown ad stays showing until the back key closes it.
 */
public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Set<String> cached = new HashSet<>();
	private static ChartboostDelegate delegate = null;
	private static String showing = null;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.i(TAG, "start " + appId);
		cached.clear();
		showing = null;
	}

	/**
	 * Sets nothing in this stub; Chartboost uses the level to filter its own log output.
	 */
	public static void setLoggingLevel(CBLogging.Level level) {}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	public static void onCreate(Activity activity) { Log.i(TAG, "onCreate"); }

	public static void onStart(Activity activity) { Log.i(TAG, "onStart"); }

	public static void onResume(Activity activity) { Log.i(TAG, "onResume"); }

	public static void onPause(Activity activity) { Log.i(TAG, "onPause"); }

	public static void onStop(Activity activity) { Log.i(TAG, "onStop"); }

	public static void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }

	/**
	 * Every request succeeds here after one looper pass, unlike Chartboost, which can report
	 * didFailToLoadInterstitial.
	 */
	public static void cacheInterstitial(final String location) {
		if (!delegate.shouldRequestInterstitial(location)) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				cached.add(location);
				delegate.didCacheInterstitial(location);
			}
		});
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (!cached.contains(location) || !delegate.shouldDisplayInterstitial(location)) {
			return;
		}
		cached.remove(location);
		showing = location;
		delegate.didDisplayInterstitial(location);
	}

	/** Closes a showing interstitial and reports that it took the back key. */
	public static boolean onBackPressed() {
		if (showing == null) {
			return false;
		}
		String location = showing;
		showing = null;
		delegate.didDismissInterstitial(location);
		delegate.didCloseInterstitial(location);
		return true;
	}
}
