/** Stand-in for the Duoku SDK's app settings; keeps what was set. */
package com.duoku.platform;

public class DkPlatformSettings {
    public enum GameCategory { ONLINE_Game }

    public static final int SCREEN_ORIENTATION_PORTRAIT = 1;

    public GameCategory gameCategory;
    public String mAppid, mAppkey;

    public void setGameCategory(GameCategory category) {
        gameCategory = category;
    }

    public void setmAppid(String appid) {
        mAppid = appid;
    }

    public void setmAppkey(String appkey) {
        mAppkey = appkey;
    }
}
