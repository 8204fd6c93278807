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

    public static CPInfo lastCPInfo;
    public static Context lastPayContext;
    public static int lastPayType, lastPrice;
    public static String lastProduct, lastOrderId;
    public static int floaticonShown, floaticonDismissed, floatViewCreated, userInfoOpened, gameOvers;

    public static AnzhiUserCenter getInstance() {
        return INSTANCE;
    }

    /** Only tests call this: the next login fires the callback with this JSON instead of key-back "Login". */
    public static void answerLogin(String json) {
        loginAnswer = json;
    }

    /** Only tests call this: fires the registered callback with this JSON. */
    public static void fireCallback(String json) {
        callback.onCallback(lastCPInfo, json);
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
        lastCPInfo = info;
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
        lastPayContext = ctx;
        lastPayType = type;
        lastPrice = price;
        lastProduct = product;
        lastOrderId = orderId;
        if (keyback != null) {
            fireKeyback("gamePay");
        }
    }

    public void showFloaticon() {
        floaticonShown++;
    }

    public void dismissFloaticon() {
        floaticonDismissed++;
    }

    public void createFloatView(Context ctx) {
        floatViewCreated++;
    }

    public void viewUserInfo(Context ctx) {
        userInfoOpened++;
    }

    public void gameOver(Context ctx) {
        gameOvers++;
    }
}
