/*
 * Gives subclasses one progress dialog: showing a new one first dismisses any still open, so at
 * most one is on screen.
 */
package com.ixnelix.lzcode.fastwater.base;

import android.app.Activity;
import android.app.ProgressDialog;

public class BaseActivity extends Activity {

	private ProgressDialog pDialog;

	protected void showProgressDialog(String noticeString, boolean cancelable) {
		dialogDismiss();
		pDialog = ProgressDialog.show(this, null, noticeString, true, cancelable);
	}

	protected void dialogDismiss() {
		if (pDialog != null) {
			pDialog.dismiss();
		}
	}
}
