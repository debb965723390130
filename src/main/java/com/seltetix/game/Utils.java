/*
 * Bridges game-side platform calls to the UC channel activity returned by LOS_UC.getContext(), and
 * holds channel constants plus version and name values that LOS_UC.onCreate fills. Request methods
 * such as login, payFor and showToolBar only call a send...Message method on that context. The
 * handle... methods cast the context to LOS_UC and call its SDK wrappers directly. SDK_WORKING is
 * shared with LOS_UC: handleResChecked sets it before a login and the login callback clears it.
 */
package com.seltetix.game;

import com.weldelix.game.uc.LOS_UC;
import com.seltetix.message.PaymentInfoBean;
import com.seltetix.message.SubExtDataBean;

import org.cocos2dx.lib.Cocos2dxRenderer;

public class Utils {

	public static final String CHANNEL = "UC";
	public static final String THIN_LOS_NAME = "uc_LOS_thin";
	public static final String USER_TYPE = "UCUSER";
	public static final String RES_ROOT = "/los_res_uc/";

	/**
	 * Stays null until LOS_UC.onCreate reads it, and stays null if that read fails.
	 */
	public static String FULL_RES_VERSION = null;

	public static String APP_VERSION = null;

	public static String APP_NAME = null;

	/**
	 * True while a UC login is pending, so a second login request is ignored until the callback
	 * clears it.
	 */
	public static boolean SDK_WORKING = false;

	public static void login() {
		LOS_UC.getContext().sendResCheckedMessage();
	}

	public static void payFor(final PaymentInfoBean pib) {
		LOS_UC.getContext().sendPayMessage(pib);
	}

	/**
	 * param must be a PaymentInfoBean, or the cast throws ClassCastException.
	 */
	public static void handlePay(final Object param) {
		final LOS_UC ctx = (LOS_UC) LOS_UC.getContext();
		ctx.ucSdkPay((PaymentInfoBean) param);
	}

	public static void showToolBar() {
		LOS_UC.getContext().sendShowToolbarMessage();
	}

	public static void hideToolBar() {
		LOS_UC.getContext().sendHideToolbarMessage();
	}

	public static void logout() {
		LOS_UC.getContext().sendLogoutMessage();
	}

	public static void quiteGame() {
		final LOS_UC ctx = (LOS_UC) LOS_UC.getContext();
		ctx.destroySDK();
	}

	public static void showUserCenter() {
		LOS_UC.getContext().sendShowUserCenterMessage();
	}

	public static void handleShowUserCenter() {
		final LOS_UC ctx = (LOS_UC) LOS_UC.getContext();
		ctx.showUserCenter();
	}
	
	public static void submitExtData(final SubExtDataBean pSedb) {
		LOS_UC.getContext().sendSubmitExtDataMessage(pSedb);
	}
	
	public static void handleSubmitExtData(final Object param) {
		final LOS_UC ctx = (LOS_UC) LOS_UC.getContext();
		ctx.ucSdkSubmitExtData((SubExtDataBean) param);
	}
	
	public static void handleGamePause() {

	}
	
	public static void handleKeyBackMessage() {
		
	}
	
	public static void handleKeyBack(final int pKeyCode) {
		Cocos2dxRenderer.nativeKeyDown(pKeyCode);
	}
	
	public static void handleLogout() {
		// Logout starts a new login through the same SDK_WORKING guard.
		handleResChecked();
	}

	public static void handleResChecked() {
		// With two calls before the login callback, the first sets the flag and logs in, and the
		// second sees true and does nothing.
		if (!SDK_WORKING) {
			SDK_WORKING = true;
			final LOS_UC ctx = (LOS_UC) LOS_UC.getContext();
			ctx.ucSdkLogin();
		}
	}

	public static void handleShowToolbar() {
		// Any Throwable, including a failed cast, is dropped, so toolbar requests never throw to
		// the caller.
		try {
			final LOS_UC ctx = (LOS_UC) LOS_UC.getContext();
			ctx.showToolBar(true);
		} catch (final Throwable e) {
		}
	}

	public static void handleHideToolbar() {
		try {
			final LOS_UC ctx = (LOS_UC) LOS_UC.getContext();
			ctx.showToolBar(false);
		} catch (final Throwable e) {
		}
	}
}
