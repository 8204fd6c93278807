/*
 * Tests the DK adapter against a DkPlatform class: login and logout, payment results, and the SDK
 * settings that onCreate passes.
 */
package org.dorvevia.platform;

import static com.duoku.platform.DkPlatform.*;
import static org.dorvevia.BSNativeInterface.is_logind;
import static org.dorvevia.ShadowBSNativeInterface.assertCalls;
import static org.junit.Assert.*;

import com.alvelio.MyHokage.MyHokageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSPlatformAndroidDKTest {
	BSPlatformAndroidDK p;

	{
		Robolectric.buildActivity(MyHokageActivity.class).setup();
		p = new BSPlatformAndroidDK();
	}

	@Test
	public void loginAndLogout() {
		p.setAppIdAndKey("", "");
		// Code 1021 with a uid is a successful login.
		answerLogin(1021, "u7");
		p.login();
		assertTrue(is_logind);
		assertCalls("SetUserId:u7", "PlatformLogin:success");
		fireLogout();
		assertFalse(is_logind);
		assertCalls("UserLogOut:");
		// With no answer set, and again with code 1 and no uid, the login ends as a cancel.
		p.login();
		answerLogin(1, null);
		p.login();
		assertCalls("PlatformLogin:cancel", "PlatformLogin:cancel");
	}

	@Test
	public void pay() {
		answerPay(true);
		// answerPay(true) covers only the next payment, so the second one fails.
		p.buyGood("", "gem", "o1", 6, 1, "", "", "", "", "");
		p.buyGood("", "gem", "o1", 6, 1, "", "", "", "", "");
		assertCalls("PlatformBuyGood:success", "PlatformBuyGood:fail");
	}

	@Test
	public void onCreateInitsSdk() {
		// Both are cleared first, so the asserts prove onCreate set them.
		lastSettings = null;
		screenOrientation = null;
		p.onCreate();
		assertEquals("YOUR_APP_ID", lastSettings.mAppid);
		assertEquals((Integer) 1, screenOrientation);
	}
}
