/*
 * Binds TmcxActivity's @BindView fields: it looks up each view id in a root view, casts it to the
 * field's type and assigns it. unbind later clears the same fields.
 */
package com.sz.sarc.activity.home.tmcx;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class TmcxActivity_ViewBinding implements Unbinder {
  private TmcxActivity target;

  public TmcxActivity_ViewBinding(TmcxActivity target) {
    // With no root given, the lookup runs over the window's decor view, which contains the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TmcxActivity_ViewBinding(TmcxActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, and the quoted
    // field name is used in that error message.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.btn_cx = Utils.findRequiredViewAsType(source, R.id.btn_cx, "field 'btn_cx'", Button.class);
    target.mySeach = Utils.findRequiredViewAsType(source, R.id.seach, "field 'mySeach'", EditText.class);
  }

  @Override
  public void unbind() {
    TmcxActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.btn_cx = null;
    target.mySeach = null;
  }
}
