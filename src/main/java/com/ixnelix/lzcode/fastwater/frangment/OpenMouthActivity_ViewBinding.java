/*
 * Attaches an OpenMouthActivity's views to its fields and detaches them again. The constructor
 * looks up each id in source, failing if a view is missing or has another type. Clicks on back and
 * push_mouth go to target.onClick. unbind may run only once; afterwards the activity holds no view
 * references.
 */
package com.ixnelix.lzcode.fastwater.frangment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelix.lzcode.fastwater.R;

public class OpenMouthActivity_ViewBinding<T extends OpenMouthActivity> implements Unbinder {
	protected T target;

	@UiThread
	public OpenMouthActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// One listener instance is shared by back and push_mouth, so both clicks pass through the
		// same debounce.
		DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		};
		target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back' and method 'onClick'", ImageView.class);
		target.back.setOnClickListener(onClick);
		target.title = Utils.findRequiredViewAsType(source, R.id.titile, "field 'title'", TextView.class);
		target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
		target.push_mouth = Utils.findRequiredViewAsType(source, R.id.push_mouth, "field 'push_mouth' and method 'onClick'", Button.class);
		target.push_mouth.setOnClickListener(onClick);
		target.content = Utils.findRequiredViewAsType(source, R.id.original_password, "field 'content'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of touching fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Listeners are removed before the fields are nulled, because once a field is null its
		// view can no longer be reached to clear.
		target.back.setOnClickListener(null);
		target.back = null;
		target.title = null;
		target.edit = null;
		target.push_mouth.setOnClickListener(null);
		target.push_mouth = null;
		target.content = null;

		this.target = null;
	}
}
