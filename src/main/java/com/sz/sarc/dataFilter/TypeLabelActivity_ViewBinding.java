/*
 * Connects TypeLabelActivity to its layout: each annotated field is looked up by id in the source
 * view, checked for the expected type and assigned on the activity. The reset and confirm buttons
 * both get a DebouncingOnClickListener that forwards the click to onViewClicked, which tells them
 * apart by view id. unbind reverses this by nulling the fields and removing both listeners, and it
 * can run only once.
 */
package com.sz.sarc.dataFilter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class TypeLabelActivity_ViewBinding implements Unbinder {
  private TypeLabelActivity target;

  private View tvResetView;

  private View tvConfirmView;

  public TypeLabelActivity_ViewBinding(TypeLabelActivity target) {
    // With no view given, lookups start from the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TypeLabelActivity_ViewBinding(final TypeLabelActivity target, View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
    target.lglLabel = Utils.findRequiredViewAsType(source, R.id.lgl_label, "field 'lglLabel'", TypeLabelGridLayout.class);
    // The view is kept in a local first because it serves both as the tvReset field and as the
    // listener target that unbind later detaches.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", Button.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TypeLabelActivity target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.titleTextView = null;
    target.goBack = null;
    target.lglLabel = null;
    target.tvReset = null;
    target.tvConfirm = null;

    // Removing the listeners drops their references to the activity so it is no longer reachable
    // through these views.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
