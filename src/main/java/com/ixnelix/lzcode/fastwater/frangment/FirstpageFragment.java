/*
 * Home tab that shows the account balance. After inflating, ButterKnife binds the three views.
 * initData posts the stored username to the balance endpoint, once at creation and again on each
 * button press. The asynchronous reply is parsed as CommonJson<User>: a Success flag writes the
 * money into page1_money, while any other reply or a network failure shows a toast.
 */
package com.ixnelix.lzcode.fastwater.frangment;

import android.os.Bundle;
import android.view.*;
import android.widget.*;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.*;
import com.ixnelix.lzcode.fastwater.*;
import com.ixnelix.lzcode.fastwater.bean.*;
import com.ixnelix.lzcode.fastwater.util.*;

import cz.msebera.android.httpclient.Header;

public class FirstpageFragment extends BackHandledFragment {

	@BindView(R.id.page1_iv)
	ImageView page1_iv;
	@BindView(R.id.page1_button)
	Button page1_button;
	@BindView(R.id.page1_money)
	TextView page1_money;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_01, container, false);
		// Binding must come before the listener and initData, since both use the bound fields and
		// would get null otherwise.
		ButterKnife.bind(this, view);
		page1_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initData();
			}
		});
		initData();
		return view;
	}

	@Override
	public boolean onBackPressed() {
		// False means the back press is not consumed here, so the host falls back to its default
		// handling.
		return false;
	}

	private void initData() {
		RequestParams params = new RequestParams();
		params.put(Constants.USERNAME, PreferencesUtils.getString(getActivity(), Constants.USERNAME));
		KuwoRestClient.post(Constants.API.PAGE_01, params, getActivity(), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				CommonJson<User> cUser = JsonUtils.getBean(responseBody, CommonJson.class, User.class);
				if (cUser != null && cUser.getFlag().equals("Success")) {
					page1_money.setText(cUser.getData().getMoney());
				} else {
					ToastUtils.show(getActivity(), "查询余额失败，请稍后重试");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ToastUtils.show(getActivity(), "网络连接失败，请重试");
			}
		});
	}
}
