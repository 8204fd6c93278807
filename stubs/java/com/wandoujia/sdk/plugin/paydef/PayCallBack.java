/** Stand-in for the Wandoujia SDK's payment callback. */
package com.wandoujia.sdk.plugin.paydef;

public interface PayCallBack {
    void onError(User user, WandouOrder order);

    void onSuccess(User user, WandouOrder order);
}
