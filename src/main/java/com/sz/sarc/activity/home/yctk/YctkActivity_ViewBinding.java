/*
 * Assigns YctkActivity's six view fields from its layout, and unbind sets them back to null.
 * Construction finds each view by id under a root view; unbind also drops the activity reference.
 */
package com.sz.sarc.activity.home.yctk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class YctkActivity_ViewBinding implements Unbinder {
  private YctkActivity target;

  public YctkActivity_ViewBinding(YctkActivity target) {
    // Uses the window's decor view as the root, so the lookup covers everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public YctkActivity_ViewBinding(YctkActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view has the id or the view has another type; the string names the
    // field in that error.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.tm_count = Utils.findRequiredViewAsType(source, R.id.tm_count, "field 'tm_count'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NestedExpandaleListView.class);
  }

  @Override
  public void unbind() {
    YctkActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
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
