/*
 * Tests the AZ adapter through an AnzhiUserCenter class whose callbacks carry a callback_key and a
 * code in a JSON-like string. Setup initializes the adapter and confirms PlatformInited before
 * each test.
 */
package org.dorvevia.platform;

import static com.anzhi.usercenter.sdk.AnzhiUserCenter.*;
import static org.dorvevia.BSNativeInterface.is_logind;
import static org.dorvevia.ShadowBSNativeInterface.assertCalls;
import static org.junit.Assert.*;

import com.alvelio.MyHokage.MyHokageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSPlatformAndroidAZTest {
	BSPlatformAndroidAZ p;

	{
		Robolectric.buildActivity(MyHokageActivity.class).setup();
		p = new BSPlatformAndroidAZ();
		p.setAppIdAndKey("", "");
		assertCalls("PlatformInited:");
	}

	@Test
	public void login() {
		// Code 200 with a uid logs in and sends the uid before the success event.
		answerLogin("{callback_key:key_login,code:200,uid:u7}");
		p.login();
		assertTrue(is_logind);
		assertCalls("SetUserId:u7", "PlatformLogin:success");
		// Code 500 on the login callback is reported as a failure.
		answerLogin("{callback_key:key_login,code:500}");
		p.login();
		assertCalls("PlatformLogin:fail");
		// With no answer left, the next login ends as a cancel.
		p.login();
		assertCalls("PlatformLogin:cancel");
	}

	@Test
	public void logoutAndPay() {
		is_logind = true;
		// A logout callback clears the login flag and sends UserLogOut.
		fireCallback("{callback_key:key_logout}");
		assertFalse(is_logind);
		assertCalls("UserLogOut:");
		fireCallback("{callback_key:key_pay}");
		// A pay callback on its own sends nothing.
		assertCalls();
	}
}
