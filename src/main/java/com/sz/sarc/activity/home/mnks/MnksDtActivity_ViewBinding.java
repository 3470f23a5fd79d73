/*
 * Binds and later clears the sixteen view fields of MnksDtActivity in the same way: each
 * constructor looks every id up in a source view and casts it to the field's type, and unbind
 * resets all of them to null. The one-argument constructor takes the window's decor view, so the
 * activity's layout must already be set. A missing id or a view of another type makes the lookup
 * throw, so the layout has to hold every one of these ids.
 */
package com.sz.sarc.activity.home.mnks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MnksDtActivity_ViewBinding implements Unbinder {
  private MnksDtActivity target;

  public MnksDtActivity_ViewBinding(MnksDtActivity target) {
    // Delegates to the two-argument constructor with the whole window hierarchy as the source.
    this(target, target.getWindow().getDecorView());
  }

  public MnksDtActivity_ViewBinding(MnksDtActivity target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when this lookup
    // fails.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.tv_tm_type = Utils.findRequiredViewAsType(source, R.id.tv_tm_type, "field 'tv_tm_type'", TextView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.ll_ts = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'll_ts'", LinearLayout.class);
    target.btn_xyt = Utils.findRequiredViewAsType(source, R.id.btn_xyt, "field 'btn_xyt'", Button.class);
    target.btn_submit_all = Utils.findRequiredViewAsType(source, R.id.btn_submit_all, "field 'btn_submit_all'", Button.class);
    // The view behind tv_html must be an HtmlTextView from the htmltextview library, not a plain
    // TextView.
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", HtmlTextView.class);
    target.tv_error_num = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tv_error_num'", TextView.class);
    target.tv_correct_nume = Utils.findRequiredViewAsType(source, R.id.tv_correct_nume, "field 'tv_correct_nume'", TextView.class);
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
  }

  @Override
  public void unbind() {
    MnksDtActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity after unbind.
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.tv_tm_type = null;
    target.tv_count_down = null;
    target.tv_title = null;
    target.img_title = null;
    target.rv_list = null;
    target.btn_submit = null;
    target.ll_ts = null;
    target.btn_xyt = null;
    target.btn_submit_all = null;
    target.tv_html = null;
    target.tv_error_num = null;
    target.tv_correct_nume = null;
    target.tv_schedule = null;
  }
}
