/*
 * Binds the five views of the resume-list screen to ResumeListActivity's fields and nulls them on
 * unbind. The lookups run in the constructor, so the fields are ready as soon as it returns.
 */
package com.sz.sarc.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class ResumeListActivity_ViewBinding implements Unbinder {
  private ResumeListActivity target;

  /**
   * Uses the window's decor view as the root, so it only works after setContentView.
   */
  public ResumeListActivity_ViewBinding(ResumeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeListActivity_ViewBinding(ResumeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has the wrong type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    ResumeListActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.btn_submit = null;
  }
}
