/*
 * Checks how the 91 adapter turns NdCommplatform result codes into PlatformLogin, PlatformBuyGood
 * and init events, and how it reports login state and user id. The instance initializer starts the
 * activity and builds a new adapter per test, and assertCalls idles the main looper before
 * comparing.
 */
package org.dorvevia.platform;

import static com.nd.commplatform.NdCommplatform.*;
import static com.nd.commplatform.NdCommplatform.LoginStatus.*;
import static org.dorvevia.ShadowBSNativeInterface.assertCalls;
import static org.junit.Assert.assertEquals;

import com.alvelio.MyHokage.MyHokageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSPlatformAndroid91Test {
	BSPlatformAndroid91 p;

	{
		Robolectric.buildActivity(MyHokageActivity.class).setup();
		p = new BSPlatformAndroid91();
	}

	@Test
	public void login() {
		// Login code 0 is success and -12 is cancel. The other two codes here, 1 and -102, both
		// fail.
		for (int c : new int[] {0, -12, 1, -102}) {
			answerLogin(c);
			p.login();
		}
		assertCalls("PlatformLogin:success", "PlatformLogin:cancel", "PlatformLogin:fail", "PlatformLogin:fail");
		int s = 0;
		// NotLogin, GuestLogin and AccountLogin map to states 0, 1 and 2.
		for (LoginStatus l : new LoginStatus[] {NotLogin, GuestLogin, AccountLogin}) {
			answerLoginStatus(l);
			assertEquals(s++, p.getLoginState());
		}
		answerLoginUin("7");
		// The user id is the uin with "AND91_" in front.
		assertEquals("AND91_7", p.getUserID());
	}

	@Test
	public void pay() {
		// Codes 0, -4004 and -6004 all count as success, -18004 as cancel, and -18003 and 1 as
		// fail.
		for (int c : new int[] {0, -4004, -6004, -18003, -18004, 1}) {
			answerPay(c);
			p.buyGood("", "gem", "o1", 6, 1, "", "", "", "", "");
		}
		assertCalls("PlatformBuyGood:success", "PlatformBuyGood:success", "PlatformBuyGood:success",
				"PlatformBuyGood:fail", "PlatformBuyGood:cancel", "PlatformBuyGood:fail");
	}

	@Test
	public void init() {
		p.setAppIdAndKey("1", "k");
		answerInit(1);
		p.setAppIdAndKey("1", "k");
		answerInit(-1);
		p.setAppIdAndKey("1", "k");
		// With no answer set, init sends PlatformInited with an empty parameter. Code 1 leads to
		// QuitGame and -1 to "fail".
		assertCalls("PlatformInited:", "QuitGame:", "PlatformInited:fail");
	}
}
