/*
 * Binds the views of a work details layout to fields of WorkDetailsActivity and later clears them.
 * The constructor looks up each required view by id under a source view, checks its type and
 * assigns it to the matching activity field. unbind sets every one of those fields back to null
 * and forgets the activity. A binding is used once: after unbind, a further unbind throws, so each
 * instance pairs with exactly one cleanup.
 */
package com.sz.sarc.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class WorkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and nulled by unbind, where null marks that
   * the bindings are already cleared.
   */
  private WorkDetailsActivity target;

  public WorkDetailsActivity_ViewBinding(WorkDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's layout must
    // already be in its window when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetailsActivity_ViewBinding(WorkDetailsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class, and the quoted field text names the failing field in that error.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_work_wage = Utils.findRequiredViewAsType(source, R.id.tv_work_wage, "field 'tv_work_wage'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv1_tag = Utils.findRequiredViewAsType(source, R.id.tv1_tag, "field 'tv1_tag'", TextView.class);
    target.tv2_tag = Utils.findRequiredViewAsType(source, R.id.tv2_tag, "field 'tv2_tag'", TextView.class);
    target.tv3_tag = Utils.findRequiredViewAsType(source, R.id.tv3_tag, "field 'tv3_tag'", TextView.class);
    target.tv4_tag = Utils.findRequiredViewAsType(source, R.id.tv4_tag, "field 'tv4_tag'", TextView.class);
    target.tv5_tag = Utils.findRequiredViewAsType(source, R.id.tv5_tag, "field 'tv5_tag'", TextView.class);
    target.tv6_tag = Utils.findRequiredViewAsType(source, R.id.tv6_tag, "field 'tv6_tag'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_gs_name = Utils.findRequiredViewAsType(source, R.id.tv_gs_name, "field 'tv_gs_name'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.tv_gzjy = Utils.findRequiredViewAsType(source, R.id.tv_gzjy, "field 'tv_gzjy'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv1_jn_tag = Utils.findRequiredViewAsType(source, R.id.tv1_jn_tag, "field 'tv1_jn_tag'", TextView.class);
    target.tv2_jn_tag = Utils.findRequiredViewAsType(source, R.id.tv2_jn_tag, "field 'tv2_jn_tag'", TextView.class);
    target.tv3_jn_tag = Utils.findRequiredViewAsType(source, R.id.tv3_jn_tag, "field 'tv3_jn_tag'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    WorkDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above instead of touching the
    // activity again.
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.tv_name = null;
    target.tv_work_wage = null;
    target.tv_num = null;
    target.tv1_tag = null;
    target.tv2_tag = null;
    target.tv3_tag = null;
    target.tv4_tag = null;
    target.tv5_tag = null;
    target.tv6_tag = null;
    target.tv_address = null;
    target.tv_gs_name = null;
    target.tv_xl = null;
    target.tv_gzjy = null;
    target.tv_age = null;
    target.tv1_jn_tag = null;
    target.tv2_jn_tag = null;
    target.tv3_jn_tag = null;
    target.tv_content = null;
    target.rv_list = null;
    target.btn_submit = null;
  }
}
