/*
 * Fills the six view fields of CtjgActivity from its layout and clears them again. The
 * one-argument constructor looks the views up in the activity window's decor view, and
 * findRequiredViewAsType fails when an id is missing or the view has another type. unbind may run
 * only once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.sz.sarc.activity.home.ctjg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;
import com.sz.sarc.activity.home.yctk.NestedExpandaleListView;

public class CtjgActivity_ViewBinding implements Unbinder {
  private CtjgActivity target;

  public CtjgActivity_ViewBinding(CtjgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CtjgActivity_ViewBinding(CtjgActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.tm_count = Utils.findRequiredViewAsType(source, R.id.tm_count, "field 'tm_count'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NestedExpandaleListView.class);
  }

  @Override
  public void unbind() {
    CtjgActivity target = this.target;
    // A null target means the fields were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.img_top = null;
    target.tm_count = null;
    target.lv = null;
  }
}
