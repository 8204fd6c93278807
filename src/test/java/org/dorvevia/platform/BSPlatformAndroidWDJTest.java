/*
 * Checks the wrapper against the WandouAccountImpl and WandouPayImpl stubs: sign-in fails until a
 * uid is queued, and a queued payment succeeds only once.
 */
package org.dorvevia.platform;

import static com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl.*;
import static org.dorvevia.BSNativeInterface.is_logind;
import static org.dorvevia.ShadowBSNativeInterface.assertCalls;
import static org.junit.Assert.*;

import com.alvelio.MyHokage.MyHokageActivity;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouAccountImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSPlatformAndroidWDJTest {
	BSPlatformAndroidWDJ p;

	{
		Robolectric.buildActivity(MyHokageActivity.class).setup();
		p = new BSPlatformAndroidWDJ();
	}

	@Test
	public void login() {
		// With no answer queued, the stub calls onError(-1, "cancel"), which the wrapper is
		// expected to report as fail, not cancel.
		p.login();
		assertFalse(is_logind);
		assertCalls("PlatformLogin:fail");
		WandouAccountImpl.answerLogin(42);
		p.login();
		assertTrue(is_logind);
		assertCalls("SetUserId:42", "PlatformLogin:success");
	}

	@Test
	public void pay() {
		answerPay(true);
		p.buyGood("", "gem", "o1", 6, 1, "", "", "", "", "");
		// A price of 6 is expected to reach the order as 600, a hundredfold scale.
		assertEquals(600, lastOrder.money);
		assertEquals("o1", lastOrder.out_trade_no);
		// The queued answer was used up by the first purchase, so this one gets the stub's default
		// error.
		p.buyGood("", "gem", "o2", 6, 1, "", "", "", "", "");
		assertCalls("PlatformBuyGood:success", "PlatformBuyGood:fail");
	}
}
