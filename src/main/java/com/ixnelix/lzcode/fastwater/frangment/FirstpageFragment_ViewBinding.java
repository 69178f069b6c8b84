/*
 * Fills FirstpageFragment's image, button and money-text fields from its layout and empties them
 * again. The constructor looks up each id in the given root view and fails if a view is missing or
 * of the wrong type. unbind nulls the same fields and drops the target.
 */
package com.ixnelix.lzcode.fastwater.frangment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelix.lzcode.fastwater.R;

public class FirstpageFragment_ViewBinding<T extends FirstpageFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FirstpageFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.page1_iv = Utils.findRequiredViewAsType(source, R.id.page1_iv, "field 'page1_iv'", ImageView.class);
        target.page1_button = Utils.findRequiredViewAsType(source, R.id.page1_button, "field 'page1_button'", Button.class);
        target.page1_money = Utils.findRequiredViewAsType(source, R.id.page1_money, "field 'page1_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.page1_iv = null;
        target.page1_button = null;
        target.page1_money = null;

        this.target = null;
    }
}
