/*
 * Connects each @BindView field of YctkDtActivity to its view. The constructors look up each id
 * under the given root view, cast the view to the field's type and assign it, and unbind sets
 * every one of those fields back to null. ButterKnife.bind creates this object, and
 * findRequiredViewAsType fails with the quoted field description when a view is missing or has
 * another type.
 */
package com.sz.sarc.activity.home.yctk;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class YctkDtActivity_ViewBinding implements Unbinder {
    private YctkDtActivity target;

    /**
     * For an activity the search root is the window's decor view, so setContentView must have run
     * before binding.
     */
    public YctkDtActivity_ViewBinding(YctkDtActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YctkDtActivity_ViewBinding(YctkDtActivity target, View source) {
        this.target = target;

        // Each lookup stands alone; the third argument only names the field in the error message.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
        target.tv_tm_num = Utils.findRequiredViewAsType(source, R.id.tv_tm_num, "field 'tv_tm_num'", TextView.class);
        target.tv_zj_title = Utils.findRequiredViewAsType(source, R.id.tv_zj_title, "field 'tv_zj_title'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", ImageView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.ll_ts = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'll_ts'", LinearLayout.class);
        target.btn_syt = Utils.findRequiredViewAsType(source, R.id.btn_syt, "field 'btn_syt'", Button.class);
        target.btn_xyt = Utils.findRequiredViewAsType(source, R.id.btn_xyt, "field 'btn_xyt'", Button.class);
        target.rv_kx = Utils.findRequiredViewAsType(source, R.id.rv_kx, "field 'rv_kx'", RelativeLayout.class);
        target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", HtmlTextView.class);
        target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        YctkDtActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity must not use these views after unbind.
        target.rl = null;
        target.titleTextView = null;
        target.goBack = null;
        target.tv_tm_num = null;
        target.tv_zj_title = null;
        target.tv_title = null;
        target.img_title = null;
        target.rv_list = null;
        target.ll_ts = null;
        target.btn_syt = null;
        target.btn_xyt = null;
        target.rv_kx = null;
        target.tv_html = null;
        target.rl_delete = null;
    }
}
