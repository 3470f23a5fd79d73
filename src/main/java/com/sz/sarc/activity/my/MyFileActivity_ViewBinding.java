/*
 * Looks up the seven views that MyFileActivity's fields expect and assigns them, then sets those
 * fields back to null on unbind. The one-argument constructor searches the activity window's decor
 * view, so it must run after the activity has set its content view; the two-argument form accepts
 * any root view. Each lookup through Utils.findRequiredViewAsType throws, naming the field in its
 * message, when the id is missing or the view has another type.
 */
package com.sz.sarc.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class MyFileActivity_ViewBinding implements Unbinder {
  private MyFileActivity target;

  public MyFileActivity_ViewBinding(MyFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFileActivity_ViewBinding(MyFileActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.tv_zjx_content = Utils.findRequiredViewAsType(source, R.id.tv_zjx_content, "field 'tv_zjx_content'", TextView.class);
    target.btn_zjx = Utils.findRequiredViewAsType(source, R.id.btn_zjx, "field 'btn_zjx'", Button.class);
    target.tv_jl_content = Utils.findRequiredViewAsType(source, R.id.tv_jl_content, "field 'tv_jl_content'", TextView.class);
    target.btn_jl = Utils.findRequiredViewAsType(source, R.id.btn_jl, "field 'btn_jl'", Button.class);
  }

  @Override
  public void unbind() {
    MyFileActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding object can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity and the guard above trips on any later call.
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.tv_zjx_content = null;
    target.btn_zjx = null;
    target.tv_jl_content = null;
    target.btn_jl = null;
  }
}
