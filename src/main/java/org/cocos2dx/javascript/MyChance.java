/*
 * Wraps one Chance interstitial ad bound to the in-game placement. The constructor creates and
 * configures the ad and starts the first load, and onReceiveAd shows each loaded ad as a floating
 * view over the activity. Apart from a log line, both show methods only start another load and
 * return false, so the ad is displayed later through the listener callback rather than by the call
 * itself. The other lifecycle hooks do nothing, onBackPressed always returns false, and onDestroy
 * releases the ad.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.chance.ads.AdRequest;
import com.chance.ads.InterstitialAd;
import com.chance.exception.PBException;
import com.chance.listener.AdListener;

public class MyChance implements AdListener {
    public final String inGameID = "CHANCE_INGAME_PLACEMENT_ID";
    public final String fullScreenID = "CHANCE_FULLSCREEN_PLACEMENT_ID";

    private Activity app = null;
    private IGameCB gameCB = null;
    public InterstitialAd ad;
    public MyChance(Activity p, IGameCB cb){
        app = p;
        gameCB = cb;

        ad = new InterstitialAd(app);
        ad.setPlacementID(inGameID);
        // The listener is attached before the first loadAd, so the arrival of that first ad
        // reaches onReceiveAd.
        ad.setAdListener(this);
        ad.donotReloadAfterClose();
        AdRequest req = new AdRequest();
        ad.loadAd(req);



    }

    public void onStart() {}

    public void onStop() {}


    public void onPause() {}

    public void onResume() {}

    public Boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {
        ad.destroy();
    }

    @Override
    public void onReceiveAd() {
        Log.e("gym", "onreceive ad");
        // Exceptions from showFloatView are only printed, so a failed display is not reported to
        // the game.
        try {
            ad.showFloatView(app);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailedToReceiveAd(PBException e) {
        Log.e("gym", " onFailedToReceiveAd " + e.getErrorCode() + " : msg : " + e.getErrorMsg());
    }

    @Override
    public void onPresentScreen() {
    }

    @Override
    public void onDismissScreen() {

    }

    /**
     * Layout, id and geometry are not used; the new load is shown later by onReceiveAd.
     */
    public Boolean showInGameAd(RelativeLayout layout, String id, int x, int y, int width, int height){
        AdRequest req = new AdRequest();
        ad.loadAd(req);
        return false;


    }

    public boolean showFullScreenAd(){
        Log.i("gym", "showFullSCREENAD");
        AdRequest req = new AdRequest();
        ad.loadAd(req);
        return false;
    }
}
