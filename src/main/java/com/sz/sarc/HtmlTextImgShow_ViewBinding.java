/*
 * Assigns HtmlTextImgShow's seven view fields from a view tree, and lets unbind drop those
 * references once. The one-argument constructor searches the whole window.
 */
package com.sz.sarc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binds HtmlTextImgShow's views by id. A missing view or a wrong type throws at bind time.
 */
public class HtmlTextImgShow_ViewBinding implements Unbinder {
  private HtmlTextImgShow target;

  @UiThread
  public HtmlTextImgShow_ViewBinding(HtmlTextImgShow target) {
    // The decor view holds the views only after setContentView, so this must be called after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlTextImgShow_ViewBinding(HtmlTextImgShow target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The view with id tv_html must be an HtmlTextView in the layout; a plain TextView there fails
    // the type check.
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlTextImgShow target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.tv_title = null;
    target.tv_source = null;
    target.tv_time = null;
    target.tv_html = null;
  }
}
