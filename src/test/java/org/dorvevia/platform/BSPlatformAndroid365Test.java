/*
 * Calls the 365 adapter directly against a ZenGamePlatform class that records calls. It covers
 * login results, payment amounts, init outcomes and lifecycle forwarding.
 */
package org.dorvevia.platform;

import static com.zengame.platform.ZenGamePlatform.answerLogin;
import static com.zengame.platform.ZenGamePlatform.lastBuyInfo;
import static java.util.Arrays.asList;
import static org.dorvevia.BSNativeInterface.is_logind;
import static org.dorvevia.ShadowBSNativeInterface.calls;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvelio.MyHokage.MyHokageActivity;
import com.zengame.platform.ZenGamePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSPlatformAndroid365Test {
	/**
	 * The field initializer runs for each test instance, giving every test a fresh activity, an
	 * empty call list and a new adapter.
	 */
	BSPlatformAndroid365 p = start();

	static BSPlatformAndroid365 start() {
		Robolectric.buildActivity(MyHokageActivity.class).setup();
		calls.clear();
		return new BSPlatformAndroid365();
	}

	@Test
	public void loginAndPay() {
		// Without an answer the login fails, and is_logind stays false.
		p.login();
		assertFalse(is_logind);
		// A JSON answer with userId 9 makes the next login succeed.
		answerLogin("{\"userId\":\"9\"}");
		p.login();
		// SetUserId is recorded at once while the login events wait for the main looper. That is
		// why SetUserId:9 comes before the earlier fail.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(is_logind);
		assertEquals(asList("SetUserId:9", "PlatformLogin:fail", "PlatformLogin:success"), calls);
		p.buyGood("s", "p", "o", 6, 0, "", "", "", "", "");
		// A price of 6 becomes a count of 60 in the buy info, ten per price unit.
		assertEquals(60, lastBuyInfo.count);
	}

	@Test
	public void initThenLifecycleReachesThePlatform() {
		ZenGamePlatform.calls.clear();
		p.setAppIdAndKey("1", "k");
		// failInit makes the next init send "fail" as PlatformInited's parameter.
		ZenGamePlatform.failInit();
		p.setAppIdAndKey("1", "k");
		p.onPause();
		p.onResume();
		p.onStop();
		p.onDestroy();
		p.onActivityResult(1, 2, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList("PlatformInited:", "PlatformInited:fail"), calls);
		// Each lifecycle call reaches the platform in order, and the activity result carries both
		// codes.
		assertEquals(asList("onPause", "onResume", "onStop", "onDestroy", "onActivityResult 1 2"), ZenGamePlatform.calls);
	}
}
