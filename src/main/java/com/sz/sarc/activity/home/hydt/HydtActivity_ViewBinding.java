/*
 * Looks up each view that HydtActivity binds by id in a root view, checks its type, and stores it
 * in the matching field; unbind sets them back to null. The one-argument constructor uses the
 * activity's window decor view, so it can only find the views after setContentView, which is why
 * onCreate binds after setting the layout.
 */
package com.sz.sarc.activity.home.hydt;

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

public class HydtActivity_ViewBinding implements Unbinder {
  private HydtActivity target;

  @UiThread
  public HydtActivity_ViewBinding(HydtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HydtActivity_ViewBinding(HydtActivity target, View source) {
    this.target = target;

    // If any id is missing from the layout, or the view is of a different type,
    // findRequiredViewAsType raises an error naming the field from this string.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HydtActivity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; the activity must not use them
    // afterwards.
    target.refreshView = null;
    target.rv_list = null;
    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
  }
}
