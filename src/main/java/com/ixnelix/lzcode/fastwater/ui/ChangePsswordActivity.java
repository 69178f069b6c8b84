/*
 * Password change screen. Submit posts the stored username, the old password from
 * original_password and the new one from new_password. A Success flag saves the new password under
 * loginPassword and closes the screen. Any other reply shows the wrong-old-password toast, and a
 * transport failure shows the network toast.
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

public class ChangePsswordActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Read into a final before the request so the async callback stores exactly the text the
		// server received, even if the field is edited meanwhile.
		final String newPassword = ((EditText) findViewById(R.id.new_password)).getText().toString();
		RequestParams params = new RequestParams();
		params.put(Constants.USERNAME, PreferencesUtils.getString(this, Constants.USERNAME));
		params.put(Constants.PASSWORD, ((EditText) findViewById(R.id.original_password)).getText().toString());
		params.put(Constants.NEWPASSWORD, newPassword);
		KuwoRestClient.post(Constants.API.CHANGEPWD, params, this, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				CommonJson<User> cUser = JsonUtils.getBean(responseBody, CommonJson.class, User.class);
				if (cUser != null && cUser.getFlag().equals("Success")) {
					PreferencesUtils.putString(ChangePsswordActivity.this, "loginPassword", newPassword);
					finish();
				} else {
					ToastUtils.show(ChangePsswordActivity.this, "原密码错误");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ToastUtils.show(ChangePsswordActivity.this, "网络连接失败，请重试");
			}
		});
	}
}
