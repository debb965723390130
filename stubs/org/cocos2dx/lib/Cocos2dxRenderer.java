package org.cocos2dx.lib;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos2d-x engine's renderer and its native calls into the game: plain Java that
 * keeps what it was handed, so a run can see it.
 */
public class Cocos2dxRenderer {
	public static String[] sLogin;
	public static boolean sIsSDK;
	public static final List<Integer> sKeysDown = new ArrayList<Integer>();
	public static int sQuitCount;

	public final Handler mHandler;

	public Cocos2dxRenderer(final Handler handler) {
		mHandler = handler;
	}

	public static void login(final String prefix, final String token, final String sid) {
		sLogin = new String[] { prefix, token, sid };
	}

	public static void setIsSDK() {
		sIsSDK = true;
	}

	public static void nativeKeyDown(final int keyCode) {
		sKeysDown.add(keyCode);
	}

	public static void nativeQuitGame() {
		sQuitCount++;
	}
}
