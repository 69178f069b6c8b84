// Stand-in for the WeChat Pay SDK: hands out the stand-in API.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		// Both arguments are ignored here, whereas the WeChat SDK's createWXAPI returns an API
		// bound to the given app ID.
		return new IWXAPI();
	}
}
