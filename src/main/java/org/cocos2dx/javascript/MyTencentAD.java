/*
 * Wraps a Tencent interstitial ad. The constructor creates it with the app and placement ids and
 * starts a load, and the listener sets cachedAD when an ad arrives. showFullScreenAd shows the ad
 * only if cachedAD is set, but it always runs onAdPlayed in JavaScript, starts the next load and
 * clears the flag. It returns whether an ad was shown. The in-game methods do nothing, and
 * showInGameAd always returns true.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.qq.e.ads.appwall.APPWall;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;

public class MyTencentAD {
    public Activity app = null;
    public IGameCB gameCB = null;
    public boolean cachedAD = false;

    private String TencentAppID = "TENCENT_APP_ID";
    private String InterstitialADID = "TENCENT_INTERSTITIAL_AD_ID";
    private String WallADID = "TENCENT_WALL_AD_ID";
    private final String BannerID ="TENCENT_BANNER_ID";
    private APPWall appWall;
    private InterstitialAD interstitialAD;
    public MyTencentAD(Activity p, IGameCB cb) {
        app = p;
        gameCB = cb;
        interstitialAD = new InterstitialAD(app, TencentAppID, InterstitialADID);

        // onNoAD only logs, so cachedAD stays false after a failed load.
        interstitialAD.setADListener(new AbstractInterstitialADListener() {

            @Override
            public void onNoAD(int errorCode) {
                Log.i("gym", "onNoAD");
            }

            @Override
            public void onADReceive() {
                Log.i("gym", "onADReceive");
                cachedAD = true;
            }
        });
        interstitialAD.loadAD();

        Log.i("gym", "interstitialAD loadAD");

    }

    public Boolean showInGameAd(RelativeLayout layout, String id, int x, int y, int width, int height) {
        return true;
    }

    public boolean showFullScreenAd(){
        boolean ret = cachedAD;
        if (cachedAD) {
            interstitialAD.show();
        }
        gameCB.CallJs("require('GameDefine').onAdPlayed();");
        interstitialAD.loadAD();
        cachedAD = false;

        return ret;
    }

    public void hideInGameAd(String adId){
    }



}
