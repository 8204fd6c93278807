/*
 * Each test starts the activity and initializes the adapter with "id###key", so every recorded
 * call list begins with "PlatformInited:". invoke passes "DL" as the third argument and idles the
 * main looper after each call, so results posted for the main thread are recorded before the
 * asserts. Downjoy is a class whose answer* methods decide how the next dialog ends, and it keeps
 * what each call was given.
 */
package org.dorvevia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.alvelio.MyHokage.MyHokageActivity;
import com.downjoy.sdk.Downjoy;
import com.umeng.fb.FeedbackActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Platform* calls of NativeInvoke, through BSPlatformFactory to the Downjoy adapter. */
@RunWith(RobolectricTestRunner.class)
public class PlatformCallsTest {
	private MyHokageActivity activity;
	private final List<String> calls = ShadowBSNativeInterface.calls;

	@Before
	public void startAndInit() {
		activity = Robolectric.buildActivity(MyHokageActivity.class).setup().get();
		// Initializing here makes PlatformInited the first recorded call in every test.
		invoke("PlatformSetAppIdAndKey", "id###key");
	}

	private static String invoke(String method, String param) {
		// Idling after each call delivers anything the adapter queued for the main thread.
		String result = BSNativeInterface.NativeInvoke(method, param, "DL");
		idle();
		return result;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void answerQuit(int button) {
		invoke("PlatformQuitGame", "");
		// Clicks the chosen button on the quit confirmation dialog that the call just showed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void initThenLoginAnswersEachWay() {
		assertEquals("id", Downjoy.getInstance().appId);
		assertEquals("key", Downjoy.getInstance().appKey);
		// With no answer set, the login dialog ends as a cancel, and the adapter has cleared
		// isReallyNeedPause.
		invoke("PlatformLogin", "");
		assertFalse(activity.isReallyNeedPause);
		Downjoy.answerLoginError("net");
		invoke("PlatformLogin", "");
		// After a failed login the state still reads "0".
		assertEquals("0", invoke("PlatformGetLoginState", ""));
		// The next login succeeds with uid 42, which is sent as SetUserId before the success
		// event.
		Downjoy.answerLogin("42");
		invoke("PlatformLogin", "");
		assertEquals(asList("PlatformInited:", "PlatformLogin:cancel", "PlatformLogin:fail",
				"SetUserId:42", "PlatformLogin:success"), calls);
		assertEquals("2", invoke("PlatformGetLoginState", ""));
		assertEquals("42", invoke("PlatformGetUserID", ""));
	}

	@Test
	public void buyGoodNeedsTenFieldsAndReportsThePayment() {
		// Nine fields are one too few, so nothing reaches the SDK and the answer is empty.
		assertEquals("", invoke("PlatformBuyGood", "s###p7###o9###6###1###t###u###n###r"));
		// With ten fields, the second, third and fourth become product name, extra info and money,
		// as the asserts at the end show.
		invoke("PlatformBuyGood", "s###p7###o9###6###1###t###u###n###r###c");
		// answerPay(false) makes the next payment fail and true makes it succeed. With no answer
		// set, it is cancelled.
		Downjoy.answerPay(false);
		invoke("PlatformBuyGood", "s###p7###o9###6###1###t###u###n###r###c");
		Downjoy.answerPay(true);
		invoke("PlatformBuyGood", "s###p7###o9###6###1###t###u###n###r###c");
		assertEquals(asList("PlatformInited:", "PlatformBuyGood:cancel", "PlatformBuyGood:fail",
				"PlatformBuyGood:success"), calls);
		Downjoy sdk = Downjoy.getInstance();
		// The price field "6" arrives as a money amount of 6.
		assertEquals(6f, sdk.lastMoney, 0);
		assertEquals("p7", sdk.lastProductName);
		assertEquals("o9", sdk.lastExtInfo);
	}

	@Test
	public void memberCenterLogoutEndsTheLogin() {
		// This sets the flag directly, so the state reads "2" without any login.
		invoke("setLoginStateToTrue", "");
		assertEquals("2", invoke("PlatformGetLoginState", ""));
		invoke("PlatformAccountManagement", "");
		// Fires the logout listener the member center was given. UserLogOut is posted, so idle
		// delivers it.
		Downjoy.getInstance().memberCenter.onLogout();
		idle();
		assertEquals("0", invoke("PlatformGetLoginState", ""));
		assertEquals(asList("PlatformInited:", "UserLogOut:"), calls);
	}

	@Test
	public void quitAsksFirst() {
		invoke("setLoginStateToTrue", "");
		// Cancelling the dialog neither releases the SDK nor sends anything.
		answerQuit(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(Downjoy.getInstance().released);
		// Confirming releases the SDK, clears the login flag and sends QuitGame.
		answerQuit(DialogInterface.BUTTON_POSITIVE);
		assertEquals(asList("PlatformInited:", "QuitGame:"), calls);
		assertEquals("0", invoke("PlatformGetLoginState", ""));
		assertTrue(Downjoy.getInstance().released);
	}

	@Test
	public void feedbackOpensTheFeedbackScreen() {
		invoke("PlatformFeedback", "");
		assertEquals(FeedbackActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void callsTheAdapterLeavesEmptyDoNothing() {
		// These calls reach adapter methods with empty bodies, so each returns "" and adds nothing
		// after the init event.
		for (String method : new String[] {"PlatformSetIsDebugMode", "PlatformUpdateVersion",
				"PlatformEnterAppBBS", "PlatformEnterForeground", "setPlatformLoginName"}) {
			assertEquals("", invoke(method, "true"));
		}
		assertEquals(asList("PlatformInited:"), calls);
	}
}
