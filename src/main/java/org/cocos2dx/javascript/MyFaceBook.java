/*
 * Wraps the Facebook SDK for app-event logging and link sharing. The constructor initializes the
 * SDK, creates the CallbackManager and registers a share callback on a single ShareDialog. Share
 * results reach that callback only if the activity forwards onActivityResult here. A successful
 * share calls onShareSucc in JavaScript, while a cancel or an error is only logged. onResume and
 * onPause must be forwarded so that app event logging is activated and deactivated.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class MyFaceBook
{
	private Activity app = null;
	private IGameCB gameCB = null;
	private RelativeLayout loginLayout = null;
	private AppEventsLogger logger = null;
	/**
	 * Package-private; it is shared by the dialog callback registration and onActivityResult.
	 */
	CallbackManager callbackManager;
	private ShareDialog shareDialog;
	
	public MyFaceBook(Activity a, IGameCB cb){
		app = a;
		gameCB = cb;
		// Runs first, before any other Facebook object is created here.
		FacebookSdk.sdkInitialize(app.getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		logger = AppEventsLogger.newLogger(app);
		
		
		shareDialog = new ShareDialog(app);
        shareDialog.registerCallback(callbackManager,
                new FacebookCallback<Sharer.Result>()
                {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Log.d("adTest","FaceBook 分享成功");
                        gameCB.CallJs("require('Share').onShareSucc();");
                    }

                    @Override
                    public void onCancel() {
                        Log.d("adTest", "FaceBook 分享取消");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d("adTest","FaceBook 分享出错");
                    }
                });

	}
	
	public void onResume(){
		AppEventsLogger.activateApp(app.getApplication());
	}
	
	public void onPause(){
		AppEventsLogger.deactivateApp(app.getApplication());
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Does nothing when the dialog cannot show link content, and the game hears nothing in that
	 * case. url and imgUrl go through Uri.parse as given.
	 */
	public void shareToFB(String title, String desc, String url, String imgUrl){
		if (ShareDialog.canShow(ShareLinkContent.class)) {
		     ShareLinkContent linkContent = new ShareLinkContent.Builder()
		             .setContentTitle(title)
		             .setContentDescription(desc)
		             .setContentUrl(Uri.parse(url))
		             .setImageUrl(Uri.parse(imgUrl))
		             .build();
		     shareDialog.show(linkContent);
		}
	}
	
	public void shareToWechat(){
		
	}

}
