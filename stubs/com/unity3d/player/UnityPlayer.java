/*
 * Stand-in for the Unity engine's player, which is not rebuilt here: it holds only the members
 * that AlpsInterface calls or overrides, and no engine runs behind them.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;

public class UnityPlayer {

	private final Bundle settings = new Bundle();

	public UnityPlayer(Context context) {
	}

	/**
	 * Drops the message; Unity delivers it to the GameObject.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
	}

	public void configurationChanged(Configuration newConfig) {
	}

	public boolean displayChanged(int id, Surface surface) {
		return true;
	}

	public Bundle getSettings() {
		return settings;
	}

	public void init(int glesMode, boolean translucent) {
	}

	public void lowMemory() {
	}

	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void windowFocusChanged(boolean hasFocus) {
	}
}
