/*
 * Fills WorkFragment's annotated view fields by looking up each id under the given root and
 * casting it to the field's type, and clears them in unbind. Utils.findRequiredViewAsType throws
 * when a view is missing or has the wrong type, naming the field in its message. unbind works only
 * once, because it nulls target and a second call throws.
 */
package com.sz.sarc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    target.tv_pop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'tv_pop'", TextView.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.rv_sx = Utils.findRequiredViewAsType(source, R.id.rv_sx, "field 'rv_sx'", RelativeLayout.class);
    target.rv_dq = Utils.findRequiredViewAsType(source, R.id.rv_dq, "field 'rv_dq'", RelativeLayout.class);
    target.tv_dq = Utils.findRequiredViewAsType(source, R.id.tv_dq, "field 'tv_dq'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pop = null;
    target.img_top = null;
    target.rv_sx = null;
    target.rv_dq = null;
    target.tv_dq = null;
    target.refreshView = null;
    target.rv_list = null;
  }
}
