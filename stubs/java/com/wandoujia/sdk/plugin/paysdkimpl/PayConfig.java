/** Stand-in for the Wandoujia SDK's setup call; keeps the arguments. */
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;

public class PayConfig {
    public static Context lastContext;
    public static String lastAppKeyId, lastSecretKey;

    public static void init(Context ctx, String appKeyId, String secretKey) {
        lastContext = ctx;
        lastAppKeyId = appKeyId;
        lastSecretKey = secretKey;
    }
}
