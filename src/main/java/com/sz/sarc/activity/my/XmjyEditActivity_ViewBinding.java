/*
 * Assigns the seven view fields of XmjyEditActivity from its layout by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it needs
 * setContentView to have run first. Each findRequiredViewAsType call stops binding with an error
 * naming the field when the id is missing or the view has another type.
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

public class XmjyEditActivity_ViewBinding implements Unbinder {
  private XmjyEditActivity target;

  public XmjyEditActivity_ViewBinding(XmjyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XmjyEditActivity_ViewBinding(XmjyEditActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    target.et_xmnr = Utils.findRequiredViewAsType(source, R.id.et_xmnr, "field 'et_xmnr'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    XmjyEditActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here. Target is nulled
    // before the fields, which releases the activity from this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.tv_startDate = null;
    target.tv_endDate = null;
    target.et_xmnr = null;
    target.btn_submit = null;
  }
}
