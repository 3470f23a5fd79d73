/*
 * Fills HtmlActivity's three TextView fields by id from a view tree, and clears them again on
 * unbind.
 */
package com.sz.sarc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  public HtmlActivity_ViewBinding(HtmlActivity target) {
    // Uses the window's decor view, so it only finds the views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_html = null;
  }
}
