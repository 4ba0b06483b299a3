/*
 * Drives AppActivity under Robolectric and checks each static call by what the SDK classes and the
 * script bridge log through ShadowLog and by the views in the content frame. setUp builds a
 * started and resumed activity and drains the main looper, so the ads the SDKs load at start are
 * cached before any test runs. Robolectric runs tests on the main thread, so runOnUiThread and
 * runOnGLThread run their tasks at once and a result can be asserted right after the call that
 * caused it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.InPlay.CBInPlay;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.VideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the game's script asks of the Java side, through AppActivity's static calls as the script makes them. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void setUp() {
		ShadowLog.stream = System.out;
		// Mounted storage lets the game storage write its file; one test unmounts it to see the
		// write dropped.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		// Runs the tasks the SDKs posted while loading during create and start, so their ads are
		// available when the test begins.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The scripts the engine was handed, in order. */
	private static List<String> scripts() {
		return logs("Cocos2dxJavascriptJavaBridge");
	}

	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	private RelativeLayout adLayout() {
		// Child 0 is the game view the engine activity sets, child 1 the ad layout added in
		// onCreate.
		return (RelativeLayout) content().getChildAt(1);
	}

	private File saveFile() {
		return new File(Environment.getExternalStorageDirectory(), "TumorDoctor/com.AFaBeiTe.TumorDoctors.txt");
	}

	@Test
	public void startCreatesEveryWrapperAndTheAdLayoutOverTheGame() {
		assertTrue(content().getChildAt(1) instanceof RelativeLayout);
		// Only the first line is compared because the session start is logged after init.
		assertEquals(List.of("init FLURRY_API_KEY"), logs("FlurryAgent").subList(0, 1));
		assertEquals(List.of("start CHARTBOOST_APP_ID"), logs("Chartboost").subList(0, 1));
		assertEquals(List.of("start HEYZAP_PUBLISHER_ID"), logs("HeyzapAds"));
		assertEquals(List.of("sdkInitialize com.AFaBeiTe.TumorDoctors"), logs("FacebookSdk"));
	}

	@Test
	public void adsLoadAtStartAndChanceShowsItsFloatView() {
		assertTrue(Chartboost.hasInterstitial("Leaderboard"));
		assertTrue(CBInPlay.hasInPlay("Game Over"));
		assertTrue(VideoAd.isAvailable());
		// Game view, ad layout and Chance's float view.
		assertEquals(3, content().getChildCount());
		assertEquals(View.VISIBLE, content().getChildAt(2).getVisibility());
	}

	@Test
	public void savedDataIsWrittenToTheGameFileAndLoadedBackEscaped() throws Exception {
		AppActivity.writeGameData("{\"n\":\"it's here\",\n\"p\":\"a\\\\b\"}");
		// The file holds the text exactly, plus one trailing newline.
		assertEquals("{\"n\":\"it's here\",\n\"p\":\"a\\\\b\"}\n", Files.readString(saveFile().toPath()));

		// Loading escapes the text for a single-quoted script string: the apostrophe becomes \',
		// the newline becomes the two characters \n, each backslash is doubled so the two in a\\b
		// become four, and the trailing newline from the write is gone.
		AppActivity.onGameLoad();
		assertEquals(List.of("require('GameDefine').onDataLoaded('{\"n\":\"it\\'s here\",\\n\"p\":\"a\\\\\\\\b\"}');"), scripts());
	}

	@Test
	public void loadWithNothingSavedOrNoStorageGivesEmptyData() {
		AppActivity.onGameLoad();
		// After one load with no file, storage is removed, so the write is dropped and the second
		// load again gives empty data.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		AppActivity.writeGameData("lost");
		AppActivity.onGameLoad();

		assertFalse(saveFile().exists());
		assertEquals(Collections.nCopies(2, "require('GameDefine').onDataLoaded('');"), scripts());
	}

	@Test
	public void saveDataNameIsSentToTheGame() {
		AppActivity.onAndroidNameBack();
		assertEquals(List.of("require('GameDefine').onAndroidSaveDataName('tumorDocator');"), scripts());
	}

	@Test
	public void fullScreenAdFallsThroughToTheNextNetworkWithAnAd() {
		// The first show uses Chartboost's cached Leaderboard ad, which the game hears as
		// onAdPlayed; it is not cached again, so the second show falls through to Heyzap's video
		// and the third to Tencent's interstitial.
		AppActivity.showFullScreenAd();
		assertEquals(List.of("require('GameDefine').onAdPlayed();"), scripts());
		assertFalse(Chartboost.hasInterstitial("Leaderboard"));

		AppActivity.showFullScreenAd();
		assertEquals(List.of("display"), logs("VideoAd"));
		AppActivity.showFullScreenAd();
		assertEquals(List.of("show TENCENT_INTERSTITIAL_AD_ID"), logs("InterstitialAD"));
		assertEquals(3, scripts().size());
	}

	@Test
	public void inGameAdIsOneViewPerIdCentredAndHiddenById() {
		AppActivity.showInGameAd("a", 200, 300, 100, 50);
		idle();
		// A second show with the same id reuses the view, so the layout still holds one child.
		AppActivity.showInGameAd("a", 200, 300, 100, 50);
		assertEquals(1, adLayout().getChildCount());
		ImageView icon = (ImageView) adLayout().getChildAt(0);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
		// The position is a centre: x 200 minus half the width 100 gives left margin 150, and y
		// 300 minus half the height 50 gives top margin 275.
		assertEquals(List.of(150, 275, 100, 50), List.of(params.leftMargin, params.topMargin, params.width, params.height));

		// An id never shown changes nothing, and hiding keeps the view in the layout as INVISIBLE.
		AppActivity.hideInGameAd("unknown");
		assertEquals(View.VISIBLE, icon.getVisibility());
		AppActivity.hideInGameAd("a");
		assertEquals(View.INVISIBLE, icon.getVisibility());
	}

	@Test
	public void inGameAdIsAHeyzapBannerWhileChartboostHasNone() {
		// Showing a takes the one cached InPlay ad out of the cache, so for b Chartboost has
		// nothing and Heyzap's banner becomes the second child.
		AppActivity.showInGameAd("a", 200, 300, 100, 50);
		AppActivity.showInGameAd("b", 200, 300, 100, 50);
		assertTrue(adLayout().getChildAt(1) instanceof BannerAdView);

		AppActivity.hideInGameAd("b");
		assertEquals(View.INVISIBLE, adLayout().getChildAt(1).getVisibility());
	}

	@Test
	public void shareOpensTheDialogWithTheLinkAndOnlySuccessReachesTheGame() {
		ShadowActivity shadow = shadowOf(activity);
		AppActivity.shareToFB("title", "desc", "https://example.org/game", "https://example.org/icon.png");
		Intent share = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://example.org/game"));

		// A cancelled share sends nothing to the game; only RESULT_OK produces onShareSucc.
		shadow.receiveResult(share, Activity.RESULT_CANCELED, null);
		assertEquals(List.of(), scripts());
		shadow.receiveResult(share, Activity.RESULT_OK, null);
		assertEquals(List.of("require('Share').onShareSucc();"), scripts());
	}

	@Test
	public void eventsReachFlurryOnlyWhileTheSessionIsStarted() {
		// This activity is only created, not started, so the first event comes before any Flurry
		// session.
		controller = Robolectric.buildActivity(AppActivity.class).create();
		activity = controller.get();
		AppActivity.LogEvent("before");
		controller.start();
		AppActivity.LogEvent("during");
		controller.stop();
		AppActivity.LogEvent("after");

		List<String> flurry = logs("FlurryAgent");
		// The last Flurry line is the session end from stop, so the event logged during the
		// session is the one just before it.
		assertEquals(List.of("logEvent during"), flurry.subList(flurry.size() - 2, flurry.size() - 1));
		assertFalse(flurry.toString().contains("before"));
		assertFalse(flurry.toString().contains("after"));
	}

	@Test
	public void flurryEventFormsCarryTheirParameters() {
		// Built directly to reach the LogEvent form with parameters and the timed flag, which
		// AppActivity does not expose.
		MyFlurry flurry = new MyFlurry(activity);
		flurry.onStart();
		flurry.LogEvent("level", Collections.singletonMap("n", "3"), true);
		List<String> logged = logs("FlurryAgent");
		assertEquals("logEvent level {n=3} timed", logged.get(logged.size() - 1));
	}

	@Test
	public void backKeyClosesAShowingChartboostAdElseTheActivityHandlesIt() {
		AppActivity.showFullScreenAd();
		// The first press closes the Chartboost ad the previous call showed, so the activity stays
		// open; the second finds nothing showing and finishes it.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesTheSdksAndTheSystemUiIsImmersive() {
		assertEquals(0x1706, activity.getWindow().getDecorView().getSystemUiVisibility());
		controller.pause().stop().destroy();

		assertEquals(List.of("start CHARTBOOST_APP_ID", "onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"),
				logs("Chartboost"));
		// Index 0 is init; the session starts with start and ends with stop.
		assertEquals(List.of("onStartSession", "onEndSession"), logs("FlurryAgent").subList(1, 3));
		assertEquals(List.of("activateApp", "deactivateApp"), logs("AppEventsLogger"));
		// The Chance float view is gone after destroy, leaving the game view and the ad layout.
		assertEquals(2, content().getChildCount());
	}
}
