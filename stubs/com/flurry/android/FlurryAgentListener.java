package com.flurry.android;

/** Stand-in for Flurry's session listener. */
public interface FlurryAgentListener {
	void onSessionStarted();
}
