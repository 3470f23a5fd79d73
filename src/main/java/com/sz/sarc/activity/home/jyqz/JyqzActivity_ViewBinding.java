/*
 * Connects the @BindView fields of JyqzActivity to their views for ButterKnife: the constructor
 * looks up each id under a root view and stores it in the matching field, and unbind sets them
 * back to null. The one-argument constructor uses the window's decor view as that root, so it
 * needs the content view set first.
 */
package com.sz.sarc.activity.home.jyqz;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class JyqzActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private JyqzActivity target;

  @UiThread
  public JyqzActivity_ViewBinding(JyqzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyqzActivity_ViewBinding(JyqzActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the quoted field name
    // goes into that error message.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.rv_sx = Utils.findRequiredViewAsType(source, R.id.rv_sx, "field 'rv_sx'", RelativeLayout.class);
    target.rv_dq = Utils.findRequiredViewAsType(source, R.id.rv_dq, "field 'rv_dq'", RelativeLayout.class);
    target.tv_dq = Utils.findRequiredViewAsType(source, R.id.tv_dq, "field 'tv_dq'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyqzActivity target = this.target;
    // Unbinding may happen only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null, so the activity no longer holds its views after unbinding.
    target.rv_list = null;
    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.rv_sx = null;
    target.rv_dq = null;
    target.tv_dq = null;
    target.refreshView = null;
  }
}
