package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK (no network): a session start is reported to the listener
 * at once, and each event is logged with its parameters under this class's name.
 */
public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static FlurryAgentListener listener = null;

	public static void init(Context context, String apiKey) {
		Log.i(TAG, "init " + apiKey);
	}

	public static void setFlurryAgentListener(FlurryAgentListener l) {
		listener = l;
	}

	public static void onStartSession(Context context) {
		Log.i(TAG, "onStartSession");
		if (listener != null) {
			listener.onSessionStarted();
		}
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}

	public static void logEvent(String eventId) {
		logEvent(eventId, null, false);
	}

	public static void logEvent(String eventId, boolean timed) {
		logEvent(eventId, null, timed);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		logEvent(eventId, parameters, false);
	}

	public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
		Log.i(TAG, "logEvent " + eventId + (parameters != null ? " " + parameters : "") + (timed ? " timed" : ""));
	}
}
