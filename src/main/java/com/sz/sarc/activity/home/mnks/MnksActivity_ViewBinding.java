/*
 * Fills MnksActivity's five bound view fields by id from a source view and clears them on unbind,
 * using ButterKnife's helpers.
 */
package com.sz.sarc.activity.home.mnks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class MnksActivity_ViewBinding implements Unbinder {
  private MnksActivity target;

  public MnksActivity_ViewBinding(MnksActivity target) {
    // Uses the window's decor view as the source, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MnksActivity_ViewBinding(MnksActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_goBack = Utils.findRequiredViewAsType(source, R.id.rl_goBack, "field 'rl_goBack'", RelativeLayout.class);
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.rl_area = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
  }

  @Override
  public void unbind() {
    MnksActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.rl_goBack = null;
    target.rl_top_bg = null;
    target.rl_area = null;
    target.tv_area = null;
  }
}
