package com.chartboost.sdk.InPlay;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Chartboost's InPlay ads (no network): a cache request is filled on the main
 * looper, and the ad's app icon is a solid orange square.
 */
public class CBInPlay {
	private static final Map<String, CBInPlay> cached = new HashMap<>();
	private final String location;

	private CBInPlay(String location) {
		this.location = location;
	}

	public static void cacheInPlay(final String location) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				cached.put(location, new CBInPlay(location));
			}
		});
	}

	public static boolean hasInPlay(String location) {
		return cached.containsKey(location);
	}

	/** Takes the cached ad out of the cache; null when none is cached. */
	public static CBInPlay getInPlay(String location) {
		return cached.remove(location);
	}

	public Bitmap getAppIcon() {
		Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		icon.eraseColor(Color.rgb(255, 140, 0));
		return icon;
	}

	public void show() {
		Log.i("CBInPlay", "show " + location);
	}

	public void click() {
		Log.i("CBInPlay", "click " + location);
	}
}
