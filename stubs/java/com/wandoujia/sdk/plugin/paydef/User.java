/** Stand-in for the Wandoujia SDK's signed-in user. */
package com.wandoujia.sdk.plugin.paydef;

public class User {
    private final long uid;

    public User(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
