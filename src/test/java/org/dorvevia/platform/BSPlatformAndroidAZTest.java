package org.dorvevia.platform;

import static com.anzhi.usercenter.sdk.AnzhiUserCenter.*;
import static java.util.Arrays.asList;
import static org.dorvevia.BSNativeInterface.is_logind;
import static org.dorvevia.ShadowBSNativeInterface.calls;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
		is("PlatformInited:");
	}

	static void is(String... c) {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList(c), calls);
		calls.clear();
	}

	@Test
	public void login() {
		answerLogin("{callback_key:key_login,code:200,uid:u7}");
		p.login();
		assertTrue(is_logind);
		is("SetUserId:u7", "PlatformLogin:success");
		answerLogin("{callback_key:key_login,code:500}");
		p.login();
		is("PlatformLogin:fail");
		p.login();
		is("PlatformLogin:cancel");
	}

	@Test
	public void logoutAndPay() {
		is_logind = true;
		fireCallback("{callback_key:key_logout}");
		assertFalse(is_logind);
		is("UserLogOut:");
		fireCallback("{callback_key:key_pay}");
		is();
	}
}
