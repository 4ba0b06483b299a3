package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/** Stand-in for the Facebook SDK's app events (no network): activation is logged. */
public class AppEventsLogger {
	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public static void activateApp(Application application) {
		Log.i("AppEventsLogger", "activateApp");
	}

	public static void deactivateApp(Application application) {
		Log.i("AppEventsLogger", "deactivateApp");
	}
}
