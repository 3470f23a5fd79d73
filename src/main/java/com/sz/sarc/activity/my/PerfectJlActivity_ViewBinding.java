/*
 * Assigns the five views that PerfectJlActivity uses (background, title, back button, tip and
 * submit button) from a root view and clears them again on unbind. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. A missing id or a
 * view of the wrong type makes the lookup throw, and the message names the field.
 */
package com.sz.sarc.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class PerfectJlActivity_ViewBinding implements Unbinder {
  private PerfectJlActivity target;

  public PerfectJlActivity_ViewBinding(PerfectJlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectJlActivity_ViewBinding(PerfectJlActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    PerfectJlActivity target = this.target;
    // Calling unbind twice throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referencing the activity even before the fields are
    // reset.
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.tv_tip = null;
    target.btn_submit = null;
  }
}
