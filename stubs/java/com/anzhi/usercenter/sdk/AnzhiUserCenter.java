/** Stand-in for the Anzhi user centre SDK (sign-in and payment are not rebuilt): answers through the registered callbacks at once. */
package com.anzhi.usercenter.sdk;

import android.content.Context;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;

public class AnzhiUserCenter {
    private static final AnzhiUserCenter INSTANCE = new AnzhiUserCenter();
    private static String loginAnswer;
    private static AnzhiCallback callback;
    private static KeybackCall keyback;

    private static CPInfo cpInfo;

    public static AnzhiUserCenter getInstance() {
        return INSTANCE;
    }

    /** Only tests call this: the next login fires the callback with this JSON instead of key-back "Login". */
    public static void answerLogin(String json) {
        loginAnswer = json;
    }

    /** Only tests call this: fires the registered callback with this JSON. */
    public static void fireCallback(String json) {
        callback.onCallback(cpInfo, json);
    }

    /** Only tests call this: fires the registered key-back call. */
    public static void fireKeyback(String which) {
        keyback.KeybackCall(which);
    }

    public void setCallback(AnzhiCallback cb) {
        callback = cb;
    }

    public void setKeybackCall(KeybackCall call) {
        keyback = call;
    }

    public void setCPInfo(CPInfo info) {
        cpInfo = info;
    }

    public void login(Context ctx, boolean flag) {
        String json = loginAnswer;
        loginAnswer = null;
        if (json != null) {
            fireCallback(json);
        } else if (keyback != null) {
            fireKeyback("Login");
        }
    }

    public void pay(Context ctx, int type, int price, String product, String orderId) {
        if (keyback != null) {
            fireKeyback("gamePay");
        }
    }

    public void showFloaticon() {
    }

    public void dismissFloaticon() {
    }

    public void createFloatView(Context ctx) {
    }

    public void viewUserInfo(Context ctx) {
    }

    public void gameOver(Context ctx) {
    }
}
