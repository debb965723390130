/*
 * Turns calls that may come from any thread into main-thread work. Each public send method posts a
 * message code, with a payload or null, to the Handler built in onCreate. That handler's switch
 * hands each code to one static Utils method. Only the pay and submit-ext-data requests carry a
 * payload, and it travels untouched as Message.obj. sContext and IMEI are static, so they outlive
 * any one activity instance.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.seltetix.game.Utils;

/**
 * Activity base of the game. The native game's calls reach the UI thread through the send*Message
 * methods, whose handler hands each message on to the matching Utils.handle* method.
 */
public abstract class Cocos2dxActivity extends Activity {
	/**
	 * Private message codes, distinct from one another. The switch in handleMessage and the send
	 * methods must use the same values. A code with no case falls to default and is dropped.
	 */
	private static final int HANDLER_RES_CHECKED = 1;
	private static final int HANDLER_PAY = 2;
	private static final int HANDLER_SHOW_TOOLBAR = 3;
	private static final int HANDLER_HIDE_TOOLBAR = 4;
	private static final int HANDLER_LOGOUT = 5;
	private static final int HANDLER_SHOW_USER_CENTER = 6;
	private static final int HANDLER_SUBMIT_EXT_DATA = 7;

	/**
	 * Static, so a recreated activity sees the values the earlier instance left behind until
	 * something overwrites them.
	 */
	protected static Cocos2dxActivity sContext = null;
	protected static String IMEI = null;

	protected Cocos2dxGLSurfaceView mGLSurfaceView;
	protected Handler mHandler;

	public static Cocos2dxActivity getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler is bound to the main Looper rather than the current thread's, so
		// handleMessage runs on the UI thread whichever thread posts.
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(final Message msg) {
				switch (msg.what) {
				case HANDLER_RES_CHECKED:
					Utils.handleResChecked();
					break;
				case HANDLER_PAY:
					Utils.handlePay(msg.obj);
					break;
				case HANDLER_SHOW_TOOLBAR:
					Utils.handleShowToolbar();
					break;
				case HANDLER_HIDE_TOOLBAR:
					Utils.handleHideToolbar();
					break;
				case HANDLER_LOGOUT:
					Utils.handleLogout();
					break;
				case HANDLER_SHOW_USER_CENTER:
					Utils.handleShowUserCenter();
					break;
				case HANDLER_SUBMIT_EXT_DATA:
					Utils.handleSubmitExtData(msg.obj);
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * onCreate must have run first, because mHandler is null before then and the call would throw
	 * NullPointerException. obtainMessage stores obj as msg.obj, which the pay and ext-data cases
	 * pass on to Utils.
	 */
	private void sendMessage(final int what, final Object obj) {
		mHandler.sendMessage(mHandler.obtainMessage(what, obj));
	}

	public void sendResCheckedMessage() {
		sendMessage(HANDLER_RES_CHECKED, null);
	}

	public void sendPayMessage(final Object param) {
		sendMessage(HANDLER_PAY, param);
	}

	public void sendShowToolbarMessage() {
		sendMessage(HANDLER_SHOW_TOOLBAR, null);
	}

	public void sendHideToolbarMessage() {
		sendMessage(HANDLER_HIDE_TOOLBAR, null);
	}

	public void sendLogoutMessage() {
		sendMessage(HANDLER_LOGOUT, null);
	}

	public void sendShowUserCenterMessage() {
		sendMessage(HANDLER_SHOW_USER_CENTER, null);
	}

	public void sendSubmitExtDataMessage(final Object param) {
		sendMessage(HANDLER_SUBMIT_EXT_DATA, param);
	}
}
