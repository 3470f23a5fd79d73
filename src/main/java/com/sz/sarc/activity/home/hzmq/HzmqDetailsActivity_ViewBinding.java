/*
 * Looks up each view field of HzmqDetailsActivity by its id under a root view, and sets those
 * fields back to null when unbind is called.
 */
package com.sz.sarc.activity.home.hzmq;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class HzmqDetailsActivity_ViewBinding implements Unbinder {
  private HzmqDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout set
   * by setContentView.
   */
  public HzmqDetailsActivity_ViewBinding(HzmqDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field listed here is required: findRequiredViewAsType fails, naming the quoted field, if
   * the id is absent from the layout or the view is not of the given class.
   */
  public HzmqDetailsActivity_ViewBinding(HzmqDetailsActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.img_gs = Utils.findRequiredViewAsType(source, R.id.img_gs, "field 'img_gs'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tv_gs_name = Utils.findRequiredViewAsType(source, R.id.tv_gs_name, "field 'tv_gs_name'", TextView.class);
    target.tv_gs_js = Utils.findRequiredViewAsType(source, R.id.tv_gs_js, "field 'tv_gs_js'", TextView.class);
  }

  @Override
  public void unbind() {
    HzmqDetailsActivity target = this.target;
    // unbind may be called only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is caught by the check above,
    // and then each view field of the activity is set to null.
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.rv_list = null;
    target.img_gs = null;
    target.tv_content = null;
    target.tv_address = null;
    target.img_logo = null;
    target.tv_gs_name = null;
    target.tv_gs_js = null;
  }
}
