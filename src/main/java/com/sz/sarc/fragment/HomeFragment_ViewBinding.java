/*
 * Wires the views of an inflated home layout into a HomeFragment's fields and later releases them.
 * The constructor looks up each view by id in the given source view and stores it on the target.
 * unbind sets every one of those fields back to null and clears the stored target, so a binding
 * can be released only once. The constructor must run before the fragment touches any of these
 * fields.
 */
package com.sz.sarc.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.sz.sarc.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows which fragment to clear; null after unbind, which is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Every lookup here is required: ButterKnife throws an exception naming the quoted field when
    // the id is absent from source or the view is not of the requested class. The layout must
    // therefore contain all eleven ids with these view types.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollPagerView'", RollPagerView.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_bkxx = Utils.findRequiredViewAsType(source, R.id.rv_bkxx, "field 'rv_bkxx'", RelativeLayout.class);
    target.rv_gwcx = Utils.findRequiredViewAsType(source, R.id.rv_gwcx, "field 'rv_gwcx'", RelativeLayout.class);
    target.rv_hydt = Utils.findRequiredViewAsType(source, R.id.rv_hydt, "field 'rv_hydt'", RelativeLayout.class);
    target.rv_zcfg = Utils.findRequiredViewAsType(source, R.id.rv_zcfg, "field 'rv_zcfg'", RelativeLayout.class);
    target.rv_hzmq = Utils.findRequiredViewAsType(source, R.id.rv_hzmq, "field 'rv_hzmq'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call lands here and throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.ll_search = null;
    target.refreshView = null;
    target.rollPagerView = null;
    target.rv_menu = null;
    target.rv_list = null;
    target.rv_bkxx = null;
    target.rv_gwcx = null;
    target.rv_hydt = null;
    target.rv_zcfg = null;
    target.rv_hzmq = null;
  }
}
