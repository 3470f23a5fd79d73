/*
 * Wires MyFragment's seven view fields: the constructor looks each one up by id in the inflated
 * layout and casts it to the field's type, and unbind sets them all back to null. Each instance
 * serves one bind and one unbind.
 */
package com.sz.sarc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sz.sarc.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout that lacks one of these ids fails here rather than
        // leaving a null field.
        target.rv1_title = Utils.findRequiredViewAsType(source, R.id.rv1_title, "field 'rv1_title'", RecyclerView.class);
        target.rv2_title = Utils.findRequiredViewAsType(source, R.id.rv2_title, "field 'rv2_title'", RecyclerView.class);
        target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", RoundedImageView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_userLevel = Utils.findRequiredViewAsType(source, R.id.tv_userLevel, "field 'tv_userLevel'", TextView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv1_title = null;
        target.rv2_title = null;
        target.rv_menu = null;
        target.img_head = null;
        target.tv_userName = null;
        target.tv_userLevel = null;
        target.tv_login = null;
    }
}
