/*
 * Looks up each view field of HzmqActivity by its id under a root view, and clears those fields
 * again on unbind.
 */
package com.sz.sarc.activity.home.hzmq;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class HzmqActivity_ViewBinding implements Unbinder {
  private HzmqActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public HzmqActivity_ViewBinding(HzmqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an error naming the quoted field when a view is missing or
   * has another type, so the layout must contain every id listed here.
   */
  public HzmqActivity_ViewBinding(HzmqActivity target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.rl_sx = Utils.findRequiredViewAsType(source, R.id.rl_sx, "field 'rl_sx'", RelativeLayout.class);
    target.tv_sx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tv_sx'", TextView.class);
  }

  @Override
  public void unbind() {
    HzmqActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.refreshView = null;
    target.rv_list = null;
    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.rl_sx = null;
    target.tv_sx = null;
  }
}
