/*
 * Binds MainActivity's frame container, its four tab radio buttons and their radio group to fields
 * by resource id, and clears them again. A missing view or one of the wrong type makes the
 * constructor fail and name the field. unbind works once, then throws.
 */
package com.sz.sarc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // The field rb_fragment_homepage is bound to the id rb_fragment_home.
    target.rb_fragment_homepage = Utils.findRequiredViewAsType(source, R.id.rb_fragment_home, "field 'rb_fragment_homepage'", RadioButton.class);
    target.rb_fragment_learning = Utils.findRequiredViewAsType(source, R.id.rb_fragment_learning, "field 'rb_fragment_learning'", RadioButton.class);
    target.rb_fragment_work = Utils.findRequiredViewAsType(source, R.id.rb_fragment_work, "field 'rb_fragment_work'", RadioButton.class);
    target.rb_fragment_my = Utils.findRequiredViewAsType(source, R.id.rb_fragment_my, "field 'rb_fragment_my'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_content_fragment, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rb_fragment_homepage = null;
    target.rb_fragment_learning = null;
    target.rb_fragment_work = null;
    target.rb_fragment_my = null;
    target.mRadioGroup = null;
  }
}
