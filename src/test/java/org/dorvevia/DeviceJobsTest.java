/*
 * Checks the device jobs that BSNativeInterface.NativeInvoke runs by name: system info, storage,
 * boot time, fonts, alarms and notifications, URLs, network type, hashing, model name and edge
 * views. Each test starts a fresh activity, calls a job through n and compares the returned
 * string. Jobs that post to the UI thread need idle before their effects show. An unknown job and
 * too few "###" fields both give an empty string.
 */
package org.dorvevia;

import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.*;
import android.net.NetworkInfo.*;
import android.os.*;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.*;
import android.widget.LinearLayout;
import com.alvelio.MyHokage.*;
import com.alvelio.MyOnePieceAndroidDL.R;
import java.io.File;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
	/**
	 * A new activity is built before each test, so the bridge always has a current one.
	 */
	MyHokageActivity a;

	@Before
	public void start() {
		a = Robolectric.buildActivity(MyHokageActivity.class).setup().get();
	}

	/**
	 * Every job takes its arguments as one string with fields split on "###". The third argument
	 * is passed empty here.
	 */
	static String n(String method, String params) {
		return BSNativeInterface.NativeInvoke(method, params, "");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void getSystemInfo() {
		Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		ShadowTelephonyManager t = shadowOf(a.getSystemService(TelephonyManager.class));
		String s = "";
		// Queries six info keys one at a time and joins the answers with commas.
		for (String k : "device_id system_version version_name package_name channel phone_channel".split(" "))
			s += n("GetSystemInfo", k) + ",";
		// ANDROID_ID comes back as device_id, and in this build the channel key answers "DownJoy".
		assertEquals("a1b2," + Build.VERSION.RELEASE + ",1.0,com.alvelio.MyOnePieceAndroidDL,DownJoy,NoNumber,", s);
		// Each entry is a five-digit prefix followed by the expected carrier name. For example,
		// 46001 gives LianTong, and an unlisted prefix such as 31026 gives NoNumber.
		for (String c : "46000YiDong 46002YiDong 46001LianTong 46003DianXin 31026NoNumber".split(" ")) {
			// Ten more digits after the prefix make a full subscriber id.
			t.setSubscriberId(c.substring(0, 5) + "0123456789");
			assertEquals(c.substring(5), n("GetSystemInfo", "phone_channel"));
		}
	}

	@Test
	public void sdCardMkDirAndBootTime() throws Exception {
		// Robolectric starts with external storage unmounted, so the job answers "no sd card".
		assertEquals("no sd card", n("GetSDCardPath", ""));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Once storage is mounted, the path comes back with a trailing slash.
		assertEquals(Environment.getExternalStorageDirectory() + "/", n("GetSDCardPath", ""));
		File d = new File(a.getFilesDir(), "x/y");
		// MKDir creates missing parents and still reports "true" when the directory already
		// exists.
		assertEquals("true", n("MKDir", d.getPath()));
		assertTrue(d.isDirectory());
		assertEquals("true", n("MKDir", d.getPath()));
		new File(d, "f").createNewFile();
		// A directory below a plain file cannot be made, so the job gives "false".
		assertEquals("false", n("MKDir", d + "/f/g"));
		// Moves elapsed time to 5999 ms. The job answers in whole seconds, truncated, so 5.999 s
		// gives "5".
		ShadowSystemClock.advanceBy(Duration.ofMillis(5999 - SystemClock.elapsedRealtime()));
		assertEquals("5", n("GetSystemBootTime", ""));
	}

	@Test
	public void measureStringWidth() {
		String f = "fonts/DejaVuSans.ttf";
		Paint p = new Paint();
		p.setTypeface(Typeface.createFromAsset(a.getAssets(), f));
		p.setTextSize(20);
		// The expected width is Paint.measureText for the same font and size, cast to int.
		assertEquals((int) p.measureText("Hello") + "", n("MeasureStringWidth", "Hello###" + f + "###20"));
		p.setTextSize(31);
		assertEquals((int) p.measureText("Hi") + "", n("MeasureStringWidth", "Hi###" + f + "###31"));
		assertEquals(f, BSNativeInterface.typeface); // the cache key: the font is loaded once
		// A font path that cannot be loaded gives an empty answer instead of a width.
		assertEquals("", n("MeasureStringWidth", "Hi###fonts/None.ttf###31"));
	}

	@Test
	public void startAlarmNotifiesAndCancelAllNotification() {
		ShadowAlarmManager am = shadowOf(a.getSystemService(AlarmManager.class));
		// The fields are text and delay in seconds. A delay of 60 schedules an RTC_WAKEUP alarm
		// 60000 ms after now.
		assertEquals("", n("StartAlarm", "Sail###60"));
		ShadowAlarmManager.ScheduledAlarm s = am.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, s.type);
		assertEquals(ShadowSystem.currentTimeMillis() + 60000, s.triggerAtTime);
		// The alarm's pending intent must resolve to BSPushMessageService.
		Intent i = new Intent(shadowOf(s.operation).getSavedIntent());
		assertEquals(BSPushMessageService.class.getName(), a.getPackageManager().resolveService(i, 0).serviceInfo.name);
		// Running the service by hand shows what the alarm posts: notification 0 with the text and
		// the app icon, and a tap that opens MyHokageActivity.
		Robolectric.buildService(BSPushMessageService.class, i).create().startCommand(0, 1);
		ShadowNotificationManager nm = shadowOf(a.getSystemService(NotificationManager.class));
		Notification no = nm.getNotification(0);
		assertEquals("Sail", no.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.icon, no.getSmallIcon().getResId());
		assertEquals(MyHokageActivity.class.getName(), shadowOf(no.contentIntent).getSavedIntent().getComponent().getClassName());
		// Schedules a second alarm in this process, so it gets the next ID.
		n("StartAlarm", "Land###1");
		new ResetPlugin().onSetupApplicationState(); // a new process: the statics start again
		Robolectric.buildActivity(MyHokageActivity.class).setup();
		// The IDs keep counting across the reset: Sail got 0, Land 1 and Port 2. Port fires
		// soonest, so it is the alarm peeked.
		n("StartAlarm", "Port###0");
		assertEquals(2, id(am));
		// Cancelling drops every scheduled alarm and posted notification and restarts the IDs, as
		// the next alarm's 0 shows.
		n("CancelAllNotification", "");
		assertTrue(am.getScheduledAlarms().isEmpty());
		assertEquals(0, nm.size());
		n("StartAlarm", "Sail###5");
		assertEquals(0, id(am));
	}

	/**
	 * Reads the "ID" extra from the next alarm's pending intent, or -1 when the extra is absent.
	 */
	static int id(ShadowAlarmManager am) {
		return shadowOf(am.peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra("ID", -1);
	}

	@Test
	public void openUrlAndEnterBbs() {
		// OpenUrl starts an ACTION_VIEW intent at once and leaves isReallyNeedPause set.
		n("OpenUrl", "http://a.cn/x");
		assertEquals(Intent.ACTION_VIEW + " http://a.cn/x", started());
		assertTrue(a.isReallyNeedPause);
		// The BBS job is posted to the UI thread, so idle runs it. Unlike OpenUrl, it clears
		// isReallyNeedPause.
		n("PlatformEnterANDBBS", "http://b.cn/");
		idle();
		assertEquals(Intent.ACTION_VIEW + " http://b.cn/", started());
		assertFalse(a.isReallyNeedPause);
	}

	/**
	 * Formats the next started intent as its action and URI for a one-line compare.
	 */
	String started() {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i.getAction() + " " + i.getData();
	}

	@Test
	public void isUsingWifi() {
		ShadowConnectivityManager c = shadowOf(a.getSystemService(ConnectivityManager.class));
		// With mobile connected and Wi-Fi disconnected the answer is "0". A connected Wi-Fi gives
		// "1".
		c.setNetworkInfo(TYPE_MOBILE, ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_MOBILE, 0, true, State.CONNECTED));
		c.setNetworkInfo(TYPE_WIFI, ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, TYPE_WIFI, 0, true, State.DISCONNECTED));
		assertEquals("0", n("IsUsingWifi", ""));
		c.setNetworkInfo(TYPE_WIFI, ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_WIFI, 0, true, State.CONNECTED));
		assertEquals("1", n("IsUsingWifi", ""));
	}

	@Test
	public void md5() {
		// This is the MD5 of "abc" in lowercase hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", n("md5", "abc"));
	}

	@Test
	public void getDeviceModelName() {
		// The model gets the capitalized manufacturer in front: "samsung" with "GT-I9300" gives
		// "Samsung GT-I9300". "HTC One" already carries its maker and stays as it is.
		ShadowBuild.setManufacturer("samsung");
		ShadowBuild.setModel("GT-I9300");
		assertEquals("Samsung GT-I9300", n("GetDeviceModelName", ""));
		ShadowBuild.setManufacturer("HTC");
		ShadowBuild.setModel("HTC One");
		assertEquals("HTC One", n("GetDeviceModelName", ""));
	}

	@Test
	public void makeEdge() {
		ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
		int c = d.getChildCount();
		// The job is posted to the UI thread. After idle the decor view has two more
		// LinearLayouts, one at top-left and one at top-right.
		n("makeEdge", "");
		idle();
		assertEquals(c + 2, d.getChildCount());
		assertEquals(Gravity.LEFT | Gravity.TOP, ((LinearLayout) d.getChildAt(c)).getGravity());
		assertEquals(Gravity.RIGHT | Gravity.TOP, ((LinearLayout) d.getChildAt(c + 1)).getGravity());
	}

	@Test
	public void unknownMethodAndTooFewParamsGiveEmpty() {
		assertEquals("", n("NoSuchJob", "x"));
		// StartAlarm with one field instead of two returns "" and schedules nothing.
		assertEquals("", n("StartAlarm", "only"));
		assertNull(shadowOf(a.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
	}
}
