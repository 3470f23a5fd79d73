/*
 * Binds eleven views of a LoginActivity to its fields by resource id and later clears them. The
 * two-argument constructor looks up each view under the given source view. ButterKnife's
 * findRequiredViewAsType fails if a view is missing or has another type, and names the field in
 * the message. unbind may run only once: it drops the target reference first, so a second call
 * throws.
 */
package com.sz.sarc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_login_way = Utils.findRequiredViewAsType(source, R.id.tv_login_way, "field 'tv_login_way'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
    target.code_get = Utils.findRequiredViewAsType(source, R.id.code_get, "field 'code_get'", Button.class);
    target.img_psw = Utils.findRequiredViewAsType(source, R.id.img_psw, "field 'img_psw'", ImageView.class);
    target.rl_checked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rl_checked'", RelativeLayout.class);
    target.img_checked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'img_checked'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object itself is
    // still referenced.
    target.img_close = null;
    target.tv_login_way = null;
    target.tv_hint = null;
    target.login_phone = null;
    target.login_code = null;
    target.code_get = null;
    target.img_psw = null;
    target.rl_checked = null;
    target.img_checked = null;
    target.tv_content = null;
    target.btn_login = null;
  }
}
