/*
 * Binds the resume-edit screen's views to the matching fields of a ResumeEditActivity and clears
 * them again. The constructor looks up each view by its resource ID under a root view, checks its
 * type and stores it in the activity, so those fields are set once construction returns. unbind
 * nulls the same fields and can run only once per binding.
 */
package com.sz.sarc.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class ResumeEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, and that null is how a repeat call
   * is detected.
   */
  private ResumeEditActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view or the lookups fail.
   */
  public ResumeEditActivity_ViewBinding(ResumeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each ButterKnife findRequiredViewAsType call throws if the ID is absent under source or the
   * view is not of the given class. The quoted field name appears in that error, so a missing view
   * stops construction rather than leaving a field null.
   */
  public ResumeEditActivity_ViewBinding(ResumeEditActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.rl_goUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_goUserInfo, "field 'rl_goUserInfo'", RelativeLayout.class);
    target.rl_userinfo_edit = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_edit, "field 'rl_userinfo_edit'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_userinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tv_userinfo'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.et_resume_name = Utils.findRequiredViewAsType(source, R.id.et_resume_name, "field 'et_resume_name'", EditText.class);
    target.rl_grys_edit = Utils.findRequiredViewAsType(source, R.id.rl_grys_edit, "field 'rl_grys_edit'", RelativeLayout.class);
    target.tv_grys_content = Utils.findRequiredViewAsType(source, R.id.tv_grys_content, "field 'tv_grys_content'", TextView.class);
    target.rl_jyjl_edit = Utils.findRequiredViewAsType(source, R.id.rl_jyjl_edit, "field 'rl_jyjl_edit'", RelativeLayout.class);
    target.rl_gzjy_edit = Utils.findRequiredViewAsType(source, R.id.rl_gzjy_edit, "field 'rl_gzjy_edit'", RelativeLayout.class);
    target.rl_xmjy_edit = Utils.findRequiredViewAsType(source, R.id.rl_xmjy_edit, "field 'rl_xmjy_edit'", RelativeLayout.class);
    // The three lists are bound as RecyclerView; the activity code must give each one a layout
    // manager and an adapter before anything shows in it.
    target.rv_jyjl = Utils.findRequiredViewAsType(source, R.id.rv_jyjl, "field 'rv_jyjl'", RecyclerView.class);
    target.rv_gzjy = Utils.findRequiredViewAsType(source, R.id.rv_gzjy, "field 'rv_gzjy'", RecyclerView.class);
    target.rv_xmjy = Utils.findRequiredViewAsType(source, R.id.rv_xmjy, "field 'rv_xmjy'", RecyclerView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    ResumeEditActivity target = this.target;
    // A second unbind on the same binding lands here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the binding no longer refers to the
    // activity once this method returns.
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.img_top = null;
    target.rl_goUserInfo = null;
    target.rl_userinfo_edit = null;
    target.tv_name = null;
    target.tv_userinfo = null;
    target.img_head = null;
    target.et_resume_name = null;
    target.rl_grys_edit = null;
    target.tv_grys_content = null;
    target.rl_jyjl_edit = null;
    target.rl_gzjy_edit = null;
    target.rl_xmjy_edit = null;
    target.rv_jyjl = null;
    target.rv_gzjy = null;
    target.rv_xmjy = null;
    target.btn_submit = null;
  }
}
