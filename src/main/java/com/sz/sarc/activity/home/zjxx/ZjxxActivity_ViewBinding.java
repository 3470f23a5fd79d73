/*
 * Fills ZjxxActivity's @BindView fields and clears them again, as ButterKnife.bind and
 * Unbinder.unbind expect. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor searches the given source view, and findRequiredViewAsType throws
 * when an id is missing or its view has another type. unbind nulls the stored target and every
 * field, so a second call throws IllegalStateException.
 */
package com.sz.sarc.activity.home.zjxx;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class ZjxxActivity_ViewBinding implements Unbinder {
  private ZjxxActivity target;

  public ZjxxActivity_ViewBinding(ZjxxActivity target) {
    // The layout must already be set on the activity, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ZjxxActivity_ViewBinding(ZjxxActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.rv_xxms = Utils.findRequiredViewAsType(source, R.id.rv_xxms, "field 'rv_xxms'", RelativeLayout.class);
    target.tv_xxms = Utils.findRequiredViewAsType(source, R.id.tv_xxms, "field 'tv_xxms'", TextView.class);
    target.rv_lxms = Utils.findRequiredViewAsType(source, R.id.rv_lxms, "field 'rv_lxms'", RelativeLayout.class);
    target.tv_lxms = Utils.findRequiredViewAsType(source, R.id.tv_lxms, "field 'tv_lxms'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ZjxxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.rv_xxms = null;
    target.tv_xxms = null;
    target.rv_lxms = null;
    target.tv_lxms = null;
    target.lv = null;
  }
}
