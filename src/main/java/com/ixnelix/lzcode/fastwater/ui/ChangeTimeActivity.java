/*
 * Water-time editor. Submit posts the stored username and the watertime field's text as typed,
 * with no format check. The screen closes only when the reply's flag is Success. A failed parse or
 * another flag shows a retry toast, and a network failure shows the connection toast. The new time
 * is not kept locally here.
 */
package com.ixnelix.lzcode.fastwater.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.*;
import com.ixnelix.lzcode.fastwater.*;
import com.ixnelix.lzcode.fastwater.base.BaseActivity;
import com.ixnelix.lzcode.fastwater.bean.*;
import com.ixnelix.lzcode.fastwater.util.*;

import cz.msebera.android.httpclient.Header;

public class ChangeTimeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_time);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		RequestParams params = new RequestParams();
		params.put(Constants.USERNAME, PreferencesUtils.getString(this, Constants.USERNAME));
		// The key is the literal watertime, which is the form field the server reads, not a
		// Constants entry.
		params.put("watertime", ((EditText) findViewById(R.id.watertime)).getText().toString());
		KuwoRestClient.post(Constants.API.CHANGEWATERTIME, params, this, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				CommonJson<User> cUser = JsonUtils.getBean(responseBody, CommonJson.class, User.class);
				if (cUser != null && cUser.getFlag().equals("Success")) {
					finish();
				} else {
					ToastUtils.show(ChangeTimeActivity.this, "修改失败，请稍后重试");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ToastUtils.show(ChangeTimeActivity.this, "网络连接失败，请重试");
			}
		});
	}
}
