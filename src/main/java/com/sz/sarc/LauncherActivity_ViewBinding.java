/*
 * Binds LauncherActivity's annotated view fields to views found by id, and clears them again. The
 * two-argument constructor looks up each id under source (the window's decor view when built from
 * the activity alone) and casts it, failing if a view is absent or of the wrong type. unbind drops
 * every reference and the target, so a second call throws.
 */
package com.sz.sarc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.title_hint = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'title_hint'", TextView.class);
    target.btn_agree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btn_agree'", Button.class);
    target.btn_no_agree = Utils.findRequiredViewAsType(source, R.id.btn_no_agree, "field 'btn_no_agree'", Button.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rl_checked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rl_checked'", RelativeLayout.class);
    target.img_checked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'img_checked'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_hint = null;
    target.btn_agree = null;
    target.btn_no_agree = null;
    target.rl = null;
    target.rl_checked = null;
    target.img_checked = null;
    target.tv_content = null;
  }
}
