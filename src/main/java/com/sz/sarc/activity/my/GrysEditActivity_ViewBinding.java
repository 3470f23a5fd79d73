/*
 * Binds the six views of GrysEditActivity to their ids, searching the decor view when only the
 * activity is given, and releases them in unbind. Each lookup throws, naming the quoted field, if
 * the id is missing or holds another view class, so the layout must keep all six.
 */
package com.sz.sarc.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class GrysEditActivity_ViewBinding implements Unbinder {
  private GrysEditActivity target;

  @UiThread
  public GrysEditActivity_ViewBinding(GrysEditActivity target) {
    // The decor view only holds the layout after setContentView, so binding must come after it, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrysEditActivity_ViewBinding(GrysEditActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.et_grys = Utils.findRequiredViewAsType(source, R.id.et_grys, "field 'et_grys'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrysEditActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.et_grys = null;
    target.tv_num = null;
    target.btn_submit = null;
  }
}
