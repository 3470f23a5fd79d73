/*
 * Looks up each view that GwcxActivity binds by id in a root view, checks its type, and stores it
 * in the matching field. unbind later sets those fields back to null. The one-argument constructor
 * uses the activity's window decor view as the root, so it has to run after setContentView, as
 * ButterKnife.bind does in onCreate.
 */
package com.sz.sarc.activity.home.gwcx;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class GwcxActivity_ViewBinding implements Unbinder {
  private GwcxActivity target;

  @UiThread
  public GwcxActivity_ViewBinding(GwcxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GwcxActivity_ViewBinding(GwcxActivity target, View source) {
    this.target = target;

    // The description string names the field in the error that findRequiredViewAsType raises when
    // the id is missing or the view is of a different type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.btn_ss = Utils.findRequiredViewAsType(source, R.id.btn_ss, "field 'btn_ss'", Button.class);
    // The layout id is seach, while the field it fills is mySeach.
    target.mySeach = Utils.findRequiredViewAsType(source, R.id.seach, "field 'mySeach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GwcxActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so its listeners must not touch them.
    target.rv_list = null;
    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.btn_ss = null;
    target.mySeach = null;
  }
}
