/*
 * Starts the activity through Robolectric's full setup. It checks that onCreate registers the
 * activity with BSNativeInterface and that analytics sees exactly one resume.
 */
package com.alvelio.MyHokage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import org.dorvevia.BSNativeInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyHokageActivityTest {
	@Test
	public void startHandsTheActivityToTheBridge() {
		ShadowLog.stream = System.out;
		MyHokageActivity activity = Robolectric.buildActivity(MyHokageActivity.class).setup().get();
		assertSame(activity, BSNativeInterface.activity);
		// MobclickAgent records its calls. Setup ends at resume, so onResume is the only entry.
		assertEquals(Arrays.asList("onResume"), MobclickAgent.calls);
	}
}
