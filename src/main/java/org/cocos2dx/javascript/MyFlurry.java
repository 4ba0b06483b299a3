/*
 * Starts Flurry analytics with the key from string resources and tracks whether a session is open.
 * A session opens when onStart is forwarded and Flurry then reports onSessionStarted, and onStop
 * closes it. Each LogEvent overload drops its event while no session is open, so events logged
 * before onSessionStarted or after onStop are lost.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.AFaBeiTe.TumorDoctors.R;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

import java.util.Map;

public class MyFlurry implements FlurryAgentListener {
	
	private Activity app = null;
	private boolean mIsSessionStarted = false;

	public MyFlurry(Activity p) {
		app = p;
		
        FlurryAgent.init(app, app.getResources().getText(R.string.flurry_key).toString());
        FlurryAgent.setFlurryAgentListener(this);

	}
	
	public void onStart() {
		FlurryAgent.onStartSession(app);
	}
	
	public void onStop() {
		FlurryAgent.onEndSession(app);
		mIsSessionStarted = false;
	}

	@Override
	public void onSessionStarted() {
		mIsSessionStarted = true;
	}
	
	public void LogEvent(String eventId) {
		if (mIsSessionStarted)
			FlurryAgent.logEvent(eventId);
	}
	
	public void LogEvent(String eventId, boolean timed) {
		if (mIsSessionStarted)
			FlurryAgent.logEvent(eventId, timed);
	}

	public void LogEvent(String eventId, Map<String, String> parameters) {
		if (mIsSessionStarted)
			FlurryAgent.logEvent(eventId, parameters);
	}
	
	public void LogEvent(String eventId, Map<String, String> parameters, boolean timed) {
		if (mIsSessionStarted)
			FlurryAgent.logEvent(eventId, parameters, timed);
	}
}
