// Stand-in for the WeChat Pay SDK (no WeChat app or pay service here): it always answers unpaid.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {

	/** true when the payment went through */
	public boolean sendReq(PayReq req) {
		// Always false here, whatever req holds; the WeChat SDK's sendReq returns whether the
		// request was handed to the WeChat app.
		return false;
	}
}
