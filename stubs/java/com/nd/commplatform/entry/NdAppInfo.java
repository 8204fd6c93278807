/** Stand-in for the 91 SDK's app settings; keeps what was set. */
package com.nd.commplatform.entry;

import android.content.Context;

public class NdAppInfo {
    public int appId;
    public String appKey;
    public int ndVersionCheckStatus;
    public Context ctx;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setNdVersionCheckStatus(int status) {
        ndVersionCheckStatus = status;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }
}
