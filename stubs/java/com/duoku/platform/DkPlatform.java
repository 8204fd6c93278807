/** Stand-in for the Duoku DkPlatform SDK (sign-in and payment are not rebuilt): answers at once with test-set or "player closed" codes. */
package com.duoku.platform;

import android.content.Context;

public class DkPlatform {
    private static final DkPlatform INSTANCE = new DkPlatform();
    private static Integer loginAnswer;
    private static String uidAnswer, uid;
    private static Boolean payAnswer;
    private static DkProCallbackListener.OnUserLogoutLister logoutListener;

    public static DkPlatformSettings lastSettings;
    public static Integer screenOrientation;

    public static DkPlatform getInstance() {
        return INSTANCE;
    }

    /** Only tests call this: the next dkLogin answers with this code (1021 = success) and uid instead of 1106 (cancel). */
    public static void answerLogin(int code, String loginUid) {
        loginAnswer = code;
        uidAnswer = loginUid;
    }

    /** Only tests call this: the next dkUniPayForCoin answers doOrderCheck(paid, orderId) instead of false. */
    public static void answerPay(boolean paid) {
        payAnswer = paid;
    }

    /** Only tests call this: fires the listener given to dkSetOnUserLogoutListener. */
    public static void fireLogout() {
        logoutListener.onUserLogout();
    }

    public void init(Context ctx, DkPlatformSettings settings) {
        lastSettings = settings;
    }

    public void dkSetScreenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    public void dkLogin(Context ctx, DkProCallbackListener.OnLoginProcessListener listener) {
        int code = loginAnswer == null ? 1106 : loginAnswer;
        uid = uidAnswer;
        loginAnswer = null;
        uidAnswer = null;
        listener.onLoginProcess(code);
    }

    public String dkGetLoginUid() {
        return uid;
    }

    public void dkSetOnUserLogoutListener(DkProCallbackListener.OnUserLogoutLister listener) {
        logoutListener = listener;
    }

    public void dkUniPayForCoin(Context ctx, int rate, String coinName, String orderId, int price,
                                String description, DkProCallbackListener.OnExitChargeCenterListener listener) {
        boolean paid = payAnswer != null && payAnswer;
        payAnswer = null;
        listener.doOrderCheck(paid, orderId);
    }

    public void dkAccountManager(Context ctx) {
    }

    public void dkReleaseResource(Context ctx) {
    }
}
