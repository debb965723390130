package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the UC game SDK (a sign-in and billing service that is not rebuilt here). It keeps
 * each call and what it was handed, so a run can read them. initSDK answers 0; login answers -10
 * before initSDK, else 0 with a new sid; pay always answers unpaid; a null listener throws.
 */
public class UCGameSDK {
	public static final int PAY_UNPAID = -500;

	private static final UCGameSDK SDK = new UCGameSDK();

	public final List<String> calls = new ArrayList<String>();
	public UCOrientation orientation;
	public UCLoginFaceType loginFaceType;
	public GameParamInfo gameParamInfo;
	public PaymentInfo paymentInfo;
	public String extendDataType;
	public Object extendData;
	public UCCallbackListener<String> logoutListener;
	public UCCallbackListener<String> loginListener;
	private boolean inited;
	private String sid;

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	private static void check(final UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
	}

	public void setOrientation(final UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(final UCLoginFaceType loginFaceType) {
		this.loginFaceType = loginFaceType;
	}

	public void setLogoutNotifyListener(final UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	public void initSDK(final Context context, final UCLogLevel logLevel, final boolean debug,
			final GameParamInfo gpi, final UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		calls.add("initSDK");
		gameParamInfo = gpi;
		inited = true;
		listener.callback(0, "");
	}

	public void createFloatButton(final Activity activity, final UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		calls.add("createFloatButton");
	}

	public void login(final Context context, final UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		calls.add("login");
		loginListener = listener;
		if (!inited) {
			listener.callback(-10, "");
			return;
		}
		sid = UUID.randomUUID().toString();
		listener.callback(0, "");
	}

	public String getSid() {
		return sid;
	}

	public void pay(final Context context, final PaymentInfo info, final UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		calls.add("pay");
		paymentInfo = info;
		listener.callback(PAY_UNPAID, null);
	}

	public void showFloatButton(final Activity activity, final int x, final int y, final boolean visible)
			throws UCCallbackListenerNullException {
		calls.add("showFloatButton " + x + " " + y + " " + visible);
	}

	public void enterUserCenter(final Context context, final UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		calls.add("enterUserCenter");
	}

	public void submitExtendData(final String type, final Object data) {
		calls.add("submitExtendData");
		extendDataType = type;
		extendData = data;
	}

	public void destoryFloatButton(final Activity activity) {
		calls.add("destoryFloatButton");
	}

	public void exitSDK() {
		calls.add("exitSDK");
	}
}
