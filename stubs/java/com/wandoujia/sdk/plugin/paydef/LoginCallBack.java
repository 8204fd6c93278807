/** Stand-in for the Wandoujia SDK's login callback. */
package com.wandoujia.sdk.plugin.paydef;

public interface LoginCallBack {
    void onError(int code, String message);

    void onSuccess(User user, int code);
}
