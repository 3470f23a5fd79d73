/*
 * Binds SmrzActivity's seven views to its fields on construction and nulls them on unbind. Views
 * are looked up by resource ID under a root view, and each lookup must find a view of the expected
 * type.
 */
package com.sz.sarc.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class SmrzActivity_ViewBinding implements Unbinder {
  private SmrzActivity target;

  /**
   * The decor view is the lookup root, so the activity's content view must already be set.
   */
  public SmrzActivity_ViewBinding(SmrzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws when the ID is missing or the view's class does not match,
   * naming the field in the error.
   */
  public SmrzActivity_ViewBinding(SmrzActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.tv_sm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tv_sm'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    SmrzActivity target = this.target;
    // Fails on a second call because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.tv_sm = null;
    target.et_name = null;
    target.et_card = null;
    target.btn_submit = null;
  }
}
