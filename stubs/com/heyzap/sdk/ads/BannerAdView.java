package com.heyzap.sdk.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Stand-in for Heyzap's banner (no network): a loaded banner is a solid blue area. */
public class BannerAdView extends View {
	public BannerAdView(Activity activity) {
		super(activity);
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				setBackgroundColor(Color.rgb(30, 90, 200));
			}
		});
	}
}
