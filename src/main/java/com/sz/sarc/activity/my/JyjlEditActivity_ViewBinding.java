/*
 * Connects JyjlEditActivity's @BindView fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, so it depends on setContentView
 * having run. Each of the seven fields is looked up by id with a type check, and unbind nulls
 * them.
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

public class JyjlEditActivity_ViewBinding implements Unbinder{
    /**
     * Non-null only between construction and unbind.
     */
    private JyjlEditActivity target;

    public JyjlEditActivity_ViewBinding(JyjlEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JyjlEditActivity_ViewBinding(JyjlEditActivity target, View source) {
        this.target = target;

        // Fails with the quoted field description when the id is absent from the layout or has the
        // wrong view type.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
        target.et_school_name = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'et_school_name'", EditText.class);
        target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
        target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    public void unbind() {
        JyjlEditActivity target = this.target;
        // A second unbind throws instead of repeating the clearing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropped first, so this binding stops referring to the activity before the fields are
        // cleared.
        this.target = null;

        target.rl = null;
        target.titleTextView = null;
        target.goBack = null;
        target.et_school_name = null;
        target.tv_startDate = null;
        target.tv_endDate = null;
        target.btn_submit = null;
    }
}
