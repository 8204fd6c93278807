package org.dorvevia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the game's native library: records each CallC as "op:params", in order. */
@Implements(BSNativeInterface.class)
public class ShadowBSNativeInterface {
	/**
	 * Static and shared by every test; ResetPlugin clears it before each one.
	 */
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static String CallC(String op, String params) {
		// Every op answers empty to the Java side.
		calls.add(op + ":" + params);
		return "";
	}

	/** Runs the UI looper, checks the calls made since the last check, and forgets them. */
	public static void assertCalls(String... expected) {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(expected), calls);
		calls.clear();
	}
}
