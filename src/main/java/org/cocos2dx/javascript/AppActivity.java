/*
 * Connects the game's script to storage, analytics, sharing and several ad networks. onCreate
 * keeps the instance in a static field and builds one wrapper per service, the lifecycle callbacks
 * forward to the wrappers that take them, and the static methods reach the wrappers through that
 * field. Replies to the script go back through CallJs, which hands the text to the engine on its
 * GL thread. Each static method dereferences app, so onCreate must have run before the script
 * calls any of them.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher: creates the wrappers, forwards its lifecycle to them and answers the game's
 * script. The static methods are what the script calls; they run their work on the UI thread.
 */
public class AppActivity extends Cocos2dxActivity implements IGameCB
{
	/**
	 * Set to the newest instance in onCreate and never cleared, so the static entry points act on
	 * whichever activity was created last.
	 */
	private static AppActivity app = null;
	/** Holds the in-game ad views, over the game view. */
	private RelativeLayout adLayout = null;
	private MyGameStorage myGameStorage = null;
	private MyFlurry myFlurry = null;
	private MyFaceBook myFaceBook = null;
	private MyChartBoost myChartBoost = null;
	private MyHeyzap myHeyzap = null;
	private MyTencentAD myTencentAD = null;
	private MyChance myChance = null;
	private MyAdColony myAdColony = null;
	private MyVungle myVungle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;

		// Added with addContentView after super.onCreate has set the game view, so it is the
		// second child of the content frame and is drawn over the game.
		adLayout = new RelativeLayout(this);
		addContentView(adLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// Every wrapper except MyFlurry is passed the activity a second time, which is also the
		// IGameCB that provides CallJs.
		myGameStorage = new MyGameStorage(this, this);
		myFlurry = new MyFlurry(this);
		myFaceBook = new MyFaceBook(this, this);
		myChartBoost = new MyChartBoost(this, this);
		myHeyzap = new MyHeyzap(this, this);
		myTencentAD = new MyTencentAD(this, this);
		myChance = new MyChance(this, this);
		myAdColony = new MyAdColony(this, this);
		myVungle = new MyVungle(this, this);
	}

	@Override
	public void CallJs(final String js) {
		// The script engine is called on its GL thread, so the evaluation is queued there rather
		// than run on the calling thread.
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(js);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Only Flurry, Chartboost and Chance get onStart and onStop; Facebook gets just resume and
		// pause, and the other networks get no lifecycle calls.
		myFlurry.onStart();
		myChartBoost.onStart();
		myChance.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		myChartBoost.onResume();
		myFaceBook.onResume();
		myChance.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		myChartBoost.onPause();
		myFaceBook.onPause();
		myChance.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		myFlurry.onStop();
		myChartBoost.onStop();
		myChance.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		myChartBoost.onDestroy();
		myChance.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Short-circuits: Chance is asked only if Chartboost did not take the key, and the default
		// handling, which finishes the activity, runs only when neither did.
		if (!myChartBoost.onBackPressed() && !myChance.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		myFaceBook.onActivityResult(requestCode, resultCode, data);
	}

	public static void writeGameData(final String data) {
		// runOnUiThread runs the task at once when already on the UI thread and otherwise queues
		// it, so calls from the script keep their order either way.
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				app.myGameStorage.writeGameData(data);
			}
		});
	}

	public static void onGameLoad() {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				app.myGameStorage.onGameLoad();
			}
		});
	}

	public static void onAndroidNameBack() {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				app.myGameStorage.onAndroidNameBack();
			}
		});
	}

	/** The first network that has an ad shows it. */
	public static void showFullScreenAd() {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Networks are tried in the order Chartboost, Heyzap, Tencent, stopping at the
				// first that returns true; Chance is tried last and its outcome is not used.
				if (!app.myChartBoost.showFullScreenAd() && !app.myHeyzap.showFullScreenAd()
						&& !app.myTencentAD.showFullScreenAd()) {
					app.myChance.showFullScreenAd();
				}
			}
		});
	}

	public static void showInGameAd(final String id, final int x, final int y, final int width, final int height) {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Heyzap is tried only when Chartboost returns false; both get the same layout, id
				// and placement numbers.
				if (!app.myChartBoost.showInGameAd(app.adLayout, id, x, y, width, height)) {
					app.myHeyzap.showInGameAd(app.adLayout, id, x, y, width, height);
				}
			}
		});
	}

	public static void hideInGameAd(final String id) {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both networks are told to hide, since either may have shown an ad under this id.
				app.myChartBoost.hideInGameAd(id);
				app.myHeyzap.hideInGameAd(id);
			}
		});
	}

	public static void shareToFB(final String title, final String desc, final String url, final String imgUrl) {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				app.myFaceBook.shareToFB(title, desc, url, imgUrl);
			}
		});
	}

	public static void LogEvent(final String eventId) {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				app.myFlurry.LogEvent(eventId);
			}
		});
	}
}
