/*
 * One static AsyncHttpClient, and so one set of settings and connections, serves every POST in the
 * app; replies reach the handler asynchronously.
 */
package com.ixnelix.lzcode.fastwater.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class KuwoRestClient {

	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void post(String url, RequestParams params, Context context, AsyncHttpResponseHandler responseHandler) {
		client.post(context, url, params, responseHandler);
	}
}
