package com.zengame.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zengame.pay.ZenBuyInfo;
import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ZenGame platform SDK (sign-in and payment are not rebuilt): answers at once, as if the player closed the screen. */
public class ZenGamePlatform {
    private static final ZenGamePlatform INSTANCE = new ZenGamePlatform();
    /** Lifecycle calls received, e.g. "onPause", "onActivityResult 1 2". */
    public static final List<String> calls = new ArrayList<String>();
    public static ZenBuyInfo lastBuyInfo;
    private static String loginJson, payJson;
    private static boolean initFails;

    /** Stand-in for the SDK's handler; holds nothing. */
    public class ZenHandler {
    }

    public static ZenGamePlatform getInstance() {
        return INSTANCE;
    }

    /** Only tests call this: the next login answers onComplete(json). */
    public static void answerLogin(String json) {
        loginJson = json;
    }

    /** Only tests call this: the next pay answers onComplete(json). */
    public static void answerPay(String json) {
        payJson = json;
    }

    /** Only tests call this: the next init answers onError. */
    public static void failInit() {
        initFails = true;
    }

    public void setHandler(ZenHandler handler) {
    }

    public void setContext(Context context) {
    }

    public void init(RequestListener listener) {
        boolean fails = initFails;
        initFails = false;
        if (fails)
            listener.onError(new ZenException("init"));
        else
            listener.onComplete("");
    }

    public void login(Activity activity, boolean flag, RequestListener listener) {
        String json = loginJson;
        loginJson = null;
        if (json == null)
            listener.onError(new ZenException("cancel"));
        else
            listener.onComplete(json);
    }

    public void pay(Activity activity, ZenBuyInfo buyInfo, RequestListener listener) {
        lastBuyInfo = buyInfo;
        String json = payJson;
        payJson = null;
        if (json == null)
            listener.onError(new ZenException("cancel"));
        else
            listener.onComplete(json);
    }

    public void showFloatingView(Activity activity) {
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onStop() {
        calls.add("onStop");
    }

    public void onDestroy() {
        calls.add("onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult " + requestCode + " " + resultCode);
    }
}
