package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the cocos2d-x engine's activity (not the engine): a plain black view stands where
 * the game's GL view would be, and the GL thread is the UI thread.
 */
public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout gameView = new FrameLayout(this);
		gameView.setBackgroundColor(Color.BLACK);
		setContentView(gameView);
	}

	public void runOnGLThread(Runnable task) {
		runOnUiThread(task);
	}
}
