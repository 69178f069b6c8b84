/*
 * Connects FiveFragment's eight text views to its annotated fields and releases them again.
 * ButterKnife.bind(this, view) in FiveFragment creates this binding. The constructor looks up
 * every id in the inflated page_05 layout and throws if a view is absent or not a TextView. unbind
 * sets each field back to null and forgets the target, so the fragment must not touch those views
 * afterwards.
 */
package com.ixnelix.lzcode.fastwater.frangment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelix.lzcode.fastwater.R;

public class FiveFragment_ViewBinding<T extends FiveFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FiveFragment_ViewBinding(T target, View source) {
        this.target = target;

        // page5_change and page5_carid must be set here before onCreateView attaches the change
        // listener and writes the card number.
        target.page5_change = Utils.findRequiredViewAsType(source, R.id.page5_change, "field 'page5_change'", TextView.class);
        target.page5_carid = Utils.findRequiredViewAsType(source, R.id.page5_carid, "field 'page5_carid'", TextView.class);
        target.page5_change_password = Utils.findRequiredViewAsType(source, R.id.page5_change_password, "field 'page5_change_password'", TextView.class);
        target.page5_pen = Utils.findRequiredViewAsType(source, R.id.page5_pen, "field 'page5_pen'", TextView.class);
        target.page5_pay = Utils.findRequiredViewAsType(source, R.id.page5_pay, "field 'page5_pay'", TextView.class);
        target.page5_time = Utils.findRequiredViewAsType(source, R.id.page5_time, "field 'page5_time'", TextView.class);
        target.water_time = Utils.findRequiredViewAsType(source, R.id.water_time, "field 'water_time'", TextView.class);
        target.page5_share = Utils.findRequiredViewAsType(source, R.id.page5_share, "field 'page5_share'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.page5_change = null;
        target.page5_carid = null;
        target.page5_change_password = null;
        target.page5_pen = null;
        target.page5_pay = null;
        target.page5_time = null;
        target.water_time = null;
        target.page5_share = null;

        this.target = null;
    }
}
