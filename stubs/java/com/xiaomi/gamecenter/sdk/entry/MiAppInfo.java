package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi SDK's app settings; fields are public so tests can read them. */
public class MiAppInfo {
	public int appId;
	public String appKey;
	public MiGameType appType;
	public PayMode payMode;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppType(MiGameType appType) {
		this.appType = appType;
	}

	public void setPayMode(PayMode payMode) {
		this.payMode = payMode;
	}
}
