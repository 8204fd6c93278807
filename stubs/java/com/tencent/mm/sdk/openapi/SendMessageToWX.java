package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's share request (see WXAPIFactory).
 */
public class SendMessageToWX {
	public static class Req {
		public static final int WXSceneTimeline = 1;

		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
