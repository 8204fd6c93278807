/*
 * Drives BSNativeInterface.NativeInvoke and the activity lifecycle under Robolectric. It checks
 * what reaches the recording analytics classes, the recorded CallC list and the started intents.
 * Each test starts the activity first so the bridge has one, and it relies on the statics being at
 * the values ResetPlugin sets. Several checks idle the main looper because the bridge posts
 * results to the UI thread.
 */
package org.dorvevia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.alvelio.MyHokage.MyHokageActivity;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dorvevia.platform.BSPlatform;
import org.dorvevia.platform.BSPlatformFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsShareLifecycleTest {
	/**
	 * This is the same list the native-library shadow appends "op:params" to, kept here for
	 * shorter asserts.
	 */
	private final List<String> calls = ShadowBSNativeInterface.calls;

	private static MyHokageActivity start() {
		// setup runs create, start and resume. That sets BSNativeInterface.activity, and analytics
		// has logged one onResume.
		return Robolectric.buildActivity(MyHokageActivity.class).setup().get();
	}

	@Test
	public void mobClickLogsEventsAndReadsOnlineParams() {
		start();
		BSNativeInterface.NativeInvoke("MobClickLog", "level_up", "");
		// A "###" inside the event name reaches MobclickAgent as ":", as the assertion below
		// shows.
		BSNativeInterface.NativeInvoke("MobClickLog", "buy###gem", "");
		assertEquals(asList("onResume", "level_up", "buy:gem"), MobclickAgent.calls);
		// The online parameter lookup reads from configParams, so the next call returns whatever
		// is stored under the key.
		MobclickAgent.configParams.put("gift", "on");
		assertEquals("on", BSNativeInterface.NativeInvoke("MobClickGetConfigParam", "gift", ""));
	}

	@Test
	public void updateConfigAnswersAtOnceOrOnceThePollerSeesIt() throws Exception {
		start();
		// With "DO-NOT-DELETE" at "1", the update answers synchronously, which is why the next
		// assert needs no idle.
		MobclickAgent.configParams.put("DO-NOT-DELETE", "1");
		BSNativeInterface.NativeInvoke("MobClickUpdateConfig", "", "");
		assertEquals(asList("UpdateConfigSuccess:Success"), calls);
		calls.clear();
		// Clearing is_already_config and setting the parameter to "0" sends the update down the
		// background polling path.
		BSNativeInterface.is_already_config = false;
		MobclickAgent.configParams.put("DO-NOT-DELETE", "0");
		BSNativeInterface.NativeInvoke("MobClickUpdateConfig", "", "");
		// After 1.5 s with the parameter still "0", nothing has been sent: the poller waits for
		// the value to change.
		Thread.sleep(1500);
		assertTrue(calls.isEmpty());
		MobclickAgent.configParams.put("DO-NOT-DELETE", "1");
		// Waits up to 50 × 100 ms = 5 s for the poller to set is_already_config once the value
		// turns "1".
		for (int i = 0; i < 50 && !BSNativeInterface.is_already_config; i++) {
			Thread.sleep(100);
		}
		Thread.sleep(100);
		assertTrue(calls.isEmpty()); // the poller hands the answer to the GL thread
		// Only running the main looper delivers the queued UpdateConfigSuccess.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList("UpdateConfigSuccess:Success"), calls);
	}

	@Test
	public void shareImageNeedsWeChatThenSendsToTimeline() throws Exception {
		MyHokageActivity activity = start();
		// Registers the WeChat app id. Sharing still checks that WeChat is installed before doing
		// anything.
		BSNativeInterface.NativeInvoke("BSShareRegisterApp", "wx1", "");
		// Without WeChat the call returns "", shows a toast and starts no activity.
		assertEquals("", BSNativeInterface.NativeInvoke("BSShareShareImage", "t.png###i.png###Hi", ""));
		assertEquals("主人，您还没有安装微信哦!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A package named com.tencent.mm makes WeChat count as installed.
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(activity.getPackageManager()).installPackage(weChat);
		// Writes two 4×4 PNGs into the files dir, named after the first two "###" fields of the
		// share parameter.
		for (String name : new String[] {"t.png", "i.png"}) {
			try (FileOutputStream out = new FileOutputStream(activity.getFilesDir() + "/" + name)) {
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		BSNativeInterface.NativeInvoke("BSShareShareImage", "t.png###i.png###Hi", "");
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals("Hi", sent.getStringExtra("title"));
		// The test name calls this send the timeline; it is checked here as scene 1.
		assertEquals(1, sent.getIntExtra("scene", 0));
		assertTrue(sent.getStringExtra("transaction").startsWith("img"));
		// The thumbnail bytes start with the PNG signature, so the thumbnail is sent PNG-encoded.
		byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
		assertArrayEquals(png, Arrays.copyOf(sent.getByteArrayExtra("thumbData"), 4));
		// Sharing clears isReallyNeedPause, so leaving for WeChat does not pause the bridge.
		assertFalse(activity.isReallyNeedPause);
	}

	@Test
	public void lifecycleReachesAnalyticsAndTheAdapterUnlessPauseIsNotReal() {
		final List<String> seen = new ArrayList<String>();
		// A dynamic proxy takes the adapter's place in the factory and records each method name it
		// receives.
		ResetPlugin.set(BSPlatformFactory.class, "platformImpl", Proxy.newProxyInstance(
				BSPlatform.class.getClassLoader(), new Class<?>[] {BSPlatform.class}, (proxy, method, args) -> {
					seen.add(method.getName());
					return null;
				}));
		ActivityController<MyHokageActivity> controller = Robolectric.buildActivity(MyHokageActivity.class).setup();
		// With the flag cleared, the next pause and resume skip BSNativeInterface, and that resume
		// sets the flag back to true.
		controller.get().isReallyNeedPause = false;
		controller.pause().resume();
		assertTrue(controller.get().isReallyNeedPause);
		// This pause is real, so it reaches the adapter and analytics.
		controller.pause();
		shadowOf(controller.get()).callOnActivityResult(1, 2, null);
		controller.stop().destroy();
		// Only the setup resume and the one real pause appear. The skipped pause/resume pair
		// leaves no trace.
		assertEquals(asList("onCreate", "onStart", "onResume", "onPause", "onActivityResult", "onStop", "onDestroy"), seen);
		assertEquals(asList("onResume", "onPause"), MobclickAgent.calls);
		// TalkingData receives the same resume/pause pair as Umeng.
		assertEquals(asList("onResume", "onPause"), TalkingDataGA.calls);
	}

	@Test
	public void callCInMainThreadWaitsForTheUiLooper() {
		start();
		// CallCInMainThread only posts the call. Nothing is recorded until the main looper runs.
		BSNativeInterface.CallCInMainThread("Op", "p");
		assertTrue(calls.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList("Op:p"), calls);
	}
}
