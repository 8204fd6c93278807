/** Stand-in for the 91 NdCommplatform SDK (sign-in and payment are not rebuilt): answers at once with test-set or "player closed" codes. */
package com.nd.commplatform;

import android.content.Context;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;

public class NdCommplatform {
    public enum LoginStatus { NotLogin, GuestLogin, AccountLogin }

    private static final NdCommplatform INSTANCE = new NdCommplatform();
    private static Integer initAnswer, loginAnswer, payAnswer;
    private static LoginStatus statusAnswer;
    private static String uinAnswer;
    private static NdMiscCallbackListener.OnPlatformBackground background;

    public static NdAppInfo lastAppInfo;
    public static NdBuyInfo lastBuyInfo;

    public static NdCommplatform getInstance() {
        return INSTANCE;
    }

    /** Only tests call this: the next ndInit answers with this flag instead of 0. */
    public static void answerInit(int flag) {
        initAnswer = flag;
    }

    /** Only tests call this: the next ndLogin answers with this code instead of -12 (cancel). */
    public static void answerLogin(int code) {
        loginAnswer = code;
    }

    /** Only tests call this: the next ndUniPayAsyn answers with this code instead of -18004 (cancel). */
    public static void answerPay(int code) {
        payAnswer = code;
    }

    /** Only tests call this: the next ndGetLoginStatus returns this instead of NotLogin. */
    public static void answerLoginStatus(LoginStatus status) {
        statusAnswer = status;
    }

    /** Only tests call this: the next getLoginUin returns this instead of null. */
    public static void answerLoginUin(String uin) {
        uinAnswer = uin;
    }

    /** Only tests call this: fires the listener given to setOnPlatformBackground. */
    public static void firePlatformBackground() {
        background.onPlatformBackground();
    }

    public void ndInit(Context ctx, NdAppInfo info, OnInitCompleteListener listener) {
        lastAppInfo = info;
        int flag = initAnswer == null ? 0 : initAnswer;
        initAnswer = null;
        listener.onComplete(flag);
    }

    public void ndLogin(Context ctx, NdMiscCallbackListener.OnLoginProcessListener listener) {
        int code = loginAnswer == null ? -12 : loginAnswer;
        loginAnswer = null;
        listener.finishLoginProcess(code);
    }

    public int ndUniPayAsyn(NdBuyInfo info, Context ctx, NdMiscCallbackListener.OnPayProcessListener listener) {
        lastBuyInfo = info;
        int code = payAnswer == null ? -18004 : payAnswer;
        payAnswer = null;
        listener.finishPayProcess(code);
        return 0;
    }

    public LoginStatus ndGetLoginStatus() {
        LoginStatus status = statusAnswer == null ? LoginStatus.NotLogin : statusAnswer;
        statusAnswer = null;
        return status;
    }

    public String getLoginUin() {
        String uin = uinAnswer;
        uinAnswer = null;
        return uin;
    }

    public void setOnPlatformBackground(NdMiscCallbackListener.OnPlatformBackground listener) {
        background = listener;
    }

    public void ndSetDebugMode(int mode) {
    }

    public void ndEnterPlatform(int flag, Context ctx) {
    }

    public void ndUserFeedback(Context ctx) {
    }

    public void ndEnterAppBBS(Context ctx, int flag) {
    }

    public void ndPause(NdPageCallbackListener.OnPauseCompleteListener listener) {
        listener.onComplete();
    }

    public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
        listener.onComplete();
    }
}
