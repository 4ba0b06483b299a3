package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for Tencent's interstitial ad (no network): a load is filled on the main looper. */
public class InterstitialAD {
	private final String posId;
	private AbstractInterstitialADListener listener = null;
	private boolean loaded = false;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.posId = posId;
	}

	public void setADListener(AbstractInterstitialADListener l) {
		listener = l;
	}

	/**
	 * Every load succeeds here; Tencent's SDK loads over the network and can report onNoAD.
	 */
	public void loadAD() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				listener.onADReceive();
			}
		});
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("InterstitialAD", "show " + posId);
		}
	}
}
