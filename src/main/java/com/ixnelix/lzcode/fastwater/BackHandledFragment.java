/*
 * Base class for fragments whose host activity routes the back key to whichever fragment is
 * showing. onCreate insists that the host implements BackHandledInterface and keeps it. onStart
 * then reports this fragment to the host as the one on top, and subclasses decide in onBackPressed
 * whether they consumed the key. It also manages at most one progress dialog for subclasses to
 * show while a request runs.
 */
package com.ixnelix.lzcode.fastwater;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class BackHandledFragment extends Fragment  {

	protected BackHandledInterface mBackHandledInterface;
	private ProgressDialog pDialog;

	public abstract boolean onBackPressed();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!(getActivity() instanceof BackHandledInterface)) {
			throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
		} else {
			this.mBackHandledInterface = (BackHandledInterface) getActivity();
		}
	} 

	@Override
	public void onStart() {
		super.onStart();
		// 告诉FragmentActivity，当前Fragment在栈顶
		mBackHandledInterface.setSelectedFragment(this);
	}
	public interface BackHandledInterface{

		public void setSelectedFragment(BackHandledFragment backHandledFragment);
	}
	protected void showProgressDialog(String noticeString, boolean cancelable) {


		// Dismissing first keeps a single dialog on screen when calls overlap.
		dialogDismiss();

		pDialog = new ProgressDialog(getActivity());
		pDialog.setCancelable(cancelable);

		pDialog.setMessage(noticeString);
		pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pDialog.show();
		pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				pDialog = null;
			}
		});
		pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				pDialog = null;
			}
		});

	}
	protected void dialogDismiss() {
		if (pDialog != null) {
			pDialog.dismiss();
		}
	}

}
