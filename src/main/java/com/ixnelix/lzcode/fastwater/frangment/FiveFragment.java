/*
 * Account screen fragment: it binds its text views, shows the stored card number and loads an
 * account web page for the current user into a WebView. It also re-fetches the user's water time
 * by logging in again with stored credentials. The user field starts as the shared
 * MyApplication.user, and initView reads its mobile number, so that global must be set before the
 * view is created. onBackPressed walks the WebView history before letting the key go. Buttons open
 * the password, complaint, recharge, water-time and QR-share screens, while the change button
 * requests a new card number and stores it both globally and in preferences.
 */
package com.ixnelix.lzcode.fastwater.frangment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ixnelix.lzcode.fastwater.BackHandledFragment;
import com.ixnelix.lzcode.fastwater.Constants.API;
import com.ixnelix.lzcode.fastwater.R;
import com.ixnelix.lzcode.fastwater.base.MyApplication;
import com.ixnelix.lzcode.fastwater.bean.CommonJson;
import com.ixnelix.lzcode.fastwater.bean.User;
import com.ixnelix.lzcode.fastwater.ui.ChangePsswordActivity;
import com.ixnelix.lzcode.fastwater.ui.ChangeTimeActivity;
import com.ixnelix.lzcode.fastwater.ui.PayActivity;
import com.ixnelix.lzcode.fastwater.ui.ShareQrActivity;
import com.ixnelix.lzcode.fastwater.util.JsonUtils;
import com.ixnelix.lzcode.fastwater.util.JumperUtils;
import com.ixnelix.lzcode.fastwater.util.KuwoRestClient;
import com.ixnelix.lzcode.fastwater.util.PreferencesUtils;
import com.ixnelix.lzcode.fastwater.util.ToastUtils;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.UnsupportedEncodingException;

public class FiveFragment extends BackHandledFragment {

    private WebView webView;
    private WebSettings webSettings ;
    private Context context ;

    @BindView(R.id.page5_change_password)
    TextView page5_change_password;
    @BindView(R.id.page5_pen)
    TextView page5_pen;
    @BindView(R.id.page5_pay)
    TextView page5_pay;
    @BindView(R.id.page5_time)
    TextView page5_time;
    @BindView(R.id.water_time)
    TextView water_time;
    @BindView(R.id.page5_share)
    TextView page5_share;
    @BindView(R.id.page5_carid)
    TextView page5_carid;
    @BindView(R.id.page5_change)
    TextView page5_change;

    /**
     * Last parsed response from either request; both callbacks overwrite it.
     */
    private CommonJson<User> cUser;
    /**
     * Captured when the fragment is constructed; later changes to MyApplication.user are not seen
     * here unless ChangeCardId or initData assign this field.
     */
    User user = MyApplication.user ;

    public FiveFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_05, container, false);
        ButterKnife.bind(this, view);
        webView  = view.findViewById(R.id.webView_5);
        page5_carid.setText(""+PreferencesUtils.getString(getActivity(),"card_no"));
        page5_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeCardId();
            }
        });
        // initData only starts an asynchronous request, so water_time is filled in later by its
        // callback, not before the view is returned.
        initData();
        onClickView();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the water time each time the fragment comes back to the foreground, for
        // example after the change-time screen closes; on first display this runs right after the
        // call in onCreateView.
        initData();
    }

    /**
     * Enabling JavaScript is needed for the page's scripts, and wide-viewport plus overview mode
     * make the page fit the screen width. The page is fetched with a POST whose body is the form
     * string username=<mobile>, encoded as UTF-8 bytes.
     */
    private void initView() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//存在被攻击的风险
        webSettings.setUseWideViewPort(true);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MyWebViewClient());
        String postUrl = "http://water.example/index.php/My/my/username";
        String postData = "username="+user.getMobile();
        webView .postUrl(postUrl, EncodingUtils.getBytes(postData, "UTF-8"));

    }
    /**
     * Keeps link navigation inside this WebView: loading the URL here and returning true tells the
     * WebView the host has handled it. It also builds the history that onBackPressed walks back
     * through.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getActivity(),"网页加载错误！",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true when the WebView had a previous page to go back to, so the key is consumed;
     * false when there is no earlier page, leaving the key to the caller.
     */
    @Override
    public boolean onBackPressed() {
        boolean handled = true;
        if (webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            Log.v("webView.goBack()", "webView.goBack()");
        } else {
            Log.v("Conversatio退出", "Conversatio退出");
            handled = false;
        }

        return handled;
    }

    /**
     * 更换卡号
     */
    private void ChangeCardId() {
        RequestParams params = new RequestParams();
        params.put("username", "" + PreferencesUtils.getString(getActivity(), "username"));

        KuwoRestClient.post(API.CHANGE_CARD_ID, params, getActivity(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Non-cancelable, so the dialog stays up until onSuccess or onFailure dismisses
                // it.
                showProgressDialog("查询，请稍后！", false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                dialogDismiss();
                try {
                    Log.e("xx", new String(responseBody, "utf-8"));
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                // Only a null result from getBean reaches the else branch and its retry toast.
                cUser = JsonUtils.getBean(responseBody, CommonJson.class, User.class);
                if (cUser != null) {
                    if (cUser.getFlag().equals("Success")) {
                        user = cUser.getData();
                        MyApplication.user = user ;
                        // Concatenating with "" turns whatever getCard_no returns into a String; a
                        // null would become the text null.
                        String card_id = ""+user.getCard_no();
                        PreferencesUtils.putString(getActivity(),"card_no",card_id);
                        page5_carid.setText(card_id);
                    }

                } else {
                    ToastUtils.show(getActivity(), "点击更换失败，请稍后重试");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                dialogDismiss();
                ToastUtils.show(getActivity(),"网络连接失败，请重试");
            }
        });

    }
    /**
     * Logs in again with the credentials saved under loginUser and loginPassword, which are
     * different keys from the username key ChangeCardId uses. On Success it updates only this
     * fragment's user and the water_time text; MyApplication.user is left as it was.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.put("username", PreferencesUtils.getString(getActivity(), "loginUser"));
        params.put("password", PreferencesUtils.getString(getActivity(), "loginPassword"));
        KuwoRestClient.post(API.LOGIN, params, getActivity(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    Log.e("xx", new String(responseBody, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                cUser = JsonUtils.getBean(responseBody, CommonJson.class, User.class);

                if (cUser != null && cUser.getFlag().equals("Success")) {
                    user = cUser.getData();
                    water_time.setText(user.getWatertime());
                } else {
                    ToastUtils.show(getActivity(), " ");
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.show(getActivity(),"网络连接失败，请重试");
            }
        });


    }

    /**
     * Each menu entry starts its screen directly, except recharge, which goes through JumperUtils
     * with TYPE set to 1 in the extras bundle and request code 100.
     */
    private void onClickView() {
        //点击跳转到修改密码界面
        page5_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),ChangePsswordActivity.class));
            }
        });

        //点击跳转到吐槽界面
        page5_pen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),OpenMouthActivity.class));
            }
        });

        //充值界面
        page5_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mbundle = new Bundle();
                mbundle.putInt("TYPE", 1);
                JumperUtils.JumpToForResult(getActivity(), PayActivity.class, mbundle, 100);
            }
        });

        //修改接水时间
        page5_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),ChangeTimeActivity.class));
            }
        });

        //分享二维码界面
        page5_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),ShareQrActivity.class));
            }
        });
    }



}
