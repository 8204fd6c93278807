package org.dorvevia;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the game's native library: records each CallC as "op:params", in order. */
@Implements(BSNativeInterface.class)
public class ShadowBSNativeInterface {
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static String CallC(String op, String params) {
		calls.add(op + ":" + params);
		return "";
	}
}
