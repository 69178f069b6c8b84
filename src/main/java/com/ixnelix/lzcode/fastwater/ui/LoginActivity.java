/*
 * Sign-in screen that leads to MainActivity. Submit posts the typed mobile and password. On a
 * Success reply, the returned User becomes MyApplication.user. The typed credentials, the server's
 * mobile and the card number are saved to preferences, which later screens read back as the
 * username and card_no. MainActivity then starts and login finishes, so back does not return here.
 * Wrong credentials or an unparsable reply show one toast, and a network failure shows another.
 */
package com.ixnelix.lzcode.fastwater.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.*;
import com.ixnelix.lzcode.fastwater.*;
import com.ixnelix.lzcode.fastwater.base.*;
import com.ixnelix.lzcode.fastwater.bean.*;
import com.ixnelix.lzcode.fastwater.util.*;

import cz.msebera.android.httpclient.Header;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		findViewById(R.id.login).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		final String loginUser = ((EditText) findViewById(R.id.mobile)).getText().toString();
		final String loginPassword = ((EditText) findViewById(R.id.password)).getText().toString();
		RequestParams params = new RequestParams();
		params.put(Constants.USERNAME, loginUser);
		params.put(Constants.PASSWORD, loginPassword);
		KuwoRestClient.post(Constants.API.LOGIN, params, this, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				CommonJson<User> cUser = JsonUtils.getBean(responseBody, CommonJson.class, User.class);
				if (cUser != null && cUser.getFlag().equals("Success")) {
					MyApplication.user = cUser.getData();
					// loginUser keeps what was typed, while the USERNAME key below takes the
					// mobile the server returned; later requests send the latter.
					PreferencesUtils.putString(LoginActivity.this, "loginUser", loginUser);
					PreferencesUtils.putString(LoginActivity.this, "loginPassword", loginPassword);
					PreferencesUtils.putString(LoginActivity.this, Constants.USERNAME, MyApplication.user.getMobile());
					PreferencesUtils.putString(LoginActivity.this, "card_no", MyApplication.user.getCard_no());
					startActivity(new Intent(LoginActivity.this, MainActivity.class));
					finish();
				} else {
					ToastUtils.show(LoginActivity.this, "手机号或密码错误");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ToastUtils.show(LoginActivity.this, "网络连接失败，请重试");
			}
		});
	}
}
