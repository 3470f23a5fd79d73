/*
 * Binds the fourteen view fields of ZhlxDtActivity by id: the header views, a RecyclerView, a
 * title text and image, an HtmlTextView, four buttons, tv_type, ll_ts and rv_kx. unbind nulls them
 * all again. Each lookup throws if its id is absent from the layout or the view there has another
 * type.
 */
package com.sz.sarc.activity.home.zhlx;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ZhlxDtActivity_ViewBinding implements Unbinder {
  private ZhlxDtActivity target;

  @UiThread
  public ZhlxDtActivity_ViewBinding(ZhlxDtActivity target) {
    // The decor view contains these ids only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhlxDtActivity_ViewBinding(ZhlxDtActivity target, View source) {
    this.target = target;

    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", ImageView.class);
    // The layout's tv_html must be an HtmlTextView for this type check to pass.
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", HtmlTextView.class);
    target.btn_syt = Utils.findRequiredViewAsType(source, R.id.btn_syt, "field 'btn_syt'", Button.class);
    target.btn_xyt = Utils.findRequiredViewAsType(source, R.id.btn_xyt, "field 'btn_xyt'", Button.class);
    target.btn_type = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btn_type'", Button.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.ll_ts = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'll_ts'", LinearLayout.class);
    // rv_kx is bound as a RelativeLayout, so the view with that id must be a RelativeLayout.
    target.rv_kx = Utils.findRequiredViewAsType(source, R.id.rv_kx, "field 'rv_kx'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhlxDtActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.titleTextView = null;
    target.rl = null;
    target.rv_list = null;
    target.tv_title = null;
    target.img_title = null;
    target.tv_html = null;
    target.btn_syt = null;
    target.btn_xyt = null;
    target.btn_type = null;
    target.tv_type = null;
    target.btn_submit = null;
    target.ll_ts = null;
    target.rv_kx = null;
  }
}
