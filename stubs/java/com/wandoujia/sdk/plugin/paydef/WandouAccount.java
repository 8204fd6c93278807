/** Stand-in for the Wandoujia SDK's account interface. */
package com.wandoujia.sdk.plugin.paydef;

import android.content.Context;

public interface WandouAccount {
    void doLogin(Context ctx, boolean flag, LoginCallBack callback);

    void createRole(Context ctx, User user, String zone, String roleName);
}
