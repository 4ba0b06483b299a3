package com.chance.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chance.listener.AdListener;

/**
 * Stand-in for the Chance ad SDK's interstitial (no network): a load is filled on the main
 * looper, and the float view is a solid green area over the activity.
 */
public class InterstitialAd {
	private AdListener listener = null;
	private View floatView = null;

	public InterstitialAd(Activity activity) {}

	public void setPlacementID(String placementId) {}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public void donotReloadAfterClose() {}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onReceiveAd();
			}
		});
	}

	public void showFloatView(Activity a) {
		if (floatView == null) {
			floatView = new View(a);
			floatView.setBackgroundColor(Color.rgb(40, 160, 60));
			a.addContentView(floatView, new FrameLayout.LayoutParams(320, 50));
		}
		floatView.setVisibility(View.VISIBLE);
		listener.onPresentScreen();
	}

	public void destroy() {
		if (floatView != null) {
			((ViewGroup) floatView.getParent()).removeView(floatView);
			floatView = null;
		}
	}
}
