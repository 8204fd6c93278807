/*
 * Feeds queued result codes to the MiCommplatform stub and checks which native calls the wrapper
 * makes for each, then checks logout and the app id.
 */
package org.dorvevia.platform;

import static java.util.Arrays.asList;
import static org.dorvevia.BSNativeInterface.is_logind;
import static org.dorvevia.ShadowBSNativeInterface.calls;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvelio.MyHokage.MyHokageActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.dorvevia.BSNativeInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSPlatformAndroidXMTest {
	BSPlatformAndroidXM xm = start();

	static BSPlatformAndroidXM start() {
		Robolectric.buildActivity(MyHokageActivity.class).setup();
		// calls is static and shared by every test, so it is emptied before each test's wrapper is
		// built.
		calls.clear();
		return new BSPlatformAndroidXM();
	}

	@Test
	public void loginCodes() {
		// -18006 should record a cancel and -102 nothing, so is_logind stays false until code 0
		// signs in uid 42.
		for (int code : new int[] {-18006, -102, 0}) {
			assertFalse(is_logind);
			MiCommplatform.answerLogin(code, 42);
			xm.login();
		}
		assertEquals(asList("PlatformLogin:cancel", "SetUserId:42", "PlatformLogin:success"), calls);
		assertTrue(is_logind);
	}

	@Test
	public void payCodes() {
		for (int code : new int[] {0, -18004, -18006, 7}) {
			MiCommplatform.answerPay(code);
			// Four codes give only three recorded calls: 0 succeeds, -18004 cancels, and just one
			// of the other two records a fail.
			xm.buyGood("s", "p", "o", 6, 0, "", "", "", "", "");
		}
		assertEquals(asList("PlatformBuyGood:success", "PlatformBuyGood:cancel", "PlatformBuyGood:fail"), calls);
	}

	@Test
	public void accountManagementLogsOutAndInitPassesTheId() {
		BSNativeInterface.is_logind = true;
		xm.accountManagement();
		// Idling the main looper runs queued work before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList("UserLogOut:"), calls);
		assertFalse(is_logind);
		// The string id is expected in the stub's app info as the number 2882303.
		xm.setAppIdAndKey("2882303", "k");
		assertEquals(2882303, MiCommplatform.lastAppInfo.appId);
	}
}
