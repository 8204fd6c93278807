/** Stand-in for the Wandoujia SDK's payment interface. */
package com.wandoujia.sdk.plugin.paydef;

import android.content.Context;

public interface WandouPay {
    void pay(Context ctx, WandouOrder order, PayCallBack callback);
}
