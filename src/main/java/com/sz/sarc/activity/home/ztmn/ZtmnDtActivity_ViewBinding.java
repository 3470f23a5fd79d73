/*
 * Binds seventeen views of ZtmnDtActivity to their layout ids and releases them in unbind: title
 * bar views, text views, an image, a RecyclerView, buttons, a LinearLayout and an HtmlTextView.
 * The constructor that takes only the activity searches its decor view, so the layout must already
 * be set; the two-argument constructor accepts any root view. unbind clears the target reference
 * first, so a second call throws IllegalStateException instead of touching the fields again.
 */
package com.sz.sarc.activity.home.ztmn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ZtmnDtActivity_ViewBinding implements Unbinder {
  private ZtmnDtActivity target;

  @UiThread
  public ZtmnDtActivity_ViewBinding(ZtmnDtActivity target) {
    // getDecorView is the root of the activity window, so every id below is looked up across the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZtmnDtActivity_ViewBinding(ZtmnDtActivity target, View source) {
    this.target = target;

    // If an id is absent or its view is not of the given class, the lookup fails at bind time with
    // the quoted field name in the message; the field is never left null.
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
    // tv_html is cast to HtmlTextView from the org.sufficientlysecure htmltextview library, so the
    // layout must declare that class for this id, not a plain TextView.
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", HtmlTextView.class);
    target.tv_error_num = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tv_error_num'", TextView.class);
    target.tv_correct_nume = Utils.findRequiredViewAsType(source, R.id.tv_correct_nume, "field 'tv_correct_nume'", TextView.class);
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    target.rl_quit = Utils.findRequiredViewAsType(source, R.id.rl_quit, "field 'rl_quit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZtmnDtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same set the constructor fills, so a view added to one list must be
    // added to the other.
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
    target.rl_quit = null;
  }
}
