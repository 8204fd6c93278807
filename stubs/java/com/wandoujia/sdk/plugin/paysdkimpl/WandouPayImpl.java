/** Stand-in for the Wandoujia SDK's payment (payment is not rebuilt): answers at once, by default unpaid. */
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;

import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;

public class WandouPayImpl implements WandouPay {
    private static Boolean payAnswer;

    public static WandouOrder lastOrder;

    /** Only tests call this: the next pay answers onSuccess (true) or onError (false); default onError. */
    public static void answerPay(boolean paid) {
        payAnswer = paid;
    }

    public void pay(Context ctx, WandouOrder order, PayCallBack callback) {
        lastOrder = order;
        boolean paid = payAnswer != null && payAnswer;
        payAnswer = null;
        if (paid) {
            callback.onSuccess(null, order);
        } else {
            callback.onError(null, order);
        }
    }
}
