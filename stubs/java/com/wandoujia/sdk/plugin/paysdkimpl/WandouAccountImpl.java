/** Stand-in for the Wandoujia SDK's account (sign-in is not rebuilt): answers at once, by default as if the player closed the screen. */
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;

import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;

public class WandouAccountImpl implements WandouAccount {
    private static Long uidAnswer;

    /** Only tests call this: the next doLogin answers onSuccess(new User(uid), 0) instead of onError(-1, "cancel"). */
    public static void answerLogin(long uid) {
        uidAnswer = uid;
    }

    public void doLogin(Context ctx, boolean flag, LoginCallBack callback) {
        Long uid = uidAnswer;
        uidAnswer = null;
        if (uid == null) {
            callback.onError(-1, "cancel");
        } else {
            callback.onSuccess(new User(uid), 0);
        }
    }

    public void createRole(Context ctx, User user, String zone, String roleName) {
    }
}
