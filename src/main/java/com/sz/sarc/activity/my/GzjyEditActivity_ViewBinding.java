/*
 * Connects GzjyEditActivity's @BindView fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, so it only works after
 * setContentView. Each field is looked up by id and cast to its declared type, and unbind nulls
 * all nine.
 */
package com.sz.sarc.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class GzjyEditActivity_ViewBinding implements Unbinder{
    /**
     * Set by the constructor and cleared by unbind; a null value here marks the bindings as
     * already released.
     */
    private GzjyEditActivity target;

    public GzjyEditActivity_ViewBinding(GzjyEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GzjyEditActivity_ViewBinding(GzjyEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has another type, so a layout lacking one of these ids fails at bind time
        // rather than on first use.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
        target.et_gs_name = Utils.findRequiredViewAsType(source, R.id.et_gs_name, "field 'et_gs_name'", EditText.class);
        target.et_zw_name = Utils.findRequiredViewAsType(source, R.id.et_zw_name, "field 'et_zw_name'", EditText.class);
        target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
        target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
        target.et_gznr = Utils.findRequiredViewAsType(source, R.id.et_gznr, "field 'et_gznr'", EditText.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    public void unbind() {
        GzjyEditActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this object no longer refers to the activity.
        this.target = null;

        target.rl = null;
        target.titleTextView = null;
        target.goBack = null;
        target.et_gs_name = null;
        target.et_zw_name = null;
        target.tv_startDate = null;
        target.tv_endDate = null;
        target.et_gznr = null;
        target.btn_submit = null;
    }
}
