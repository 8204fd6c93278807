package com.zqgame.sdk;

import android.app.Activity;

/** Stand-in for the Zqgame SDK (sign-in and payment are not rebuilt): answers at once, as if the player closed the screen. */
public class ZqgameSDK {
	public static String lastPayAccount, lastPayRemark;
	public static boolean floatMenuOpen;
	private static Object[] login;
	private static boolean paid;

	/** Only tests call this: the next login answers loginFinish with these values. */
	public static void answerLogin(Boolean result, String userID, String account, String sign) {
		login = new Object[] {result, userID, account, sign};
	}

	/** Only tests call this: the next pay answers payFinish. */
	public static void answerPay() {
		paid = true;
	}

	public static void initformInfo(String productId, String adviserCode, String name, String productKey, String channel) {
	}

	public static void setScreenAndStatus(int screen, boolean status) {
	}

	public static void initAdverSystem() {
	}

	public static void login(Activity activity, int mode, boolean a, boolean b, ZqgameSDKInterface callback) {
		Object[] l = login;
		login = null;
		if (l == null)
			callback.backToGame();
		else
			callback.loginFinish((Boolean) l[0], (String) l[1], (String) l[2], (String) l[3]);
	}

	public static void loginOut(Activity activity, ZqgameSDKInterface callback) {
		callback.loginOutFinish();
	}

	public static void pay(Activity activity, String account, String id, String remark, ZqgameSDKInterface callback) {
		lastPayAccount = account;
		lastPayRemark = remark;
		if (paid) {
			paid = false;
			callback.payFinish();
		}
	}

	public static void exitGame(Activity activity, ZqgameSDKInterface callback) {
		callback.exitGameFinish();
	}

	public static void viewFloatMenu(Activity activity, int place, String id, String extra, ZqgameSDKInterface callback) {
		floatMenuOpen = true;
	}

	public static void closeFloatMenu() {
		floatMenuOpen = false;
	}
}
