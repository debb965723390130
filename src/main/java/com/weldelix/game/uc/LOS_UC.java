/*
 * Hosts the Cocos2d-x game and wraps the UC game SDK for login, payment, floating toolbar, user
 * center, extended data and shutdown. onCreate first fills the static Utils values from the
 * package metadata and reads the device id once per process. It then wires the GL surface view and
 * initializes the SDK, which creates the floating button when init reports code 0. The public
 * methods are called through Utils. bToolBarShown tracks the last requested toolbar state, and
 * Utils.SDK_WORKING is cleared in the login callback.
 */
package com.weldelix.game.uc;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.seltetix.game.Utils;
import com.seltetix.message.PaymentInfoBean;
import com.seltetix.message.SubExtDataBean;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONObject;

public class LOS_UC extends Cocos2dxActivity {
	static {
		// The static initializer loads the native library once, when the class loads and before
		// any onCreate runs.
		System.loadLibrary("LOS");
	}

	private boolean bToolBarShown = false;
	/**
	 * Sent as the payment server id. initSDK passes 0 as its own server id.
	 */
	private int serverID = 2728;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			final PackageInfo pkgInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			final ApplicationInfo appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);

			// ApplicationInfo.metaData is null when the manifest has no meta-data. The
			// NullPointerException is then caught below, and APP_VERSION and APP_NAME are skipped
			// as well.
			if (Utils.FULL_RES_VERSION == null) {
				String str = appInfo.metaData.getString("RES_I_VERSION");
				if (str != null) {
					Utils.FULL_RES_VERSION = str.trim();
					Log.d("LOS", " Utils.FULL_RES_VERSION == \""
							+ Utils.FULL_RES_VERSION + "\"");
				} else {
					Log.e("LOS", " Utils.FULL_RES_VERSION is null");
				}
			}

			if (Utils.APP_VERSION == null) {
				String str = pkgInfo.versionName;
				if (str != null) {
					Utils.APP_VERSION = str.trim();
					Log.d("LOS", " Utils.APP_VERSION == \""
							+ Utils.APP_VERSION + "\"");
				} else {
					Log.e("LOS", " Utils.APP_VERSION is null");
				}
			}

			if (Utils.APP_NAME == null) {
				// A labelRes of 0 makes getString throw, which is caught below and leaves APP_NAME
				// null.
				String str = this.getResources()
						.getString(appInfo.labelRes);
				if (str != null) {
					Utils.APP_NAME = str.trim();
					Log.d("LOS", " Utils.APP_NAME == \"" + Utils.APP_NAME
							+ "\"");
				} else {
					Log.e("LOS", " Utils.APP_NAME is null");
				}
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		}

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.main_view);

		final Cocos2dxEditText edittext = findViewById(R.id.main_view_edittext);
		mGLSurfaceView = findViewById(R.id.main_view_mGLSurfaceView);

		// sContext is only null on the first creation in this process. IMEI is read only then,
		// while every creation wires its own newly inflated GL surface view.
		if (sContext == null) {
			final TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			// A null device id becomes an empty string, and any other id is trimmed. Without the
			// phone permission granted, getDeviceId throws and the id counts as null.
			try {
				IMEI = telephonyManager.getDeviceId();
			} catch (final SecurityException e) {
				IMEI = null;
			}
			if (IMEI == null) {
				IMEI = "";
			} else {
				IMEI = IMEI.trim();
			}
		}

		// Requests 8-bit red, green, blue and alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
		mGLSurfaceView
				.setCocos2dxRenderer(new Cocos2dxRenderer(mHandler));
		mGLSurfaceView.setCocos2dxEditText(edittext);

		// Assigned only after the IMEI check above, which relies on sContext still being null on
		// the first creation.
		sContext = this;
		Cocos2dxRenderer.setIsSDK();
		Cocos2dxHelper.init(this, this);

		// Runs last, so an SDK callback finds the view and renderer already wired.
		initSDK();
	}

	/**
	 * 初始化SDK
	 */
	private void initSDK() {
		// Failures are printed and not rethrown, so the activity keeps running without the SDK. A
		// later login that reports -10 calls this method again.
		try {
			// 必须：请从UC游戏中心申请游戏接入参数
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(149);
			gpi.setGameId(536794);
			gpi.setServerId(0);
			gpi.setFeatureSwitch(new FeatureSwitch(true, false));

			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			UCGameSDK.defaultSDK().setLoginUISwitch(
					UCLoginFaceType.USE_WIDGET);

			UCGameSDK.defaultSDK().setLogoutNotifyListener(
					new UCCallbackListener<String>() {
						@Override
						public void callback(int statusCode, String data) {
							Log.d("LOGOUT Callback", "statusCode == " + statusCode + "  data == " + data);
						}
					});

			UCGameSDK.defaultSDK().initSDK(this.getApplicationContext(),
					UCLogLevel.ERROR, false, gpi,
					new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							switch (code) {
							case 0:
								// Only a successful init (code 0) creates the floating button.
								// Other codes are ignored here.
								ucSdkCreateFloatButton();
								break;
							default:
								break;
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建悬浮工具栏
	 */
	private void ucSdkCreateFloatButton() {
		// The creation is posted to the UI thread, so SDK callbacks on other threads can call it.
		// It runs both after init and after each successful login.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(LOS_UC.this,
							new UCCallbackListener<String>() {
								@Override
								public void callback(int statuscode, String data) {
									Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode
											+ "  data == " + data);
								}
							});
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * UC登录
	 */
	public void ucSdkLogin() {
		// Posted to the UI thread. The callback handles one result code, then always clears
		// Utils.SDK_WORKING.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {

						@Override
						public void callback(int code, String msg) {

							switch (code) {
							case 0: {
								// login succeeded
								Cocos2dxRenderer.login("uc_", "",
										UCGameSDK.defaultSDK().getSid());

								ucSdkCreateFloatButton();

								showToolBar(true);
								break;
							}
							case -10: {
								// SDK not initialized yet
								initSDK();
								break;
							}
							case -600:
								break;
							default:
								// Any code other than 0, -10 or -600 sends the logout message.
								LOS_UC.getContext().sendLogoutMessage();
								break;
							}

							// Cleared for every code, including -10, which reinitializes the SDK
							// but does not retry the login itself.
							Utils.SDK_WORKING = false;
						}

					};

					UCGameSDK.defaultSDK().login(LOS_UC.this,
							loginCallbackListener);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * UC支付
	 */
	public void ucSdkPay(final PaymentInfoBean pib) {
		// Builds the order from the bean. The order id goes into the custom info, and the grade is
		// fixed at "1".
		PaymentInfo pInfo = new PaymentInfo();

		pInfo.setCustomInfo(pib.orderID);
		pInfo.setServerId(serverID);
		pInfo.setRoleId(pib.appUID);
		pInfo.setRoleName(pib.appUserName);
		pInfo.setGrade("1");
		pInfo.setNotifyUrl(pib.callbackURI);
		// The amount is in yuan from cents, e.g. 650 cents times 0.01f gives about 6.5. Float
		// rounding applies.
		pInfo.setAmount(pib.moneyInCent * 0.01f);
		
		try {
			// The result callback is empty and a null-listener exception is dropped, so no outcome
			// is passed back from here.
			UCGameSDK.defaultSDK().pay(getApplicationContext(), pInfo,
					new UCCallbackListener<OrderInfo>() {
						@Override
						public void callback(int statudcode, OrderInfo orderInfo) {
						}
					});
		} catch (UCCallbackListenerNullException e1) {
		}
	}
	
	public void showToolBar(final boolean bShow) {
		if (bShow) {
			// The SDK call runs at once on the UI thread and is queued from any other thread.
			// Repeated calls with the same value never post twice.
			if (!bToolBarShown) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							//设置浮标在屏幕中的位置
							UCGameSDK.defaultSDK().showFloatButton(LOS_UC.this,
									100, 70, true);
						} catch (UCCallbackListenerNullException e) {
							e.printStackTrace();
						}
					}
				});
				// Set on the calling thread at once, before the posted runnable runs, so a quick
				// hide after a show still sees true and posts the hide.
				bToolBarShown = true;
			}
		} else {
			if (bToolBarShown) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							UCGameSDK.defaultSDK().showFloatButton(LOS_UC.this,
									100, 70, false);
						} catch (UCCallbackListenerNullException e) {
							e.printStackTrace();
						}
					}
				});

				bToolBarShown = false;
			}
		}
	}

	/**
	 * Runs on the calling thread with the application context. It is not posted to the UI thread.
	 */
	public void showUserCenter() {
		try {
			UCGameSDK.defaultSDK().enterUserCenter(getApplicationContext(),
					new UCCallbackListener<String>() {

						@Override
						public void callback(int statucode, String dumpdata) {
						}
					});

		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	
	public void ucSdkSubmitExtData(SubExtDataBean pSedb) {
		// The five role and zone fields are sent under "loginGameRole". JSONObject.put with a null
		// value removes that key.
		JSONObject jsonExData = new JSONObject();
		try {
			jsonExData.put("roleId", pSedb.m_roleId);
			jsonExData.put("roleName", pSedb.m_roleName);
			jsonExData.put("roleLevel", pSedb.m_roleLevel);
			jsonExData.put("zoneId", pSedb.m_zoneId);
			jsonExData.put("zoneName", pSedb.m_zoneName);
			
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole",
					jsonExData);
			// Logged at error level only after submitExtendData returns without throwing.
			Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initGame() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onDestroy runs on the UI thread, so destroySDK's runOnUiThread runs it at once. It also
		// calls nativeQuitGame.
		destroySDK();
	}

	public void destroySDK() {
		// Hides the float button, destroys it, exits the SDK and quits the native game, in that
		// order. A throw at any step skips the steps after it.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().showFloatButton(LOS_UC.this, 100,
							70, false);
					UCGameSDK.defaultSDK().destoryFloatButton(
							LOS_UC.getContext());
					UCGameSDK.defaultSDK().exitSDK();
					Cocos2dxRenderer.nativeQuitGame();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}
}
