/*
 * Connects the views of UserInfoActivity's layout to the activity's view fields, looking each one
 * up by resource id and checking its type, and later clears those fields again. A constructor
 * fills all the fields at once, and unbind() empties the same fields. Unbind may run only once per
 * binding instance. The activity must have set its content view before construction, or the
 * lookups find nothing.
 */
package com.sz.sarc.activity.my.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sz.sarc.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields this binding filled. It is nulled in unbind(), so a non-null
     * value means the fields are still bound.
     */
    private UserInfoActivity target;

    /**
     * Searches the window's decor view, so every view in the activity's content tree can be found
     * by id.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception that names the field if the id is missing from source or
     * the view is not the declared class. Binding therefore stops at the first bad id, and the
     * fields assigned before it stay set.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // Assignments run in this order, so in the example of a missing R.id.rl_xjd, the first ten
        // fields are already set when the exception is thrown.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", RelativeLayout.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", RoundedImageView.class);
        target.tv_djck = Utils.findRequiredViewAsType(source, R.id.tv_djck, "field 'tv_djck'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.rl_woman = Utils.findRequiredViewAsType(source, R.id.rl_woman, "field 'rl_woman'", RelativeLayout.class);
        target.tv_sex_woman = Utils.findRequiredViewAsType(source, R.id.tv_sex_woman, "field 'tv_sex_woman'", TextView.class);
        target.rl_man = Utils.findRequiredViewAsType(source, R.id.rl_man, "field 'rl_man'", RelativeLayout.class);
        target.tv_sex_man = Utils.findRequiredViewAsType(source, R.id.tv_sex_man, "field 'tv_sex_man'", TextView.class);
        target.rl_xjd = Utils.findRequiredViewAsType(source, R.id.rl_xjd, "field 'rl_xjd'", RelativeLayout.class);
        target.tv_xjd_hint = Utils.findRequiredViewAsType(source, R.id.tv_xjd_hint, "field 'tv_xjd_hint'", TextView.class);
        target.rl_csny = Utils.findRequiredViewAsType(source, R.id.rl_csny, "field 'rl_csny'", RelativeLayout.class);
        target.tv_csny_hint = Utils.findRequiredViewAsType(source, R.id.tv_csny_hint, "field 'tv_csny_hint'", TextView.class);
        target.rl_qwxz = Utils.findRequiredViewAsType(source, R.id.rl_qwxz, "field 'rl_qwxz'", RelativeLayout.class);
        target.tv_qwxz_hint = Utils.findRequiredViewAsType(source, R.id.tv_qwxz_hint, "field 'tv_qwxz_hint'", TextView.class);
        target.rl_gzjy = Utils.findRequiredViewAsType(source, R.id.rl_gzjy, "field 'rl_gzjy'", RelativeLayout.class);
        target.tv_gzjy_hint = Utils.findRequiredViewAsType(source, R.id.tv_gzjy_hint, "field 'tv_gzjy_hint'", TextView.class);
        target.rl_xl = Utils.findRequiredViewAsType(source, R.id.rl_xl, "field 'rl_xl'", RelativeLayout.class);
        target.tv_xl_hint = Utils.findRequiredViewAsType(source, R.id.tv_xl_hint, "field 'tv_xl_hint'", TextView.class);
        target.rl_sjh = Utils.findRequiredViewAsType(source, R.id.rl_sjh, "field 'rl_sjh'", RelativeLayout.class);
        target.tv_sjh_hint = Utils.findRequiredViewAsType(source, R.id.tv_sjh_hint, "field 'tv_sjh_hint'", TextView.class);
        // The twenty-three fields set here match the twenty-three nulled in unbind(); a field
        // added to one list needs the same entry in the other.
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local before clearing it, so the nulling below still reaches the
        // activity.
        UserInfoActivity target = this.target;
        // A second unbind() call hits this check rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected while the activity object lives
        // on.
        target.rl = null;
        target.titleTextView = null;
        target.goBack = null;
        target.img_head = null;
        target.tv_djck = null;
        target.et_name = null;
        target.rl_woman = null;
        target.tv_sex_woman = null;
        target.rl_man = null;
        target.tv_sex_man = null;
        target.rl_xjd = null;
        target.tv_xjd_hint = null;
        target.rl_csny = null;
        target.tv_csny_hint = null;
        target.rl_qwxz = null;
        target.tv_qwxz_hint = null;
        target.rl_gzjy = null;
        target.tv_gzjy_hint = null;
        target.rl_xl = null;
        target.tv_xl_hint = null;
        target.rl_sjh = null;
        target.tv_sjh_hint = null;
        target.btn_submit = null;
    }
}
