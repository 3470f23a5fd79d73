/*
 * Butter Knife binder for UserNumberSetActivity. The constructor looks up each of the ten bound
 * views under a root view and assigns it to the activity field of the same name, and unbind
 * releases them. Field names and view ids must agree with the @BindView annotations and the
 * layout, or binding fails when the screen is created.
 */
package com.sz.sarc.activity.my.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class UserNumberSetActivity_ViewBinding implements Unbinder {
  private UserNumberSetActivity target;

  public UserNumberSetActivity_ViewBinding(UserNumberSetActivity target) {
    // Uses the window's decor view as the root, which works only after setContentView; onCreate
    // calls that before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public UserNumberSetActivity_ViewBinding(UserNumberSetActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes this throw, with the quoted field name in
    // the message.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.rl_user_pwd = Utils.findRequiredViewAsType(source, R.id.rl_user_pwd, "field 'rl_user_pwd'", RelativeLayout.class);
    target.rl_yhxy = Utils.findRequiredViewAsType(source, R.id.rl_yhxy, "field 'rl_yhxy'", RelativeLayout.class);
    target.rl_yszc = Utils.findRequiredViewAsType(source, R.id.rl_yszc, "field 'rl_yszc'", RelativeLayout.class);
    target.rl_yhzx = Utils.findRequiredViewAsType(source, R.id.rl_yhzx, "field 'rl_yhzx'", RelativeLayout.class);
    target.rl_logout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserNumberSetActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released; any click listener that later reads these
    // fields would find null.
    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.rl_user_pwd = null;
    target.rl_yhxy = null;
    target.rl_yszc = null;
    target.rl_yhzx = null;
    target.rl_logout = null;
  }
}
