/*
 * Complaint screen: the user types text, and the submit button posts it with the shared user's
 * mobile number to the OPEN_MOUTH endpoint, then closes the screen once the server answers. The
 * header's back image finishes the activity and the edit label is hidden. The progress dialog
 * calls are inherited from BaseActivity.
 */
package com.ixnelix.lzcode.fastwater.frangment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ixnelix.lzcode.fastwater.Constants;
import com.ixnelix.lzcode.fastwater.R;
import com.ixnelix.lzcode.fastwater.base.BaseActivity;
import com.ixnelix.lzcode.fastwater.base.MyApplication;
import com.ixnelix.lzcode.fastwater.bean.User;
import com.ixnelix.lzcode.fastwater.util.KuwoRestClient;
import com.ixnelix.lzcode.fastwater.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

public class OpenMouthActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back ;
    @BindView(R.id.titile)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.push_mouth)
    Button push_mouth;
    /**
     * Text field whose contents become the content parameter.
     */
    @BindView(R.id.original_password)
    EditText content;
    /**
     * Read once at construction from MyApplication.user; openMouth calls getMobile on it, so the
     * global must already hold a user.
     */
    User user =  MyApplication.user ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_open_mouth);
        ButterKnife.bind(this);
        title.setText("吐槽");
        edit.setVisibility(View.INVISIBLE);
    }
    /**
     * One handler for both bound views, dispatching on the clicked id.
     */
    @OnClick({R.id.push_mouth, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.push_mouth:
                openMouth();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    private void openMouth() {
        RequestParams params = new RequestParams();
        params.put("username", user.getMobile());
        // Concatenation with an empty string makes the value a String; an empty field sends an
        // empty complaint.
        params.put("content",""+content.getText().toString());
        KuwoRestClient.post(Constants.API.OPEN_MOUTH, params, this, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("提交中，请稍后！", false);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                dialogDismiss();
                try {
                    Log.e("xx", new String(responseBody, "utf-8"));
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                ToastUtils.show(OpenMouthActivity.this, "吐槽成功");
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the screen stays open with the typed text, so the user can submit
                // again.
                dialogDismiss();
                ToastUtils.show(OpenMouthActivity.this,"网络连接失败，请重试");
            }
        });
    }
}
