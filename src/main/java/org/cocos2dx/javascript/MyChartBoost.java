/*
 * Bridges Chartboost ads to the game. The constructor starts the SDK with the app id and signature
 * from string resources, installs a logging delegate, and caches an interstitial for "Leaderboard"
 * and an in-play ad for "Game Over". The activity's lifecycle events must be forwarded to the
 * matching onX methods, which pass them on to Chartboost. showFullScreenAd shows the cached
 * interstitial. showInGameAd puts the in-play ad's icon into an ImageView kept per id in adMap,
 * and hideInGameAd hides that view again. Only didDisplayInterstitial reports back to the game, by
 * running onAdPlayed in JavaScript.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.AFaBeiTe.TumorDoctors.R;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.InPlay.CBInPlay;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashMap;
import java.util.Map;

public class MyChartBoost
{
	/**
	 * Static, so every instance uses the activity passed to the most recently constructed one.
	 */
	private static Activity app = null;
	private IGameCB gameCB = null;
	/**
	 * Icon views for in-play ads, keyed by the caller's id; each one is added to a layout once,
	 * then reused and switched between visible and invisible.
	 */
	private Map<String,ImageView> adMap = new HashMap<>();

	public MyChartBoost(Activity p, IGameCB cb){
		app = p;
		gameCB = cb;	
		initChartBoost();
	}
	
	public void onStart(){
		Chartboost.onStart(app);
	}
	
	public void onStop(){
		Chartboost.onStop(app);
	}
	
	public void onPause(){
		Chartboost.onPause(app);
	}
	
	public void onResume(){
		Chartboost.onResume(app);
	}
	
	/**
	 * Passes on Chartboost's answer; the if/else only turns it into a boxed Boolean.
	 */
	public Boolean onBackPressed(){
		if (Chartboost.onBackPressed()){
			return true;
		} else {
			return false;
		}
	}
	
	public void onDestroy(){
		Chartboost.onDestroy(app);
	}
	
	/**
	 * The delegate is set before onCreate and before the first cache calls, so callbacks for those
	 * loads reach it. The location names cached here must match the ones used in showFullScreenAd
	 * and showInGameAd.
	 */
	public void initChartBoost() {
		hideSystemUI(app);
		
		Chartboost.startWithAppId(app, app.getResources().getText(R.string.chartboost_app_id).toString(),
				app.getResources().getText(R.string.chartboost_signature).toString());
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setDelegate(delegate);
		Chartboost.onCreate(app);
		Chartboost.cacheInterstitial("Leaderboard");
		CBInPlay.cacheInPlay("Game Over");
	}
	
	/**
	 * Returns at once for a null activity or below Honeycomb. Otherwise it replaces the decor
	 * view's whole system UI flag value with this set.
	 */
	public static void hideSystemUI(Activity context) {
		if (context == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// immersive full-screen: stable layout, hidden navigation and status bars, sticky
			context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	/**
	 * Each should... method returns true, letting every request and display go ahead. All other
	 * callbacks except didDisplayInterstitial only log under the adTest tag.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i("adTest","SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"));
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i("adTest","SHOULD DISPLAY INTERSTITIAL '" + (location != null ? location : "null"));
			return true;	
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.i("adTest","DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
		}

		@Override
		public void didFailToLoadInterstitial(String location,CBError.CBImpressionError error) {
			Log.i("adTest","DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null") 
					+ " Error: " + error.name());
		}

		@Override
		public void didDismissInterstitial(String location) {
			Log.i("adTest","DID DISMISS INTERSTITIAL: " + (location != null ? location : "null"));
		}

		@Override
		public void didCloseInterstitial(String location) {
			Log.i("adTest","DID CLOSE INTERSTITIAL: " + (location != null ? location : "null"));
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i("adTest","DID CLICK INTERSTITIAL: " + (location != null ? location : "null"));
		}

		@Override
		public void didDisplayInterstitial(String location) {
			Log.i("adTest","DID DISPLAY INTERSTITIAL: " + (location != null ? location : "null"));
			// Runs when the interstitial actually appears, not when showFullScreenAd is called.
			gameCB.CallJs("require('GameDefine').onAdPlayed();");
		}

		@Override
		public boolean shouldRequestMoreApps(String location) {
			Log.i("adTest","SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps(String location) {
			Log.i("adTest","SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"));
			return true;
		}

		@Override
		public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
			Log.i("adTest","DID FAIL TO LOAD MOREAPPS " + (location != null ? location : "null")
					+ " Error: " + error.name());
		}

		@Override
		public void didDismissMoreApps(String location) {
			Log.i("adTest","DID DISMISS MORE APPS " + (location != null ? location : "null"));
		}

		@Override
		public void didCacheMoreApps(String location) {
			Log.i("adTest","DID CACHE MORE APPS: " + (location != null ? location : "null"));
		}

		@Override
		public void didCloseMoreApps(String location) {
			Log.i("adTest","DID CLOSE MORE APPS: " + (location != null ? location : "null"));
		}

		@Override
		public void didClickMoreApps(String location) {
			Log.i("adTest","DID CLICK MORE APPS: " + (location != null ? location : "null"));
		}

		@Override
		public void didDisplayMoreApps(String location) {
			Log.i("adTest","DID DISPLAY MORE APPS: " + (location != null ? location : "null"));
		}

		@Override
		public void didFailToRecordClick(String uri,CBError.CBClickError error) {
			Log.i("adTest","DID FAILED TO RECORD CLICK " + (uri != null ? uri : "null")
					+ ", error: " + error.name());
		}

		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			Log.i("adTest",String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", (location != null ? location : "null")));
			return true;	
		}

		@Override
		public void didCacheRewardedVideo(String location) {
			Log.i("adTest",String.format("DID CACHE REWARDED VIDEO: '%s'", (location != null ? location : "null")));
		}

		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
			Log.i("adTest",String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s",
					(location != null ? location : "null"), error.name()));
		}

		@Override
		public void didDismissRewardedVideo(String location) {
			Log.i("adTest",String.format("DID DISMISS REWARDED VIDEO '%s'", (location != null ? location : "null")));
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			Log.i("adTest",String.format("DID CLOSE REWARDED VIDEO '%s'", (location != null ? location : "null")));
		}

		@Override
		public void didClickRewardedVideo(String location) {
			Log.i("adTest",String.format("DID CLICK REWARDED VIDEO '%s'", (location != null ? location : "null")));
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			Log.i("adTest",String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d",
					(location != null ? location : "null"), reward));
		}

		@Override
		public void didDisplayRewardedVideo(String location) {
			Log.i("adTest",String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD" , location));
		}
		
		@Override
		public void willDisplayVideo(String location) {
			Log.i("adTest",String.format("WILL DISPLAY VIDEO '%s", location));	
		}
	};

	/**
	 * Returns true only if a "Leaderboard" interstitial was already cached and is now shown. It
	 * starts no caching itself, so false means nothing was ready.
	 */
	public boolean showFullScreenAd(){
		boolean ret = false;
		Log.i("adTest","ChartBoost showFullScreenAd");

		if(Chartboost.hasInterstitial("Leaderboard")){
			Chartboost.showInterstitial("Leaderboard");
			ret = true;
		} else {
			Log.i("adTest","ChartBoost No FullScreenAd Played");
		}

		return  ret;
	}

	/**
	 * Returns false and changes nothing when no "Game Over" in-play ad is cached. Otherwise the
	 * icon view for id is created and added to the layout on first use, or reused and made
	 * visible, then sized width by height and centred on (x, y).
	 */
	public boolean showInGameAd(RelativeLayout layout, String id,  int x, int y, int width, int height){
		boolean ret = false;
		Log.i("adTest","ChartBoost hasInPlay:" + CBInPlay.hasInPlay("Game Over"));
		Log.i("adTest","ChartBoost Loading InPlay");

		final CBInPlay inPlay = CBInPlay.getInPlay("Game Over");
		Log.i("adTest","ChartBoost inPlay:" + inPlay);

		ImageView iv;
		RelativeLayout.LayoutParams params;
		if (inPlay != null) {
			if(!adMap.containsKey(id)){
				iv = new ImageView(app);
				adMap.put(id,iv);
				layout.addView(iv);
			} else {
				iv = adMap.get(id);
				iv.setVisibility(View.VISIBLE);
			}
			// x and y give the centre: with x=200 and width=100, the left margin is 200 - 50 =
			// 150. Integer division rounds odd halves down, so width 101 also subtracts 50.
			params = new RelativeLayout.LayoutParams(width, height);
			params.leftMargin = x - width/2;
			params.topMargin = y - height/2;
			iv.setLayoutParams(params);

			iv.setImageBitmap(inPlay.getAppIcon());

			inPlay.show();
			Log.i("adTest","ChartBoost inPlay show()");

			// click is called from onTouch without checking the event's action, and returning
			// false leaves the event unconsumed.
			iv.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					inPlay.click();
					Log.i("adTest","ChartBoost inPlay click()");
					return false;
				}
			});

			// A new in-play ad is cached straight after use so that a later call can find one.
			CBInPlay.cacheInPlay("Game Over");
			ret = true;
		}

		return ret;
	}
	/**
	 * Only hides the view, which stays in its layout and in adMap for reuse; unknown ids are
	 * ignored.
	 */
	public void hideInGameAd(String id){
		Log.i("adTest", "ChartBoost hideInGameAd");
		if (adMap.containsKey(id)) {
			adMap.get(id).setVisibility(View.INVISIBLE);
		}
	}

}
