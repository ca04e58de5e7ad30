/*
 * Stand-in for the WeChat SDK's send-message request (com.tencent.mm.sdk.openapi.SendMessageToWX).
 */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

	public static final class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
