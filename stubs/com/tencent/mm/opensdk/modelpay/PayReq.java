// Stand-in for the WeChat Pay SDK's payment request: the fields PayActivity sets.
package com.tencent.mm.opensdk.modelpay;

/**
 * This PayReq carries only appId and extData; the WeChat SDK's PayReq also has partnerId,
 * prepayId, nonceStr, timeStamp, packageValue and sign.
 */
public class PayReq {

	public String appId;
	public String extData;
}
