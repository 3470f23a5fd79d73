/*
 * Binds the four views ZtmnActivity uses to their layout ids and releases them again. The
 * one-argument constructor searches the activity's decor view, so it only works after
 * setContentView. unbind nulls the same four fields and throws if called twice.
 */
package com.sz.sarc.activity.home.ztmn;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class ZtmnActivity_ViewBinding implements Unbinder {
  private ZtmnActivity target;

  @UiThread
  public ZtmnActivity_ViewBinding(ZtmnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZtmnActivity_ViewBinding(ZtmnActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another class.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZtmnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
  }
}
