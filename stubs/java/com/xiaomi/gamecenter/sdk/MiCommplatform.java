package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

/** Stand-in for the Xiaomi game-center SDK (sign-in and payment are not rebuilt): answers at once, as if the player closed the screen. */
public class MiCommplatform {
	private static final MiCommplatform INSTANCE = new MiCommplatform();
	public static MiAppInfo lastAppInfo;
	public static MiBuyInfoOnline lastOrder;
	private static Integer loginCode, payCode;
	private static long loginUid;

	public static MiCommplatform getInstance() {
		return INSTANCE;
	}

	public static void Init(Activity activity, MiAppInfo appInfo) {
		lastAppInfo = appInfo;
	}

	/** Only tests call this: the next miLogin answers with code (and an account with uid). */
	public static void answerLogin(int code, long uid) {
		loginCode = code;
		loginUid = uid;
	}

	/** Only tests call this: the next miUniPayOnline answers with code. */
	public static void answerPay(int code) {
		payCode = code;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		Integer code = loginCode;
		loginCode = null;
		if (code == null)
			listener.finishLoginProcess(-12, null);
		else
			listener.finishLoginProcess(code, new MiAccountInfo(loginUid));
	}

	public void miLogout(OnLoginProcessListener listener) {
		listener.finishLoginProcess(-104, null);
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline order, Object extra, OnPayProcessListener listener) {
		lastOrder = order;
		Integer code = payCode;
		payCode = null;
		listener.finishPayProcess(code == null ? -18004 : code);
	}
}
