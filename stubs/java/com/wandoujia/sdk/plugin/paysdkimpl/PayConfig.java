/** Stand-in for the Wandoujia SDK's setup call: there is no server to set up. */
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;

public class PayConfig {
    public static void init(Context ctx, String appKeyId, String secretKey) {
    }
}
