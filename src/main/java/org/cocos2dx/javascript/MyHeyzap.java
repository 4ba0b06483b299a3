/*
 * Wraps Heyzap ads. The constructor starts the SDK with the publisher id from string resources and
 * fetches a video ad. showFullScreenAd plays that video when one is available. showInGameAd
 * creates or reuses one BannerAdView per id in adMap, positions it and loads it, and hideInGameAd
 * hides it again. setupCallbacks builds a status listener and an incentive-result listener whose
 * methods are all empty.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.AFaBeiTe.TumorDoctors.R;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;

import java.util.HashMap;
import java.util.Map;



public class MyHeyzap {
    private Activity app = null;
    private IGameCB gameCB = null;
    private Map<String, BannerAdView> adMap = new HashMap<>();

    public MyHeyzap(Activity p, IGameCB cb){
        app = p;
        gameCB = cb;
        HeyzapAds.start(app.getResources().getText(R.string.heyzap_publisher_id).toString(),app);
        VideoAd.fetch();
    }

        protected void setupCallbacks() {
            // One instance is registered below for interstitial, video and incentivized ads.
            HeyzapAds.OnStatusListener os = new HeyzapAds.OnStatusListener() {
                @Override
                public void onAvailable(final String tag) {
                }

                @Override
                public void onFailedToFetch(final String tag) {
                }

                @Override
                public void onShow(final String tag) {
                }

                @Override
                public void onFailedToShow(final String tag) {
                }

                @Override
                public void onClick(final String tag) {
                }

                @Override
                public void onHide(final String tag) {
                }

                @Override
                public void onAudioStarted() {
                }

                @Override
                public void onAudioFinished() {
                }
            };
            InterstitialAd.setOnStatusListener(os);
            VideoAd.setOnStatusListener(os);
            IncentivizedAd.setOnStatusListener(os);

            HeyzapAds.OnIncentiveResultListener oir = new HeyzapAds.OnIncentiveResultListener() {
                @Override
                public void onComplete(final String tag) {
                }

                @Override
                public void onIncomplete(final String tag) {
                }
            };
            IncentivizedAd.setOnIncentiveResultListener(oir);
        }

    public boolean showFullScreenAd(){
        boolean ret = false;
        Log.i("adTest","Heyzap showFullScreenAd");

        // onAdPlayed is sent as soon as display is requested, not when the video ends. False means
        // no video was ready, and no new fetch starts here.
        if(VideoAd.isAvailable()){
            VideoAd.display(app);
            gameCB.CallJs("require('GameDefine').onAdPlayed();");
            ret = true;
        } else {
            Log.i("adTest","Heyzap No FullScreenAd Played");
        }

        return  ret;
    }



    public boolean showInGameAd(RelativeLayout layout, String id,  int x, int y, int width, int height){

        Log.i("adTest","Heyzap Loading InPlay");
        BannerAdView bannerAdView;

        // Only the first call for an id adds a new banner to the layout; later calls reuse that
        // view and ignore the layout argument.
        if(!adMap.containsKey(id)){
            bannerAdView = new BannerAdView(app);
            adMap.put(id,bannerAdView);
            layout.addView(bannerAdView);
        }

        bannerAdView = adMap.get(id);
        bannerAdView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // x and y give the centre: with x=300 and width=320, leftMargin is 300 - 160 = 140.
        params.leftMargin = x - width/2;
        params.topMargin = y - height/2;
        bannerAdView.setLayoutParams(params);

        bannerAdView.load();
        Log.i("adTest","Heyzap Load InPlay Finish");
        // Returns true whether or not the load succeeds.
        return true;
    }

    public void hideInGameAd(String id){
        Log.i("adTest", "Heyzap hideInGameAd");
        if (adMap.containsKey(id)) {
            adMap.get(id).setVisibility(View.INVISIBLE);
        }
    }


}
