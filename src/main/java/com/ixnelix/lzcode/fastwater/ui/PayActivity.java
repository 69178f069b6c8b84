/*
 * Recharge screen. Pressing pay sends a WeChat PayReq that carries the app ID and the typed amount
 * as extData. If sendReq returns true, the screen finishes with RESULT_OK for its caller;
 * otherwise it stays open and shows a retry toast.
 */
package com.ixnelix.lzcode.fastwater.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixnelix.lzcode.fastwater.*;
import com.ixnelix.lzcode.fastwater.base.BaseActivity;
import com.ixnelix.lzcode.fastwater.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		findViewById(R.id.pay).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		PayReq req = new PayReq();
		req.appId = Constants.APP_ID;
		req.extData = ((EditText) findViewById(R.id.money)).getText().toString();
		if (WXAPIFactory.createWXAPI(this, Constants.APP_ID).sendReq(req)) {
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtils.show(this, "支付未完成，请重试");
		}
	}
}
