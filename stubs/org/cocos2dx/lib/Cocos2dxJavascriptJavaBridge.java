package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x script bridge: there is no script engine here, so each script the
 * game would run is logged under this class's name.
 */
public class Cocos2dxJavascriptJavaBridge {
	public static int evalString(String value) {
		Log.i("Cocos2dxJavascriptJavaBridge", value);
		return 1;
	}
}
