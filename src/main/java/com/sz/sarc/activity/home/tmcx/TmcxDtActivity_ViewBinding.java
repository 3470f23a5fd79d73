/*
 * Binds TmcxDtActivity's @BindView fields. It looks up the ten view ids in a root view, casts each
 * to its field's type and assigns it, and unbind nulls all ten again. The activity's onCreate
 * relies on these fields being set before it styles the header and builds the answer list.
 */
package com.sz.sarc.activity.home.tmcx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TmcxDtActivity_ViewBinding implements Unbinder {
  private TmcxDtActivity target;

  public TmcxDtActivity_ViewBinding(TmcxDtActivity target) {
    // With no root given, the search covers the decor view, so it runs after the activity's
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TmcxDtActivity_ViewBinding(TmcxDtActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here and names the quoted field, rather than
    // failing later as a null or a bad cast.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.tv_sszj = Utils.findRequiredViewAsType(source, R.id.tv_sszj, "field 'tv_sszj'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_ts = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'll_ts'", LinearLayout.class);
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    TmcxDtActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these views, such as a late network callback setting text, would
    // dereference null fields.
    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.tv_sszj = null;
    target.tv_type = null;
    target.tv_title = null;
    target.img_title = null;
    target.rv_list = null;
    target.ll_ts = null;
    target.tv_html = null;
  }
}
