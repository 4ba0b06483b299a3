package com.chance.listener;

import com.chance.exception.PBException;

/** Stand-in for the Chance ad SDK's listener. */
public interface AdListener {
	void onReceiveAd();

	void onFailedToReceiveAd(PBException e);

	void onPresentScreen();

	void onDismissScreen();
}
