/*
 * Assigns the six view fields of LogoutUserInfoActivity from its layout and releases them on
 * unbind. When only the activity is given, lookups start at the window decor view, so the content
 * view must already be set. A missing id or a view of another type stops binding with an error
 * naming the field.
 */
package com.sz.sarc.activity.my.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class LogoutUserInfoActivity_ViewBinding implements Unbinder {
  private LogoutUserInfoActivity target;

  public LogoutUserInfoActivity_ViewBinding(LogoutUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutUserInfoActivity_ViewBinding(LogoutUserInfoActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", TextView.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
    target.code_get = Utils.findRequiredViewAsType(source, R.id.code_get, "field 'code_get'", Button.class);
  }

  @Override
  public void unbind() {
    LogoutUserInfoActivity target = this.target;
    // Target is cleared before the fields, marking the binding as used, so a second unbind reaches
    // this check and throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.login_phone = null;
    target.login_code = null;
    target.code_get = null;
  }
}
