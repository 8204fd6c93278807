/*
 * Checks the wrapper against the ZqgameSDK stub: failed, cancelled and successful sign-in, a
 * payment carrying the account, and init, logout and quit.
 */
package org.dorvevia.platform;

import static com.zqgame.sdk.ZqgameSDK.*;
import static java.util.Arrays.asList;
import static org.dorvevia.BSNativeInterface.is_logind;
import static org.dorvevia.ShadowBSNativeInterface.calls;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvelio.MyHokage.MyHokageActivity;

import org.dorvevia.BSNativeInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSPlatformAndroidZQBTest {
	BSPlatformAndroidZQB z = start();

	static BSPlatformAndroidZQB start() {
		Robolectric.buildActivity(MyHokageActivity.class).setup();
		calls.clear();
		return new BSPlatformAndroidZQB();
	}

	/**
	 * Idling the main looper runs queued work, which the checks after each idle rely on.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginAnswersAndPayWithTheAccount() {
		answerLogin(false, "u", "a", "s");
		z.login();
		idle();
		// This second login is expected to record a cancel, where the first recorded a fail.
		z.login();
		assertFalse(is_logind);
		answerLogin(true, "u7", "acc", "s");
		z.login();
		idle();
		assertTrue(is_logind && floatMenuOpen);
		assertEquals(asList("PlatformLogin:fail", "PlatformLogin:cancel", "SetUserId:u7", "PlatformLogin:success"), calls);
		z.buyGood("s", "p3", "A1", 6, 0, "", "", "", "", "");
		// The remark expected is the order id, product id and the price 6 as 600, joined by bars,
		// paid with the signed-in account "acc".
		assertEquals("acc A1|p3|600", lastPayAccount + " " + lastPayRemark);
	}

	@Test
	public void initLogoutAndQuit() {
		z.setAppIdAndKey("1", "k");
		idle();
		BSNativeInterface.is_logind = true;
		z.accountManagement();
		idle();
		assertFalse(is_logind);
		BSNativeInterface.is_logind = floatMenuOpen = true;
		// No idle follows quitGame, so the cleared flags and the QuitGame call are expected at
		// once.
		z.quitGame();
		assertFalse(is_logind || floatMenuOpen);
		assertEquals(asList("PlatformInited:", "UserLogOut:", "QuitGame:"), calls);
	}
}
