/*
 * Binds DlzsActivity's twelve view fields to views in its layout and clears them again. The
 * constructor looks up each field's view by id under the given root and casts it to the field's
 * type. The one-argument form uses the activity window's decor view as that root, so the layout
 * must already be set. unbind nulls every field and can run only once.
 */
package com.sz.sarc.activity.home.dlzs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.sz.sarc.R;

public class DlzsActivity_ViewBinding implements Unbinder {
    private DlzsActivity target;

    @UiThread
    public DlzsActivity_ViewBinding(DlzsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DlzsActivity_ViewBinding(DlzsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent under the root or
        // the view is not of the given type.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
        target.rl_area = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", RelativeLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
        // The layout id roll_view_pager is bound to the field named rollPagerView.
        target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollPagerView'", RollPagerView.class);
        target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tv_college'", TextView.class);
        target.tv_secondary = Utils.findRequiredViewAsType(source, R.id.tv_secondary, "field 'tv_secondary'", TextView.class);
        target.tv_bachelor = Utils.findRequiredViewAsType(source, R.id.tv_bachelor, "field 'tv_bachelor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DlzsActivity target = this.target;
        // A second unbind call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped before the activity's fields are cleared, which
        // is what makes a repeat call fail.
        this.target = null;

        target.rv_list = null;
        target.rl = null;
        target.titleTextView = null;
        target.goBack = null;
        target.rl_area = null;
        target.tv_area = null;
        target.ll_search = null;
        target.refreshView = null;
        target.rollPagerView = null;
        target.tv_college = null;
        target.tv_secondary = null;
        target.tv_bachelor = null;
    }
}
