package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's shared message (see WXAPIFactory).
 */
public class WXMediaMessage {
	public WXImageObject mediaObject;
	public String title;
	public byte[] thumbData;
}
