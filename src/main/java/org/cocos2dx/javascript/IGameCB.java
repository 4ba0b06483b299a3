/*
 * Callback through which the wrapper classes hand JavaScript source strings to the game.
 */
package org.cocos2dx.javascript;

interface IGameCB {
	void CallJs(final String js);
}
