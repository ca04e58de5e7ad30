/*
 * Stand-in for the WeChat SDK's API object (com.tencent.mm.sdk.openapi.IWXAPI), which can't be
 * had: it sends nothing and records each request it is handed.
 */
package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
	public final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

	public boolean sendReq(SendMessageToWX.Req req) {
		sent.add(req);
		return true;
	}
}
