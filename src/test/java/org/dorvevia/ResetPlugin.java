/*
 * A Robolectric lifecycle plugin that, in onSetupApplicationState, clears the bridge's statics,
 * the factory's adapter and the lists kept by the native-library shadow and the analytics classes.
 * DeviceJobsTest also calls it mid-test to start the statics over as a new process would.
 */
package org.dorvevia;

import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

import org.dorvevia.platform.BSPlatformFactory;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Before each test: the bridge's, the factory's and the analytics' statics back to their start. */
public class ResetPlugin implements TestEnvironmentLifecyclePlugin {
	@Override
	public void onSetupApplicationState() {
		DefaultNativeRuntimeLoader.injectAndLoad(); // BSNativeInterface's static Paint needs it
		BSNativeInterface.activity = null;
		BSNativeInterface.is_logind = false;
		BSNativeInterface.is_already_config = false;
		BSNativeInterface.typeface = "";
		set(BSNativeInterface.class, "alarm_num", 0);
		// alarm_num, alarm_manager, settings, wxapi and the factory's platformImpl are private, so
		// they are written through set. Clearing platformImpl drops any adapter a test put there,
		// such as the recording proxy.
		for (String name : new String[] {"alarm_manager", "settings", "wxapi"}) {
			set(BSNativeInterface.class, name, null);
		}
		set(BSPlatformFactory.class, "platformImpl", null);
		ShadowBSNativeInterface.calls.clear();
		MobclickAgent.calls.clear();
		MobclickAgent.configParams.clear();
		TalkingDataGA.calls.clear();
	}

	/**
	 * Writes a static field by name, private or not. A missing field or a failed write becomes an
	 * IllegalStateException, so setup fails outright instead of running with stale state.
	 */
	static void set(Class<?> c, String name, Object value) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
