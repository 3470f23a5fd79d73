/*
 * Connects CtjgDtActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id under the given source view and casts it to the field's type. unbind sets every
 * bound field and the stored target to null.
 */
package com.sz.sarc.activity.home.ctjg;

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

public class CtjgDtActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind, which marks the binding as
   * cleared.
   */
  private CtjgDtActivity target;

  public CtjgDtActivity_ViewBinding(CtjgDtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CtjgDtActivity_ViewBinding(CtjgDtActivity target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is not found under
    // source or the view is not of the given class, and its message names the field.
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
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    CtjgDtActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tv_delete = null;
  }
}
