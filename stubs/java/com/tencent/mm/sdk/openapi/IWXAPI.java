package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's API: see WXAPIFactory.
 */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean sendReq(SendMessageToWX.Req req);
}
