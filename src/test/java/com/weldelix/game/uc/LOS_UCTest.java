package com.weldelix.game.uc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.seltetix.game.Utils;
import com.seltetix.message.PaymentInfoBean;
import com.seltetix.message.SubExtDataBean;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class LOS_UCTest {
	private static final String SHOW = "showFloatButton 100 70 true";
	private static final String HIDE = "showFloatButton 100 70 false";

	/**
	 * The SDK is a single shared instance, so its call list is cleared before every test.
	 */
	private final UCGameSDK sdk = UCGameSDK.defaultSDK();
	private ActivityController<LOS_UC> controller;

	// The activity's statics outlive a test, so each test starts LOS_UC as a fresh process would.
	@Before
	public void freshProcess() throws Exception {
		// sContext is private to Cocos2dxActivity, so it is reset through reflection.
		staticField("sContext").set(null, null);
		// A chained assignment that nulls all three statics at once.
		Utils.FULL_RES_VERSION = Utils.APP_VERSION = Utils.APP_NAME = null;
		Utils.SDK_WORKING = false;
		Cocos2dxRenderer.sLogin = null;
		Cocos2dxRenderer.sQuitCount = 0;
		sdk.calls.clear();
	}

	private static Field staticField(final String name) throws Exception {
		final Field field = Cocos2dxActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private LOS_UC start(final String deviceId) {
		return start(deviceId, true);
	}

	private LOS_UC start(final String deviceId, final boolean phoneStateGranted) {
		controller = Robolectric.buildActivity(LOS_UC.class);
		// The device id and permission are set on the shadow before setup, so the activity's
		// onCreate reads them.
		final ShadowTelephonyManager telephony = shadowOf(
				(TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE));
		telephony.setDeviceId(deviceId);
		telephony.setReadPhoneStatePermission(phoneStateGranted);
		// setup drives the activity through create, start and resume in one go.
		return controller.setup().get();
	}

	/**
	 * Clears the initSDK and createFloatButton calls made at start, so each test sees only its own
	 * calls.
	 */
	private void started() {
		start(null);
		sdk.calls.clear();
	}

	private static void idle() {
		// Runs every message queued on the main Looper. Without it the handler cases never execute
		// and the call list stays empty.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startFillsVersionsViewsImeiAndInitsSdk() throws Exception {
		// The device id is padded with spaces, and the stored IMEI is expected to be trimmed.
		final LOS_UC activity = start(" 356938035643809 ");
		assertEquals("1.0.3", Utils.FULL_RES_VERSION);
		assertEquals("1.0", Utils.APP_VERSION);
		assertEquals("LOS", Utils.APP_NAME);
		final Cocos2dxGLSurfaceView view = activity.findViewById(R.id.main_view_mGLSurfaceView);
		assertNotNull(view.mCocos2dxRenderer);
		assertSame(activity.findViewById(R.id.main_view_edittext), view.mCocos2dxEditText);
		assertEquals("356938035643809", staticField("IMEI").get(null));
		assertSame(activity, Cocos2dxActivity.getContext());
		// Starting must call exactly initSDK and then createFloatButton, in that order.
		assertEquals(Arrays.asList("initSDK", "createFloatButton"), sdk.calls);

		// A recreated activity, with the process and its statics kept, wires its own new GL view.
		final LOS_UC recreated = start(null);
		final Cocos2dxGLSurfaceView newView = recreated.findViewById(R.id.main_view_mGLSurfaceView);
		assertNotNull(newView.mCocos2dxRenderer);
		assertSame(recreated.findViewById(R.id.main_view_edittext), newView.mCocos2dxEditText);
		assertEquals("356938035643809", staticField("IMEI").get(null));
	}

	@Test
	public void startWithoutDeviceIdKeepsAnEmptyImei() throws Exception {
		started();
		assertEquals("", staticField("IMEI").get(null));

		// The phone permission is never asked for at run time, so getDeviceId may refuse.
		staticField("sContext").set(null, null);
		// A valid device id with the permission refused still leaves IMEI empty.
		start("356938035643809", false);
		assertEquals("", staticField("IMEI").get(null));
	}

	@Test
	public void loginSignsInThroughTheSdkAndShowsTheToolbar() {
		started();
		Utils.login();
		idle();
		assertArrayEquals(new String[] { "uc_", "", sdk.getSid() }, Cocos2dxRenderer.sLogin);
		assertEquals(Arrays.asList("login", "createFloatButton", SHOW), sdk.calls);
		assertFalse(Utils.SDK_WORKING);
	}

	@Test
	public void loginCallbackCodesAndTheGuard() {
		started();
		// With SDK_WORKING already true, login must make no SDK call at all.
		Utils.SDK_WORKING = true;
		Utils.login();
		idle();
		assertTrue("a login in progress starts no second one", sdk.calls.isEmpty());

		Utils.SDK_WORKING = false;
		Utils.login();
		idle();
		final UCCallbackListener<String> listener = sdk.loginListener;
		// The second login's listener is replayed with several codes. -10 must re-run initSDK and
		// createFloatButton, -600 must call nothing, and -1 must start a new login. assertCallback
		// also checks that each code clears SDK_WORKING.
		assertCallback(listener, -10, Arrays.asList("initSDK", "createFloatButton"));
		assertCallback(listener, -600, Arrays.<String>asList());
		assertCallback(listener, -1, Arrays.asList("login", "createFloatButton"));
	}

	private void assertCallback(final UCCallbackListener<String> listener, final int code,
			final List<String> calls) {
		sdk.calls.clear();
		// The flag is set to true first, so the assertion below proves the callback itself cleared
		// it.
		Utils.SDK_WORKING = true;
		listener.callback(code, "");
		idle();
		assertEquals("code " + code, calls, sdk.calls);
		assertFalse(Utils.SDK_WORKING);
	}

	@Test
	public void logoutStartsAFreshLogin() {
		started();
		Utils.logout();
		idle();
		assertEquals(Arrays.asList("login", "createFloatButton", SHOW), sdk.calls);
	}

	@Test
	public void payHandsTheOrderToTheSdk() {
		started();
		// Trace of the amount: 650 becomes 6.5f, so it is divided by 100. serverId is expected to
		// be 2728 and grade "1", independent of the bean's values.
		Utils.payFor(new PaymentInfoBean("key", "platform", "Hero", "uid7",
				"http://localhost/notify", "order9", "Gems", 650, 10));
		idle();
		final PaymentInfo info = sdk.paymentInfo;
		assertEquals("order9", info.customInfo);
		assertEquals(2728, info.serverId);
		assertEquals("uid7", info.roleId);
		assertEquals("Hero", info.roleName);
		assertEquals("1", info.grade);
		assertEquals("http://localhost/notify", info.notifyUrl);
		assertEquals(6.5f, info.amount, 1e-6f);
	}

	@Test
	public void toolbarShowsOnceThenHides() {
		started();
		// Two show requests before one idle yield a single SHOW entry, so a toolbar already shown
		// is not shown again.
		Utils.showToolBar();
		Utils.showToolBar();
		idle();
		Utils.hideToolBar();
		idle();
		assertEquals(Arrays.asList(SHOW, HIDE), sdk.calls);
	}

	@Test
	public void userCenterIsEntered() {
		started();
		Utils.showUserCenter();
		idle();
		assertEquals(Arrays.asList("enterUserCenter"), sdk.calls);
	}

	@Test
	public void roleDataIsSubmitted() throws Exception {
		started();
		// Each bean field becomes a JSON key. zoneId stays an int, and the data type is
		// "loginGameRole".
		Utils.submitExtData(new SubExtDataBean("r1", "Hero", "12", 3, "Zone 3"));
		idle();
		assertEquals("loginGameRole", sdk.extendDataType);
		final JSONObject data = (JSONObject) sdk.extendData;
		assertEquals("r1", data.getString("roleId"));
		assertEquals("Hero", data.getString("roleName"));
		assertEquals("12", data.getString("roleLevel"));
		assertEquals(3, data.getInt("zoneId"));
		assertEquals("Zone 3", data.getString("zoneName"));
	}

	@Test
	public void quitAndDestroyCloseTheSdkAndTheGame() {
		started();
		// Closing must hide the button, destroy it, then exit the SDK, in that order.
		final List<String> closing = Arrays.asList(HIDE, "destoryFloatButton", "exitSDK");
		// No idle is needed here because quitting runs synchronously. It also calls nativeQuitGame
		// exactly once.
		Utils.quiteGame();
		assertEquals(closing, sdk.calls);
		assertEquals(1, Cocos2dxRenderer.sQuitCount);

		sdk.calls.clear();
		// Destroying the activity repeats the same closing sequence and raises the quit count from
		// 1 to 2.
		controller.destroy();
		assertEquals(closing, sdk.calls);
		assertEquals(2, Cocos2dxRenderer.sQuitCount);
	}

	@Test
	public void backKeyReachesTheGame() {
		started();
		// Key code 4 reaches nativeKeyDown synchronously, with no idle.
		Utils.handleKeyBack(4);
		assertEquals(Arrays.asList(4), Cocos2dxRenderer.sKeysDown);
	}
}
