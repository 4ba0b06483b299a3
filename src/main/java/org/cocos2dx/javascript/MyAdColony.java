/*
 * Only stores the activity, in a static field, and the game callback.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

public class MyAdColony
{
	
	private static Activity app = null;
	private IGameCB gameCB = null;
	
	public MyAdColony(Activity p, IGameCB cb){
		app = p;
		gameCB = cb;
	}
	
}
