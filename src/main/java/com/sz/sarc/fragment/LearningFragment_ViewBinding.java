/*
 * Connects the nineteen annotated views of a LearningFragment to the inflated learning layout and
 * disconnects them again. The constructor fills the fields in the order the fragment declares
 * them: first the banner, then the container, image and introduction of each of the six tiles.
 * unbind nulls the same fields and forgets the target, so it may be called only once. The
 * fragment's createView reads these fields right after ButterKnife.bind, so this constructor must
 * have run by then.
 */
package com.sz.sarc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sz.sarc.R;

public class LearningFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind clears it and treats null as the already-released marker.
   */
  private LearningFragment target;

  public LearningFragment_ViewBinding(LearningFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes ButterKnife throw with the quoted field name
    // in the message. Any layout change must keep every id and type here in step with the
    // fragment's fields.
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    // Each tile contributes three lookups: its clickable RelativeLayout, its ImageView and its
    // introduction TextView.
    target.rv_zjlx = Utils.findRequiredViewAsType(source, R.id.rv_zjlx, "field 'rv_zjlx'", RelativeLayout.class);
    target.img_zjlx = Utils.findRequiredViewAsType(source, R.id.img_zjlx, "field 'img_zjlx'", ImageView.class);
    target.tv_zjlx_introduce = Utils.findRequiredViewAsType(source, R.id.tv_zjlx_introduce, "field 'tv_zjlx_introduce'", TextView.class);
    target.rv_zhlx = Utils.findRequiredViewAsType(source, R.id.rv_zhlx, "field 'rv_zhlx'", RelativeLayout.class);
    target.img_zhlx = Utils.findRequiredViewAsType(source, R.id.img_zhlx, "field 'img_zhlx'", ImageView.class);
    target.tv_zhlx_introduce = Utils.findRequiredViewAsType(source, R.id.tv_zhlx_introduce, "field 'tv_zhlx_introduce'", TextView.class);
    target.rv_ztmn = Utils.findRequiredViewAsType(source, R.id.rv_ztmn, "field 'rv_ztmn'", RelativeLayout.class);
    target.img_ztmn = Utils.findRequiredViewAsType(source, R.id.img_ztmn, "field 'img_ztmn'", ImageView.class);
    target.tv_ztmn_introduce = Utils.findRequiredViewAsType(source, R.id.tv_ztmn_introduce, "field 'tv_ztmn_introduce'", TextView.class);
    target.rv_ctjg = Utils.findRequiredViewAsType(source, R.id.rv_ctjg, "field 'rv_ctjg'", RelativeLayout.class);
    target.img_ctjg = Utils.findRequiredViewAsType(source, R.id.img_ctjg, "field 'img_ctjg'", ImageView.class);
    target.tv_ctjg_introduce = Utils.findRequiredViewAsType(source, R.id.tv_ctjg_introduce, "field 'tv_ctjg_introduce'", TextView.class);
    target.rv_mnks = Utils.findRequiredViewAsType(source, R.id.rv_mnks, "field 'rv_mnks'", RelativeLayout.class);
    target.img_mnks = Utils.findRequiredViewAsType(source, R.id.img_mnks, "field 'img_mnks'", ImageView.class);
    target.tv_mnks_introduce = Utils.findRequiredViewAsType(source, R.id.tv_mnks_introduce, "field 'tv_mnks_introduce'", TextView.class);
    target.rv_tmcx = Utils.findRequiredViewAsType(source, R.id.rv_tmcx, "field 'rv_tmcx'", RelativeLayout.class);
    target.img_tmcx = Utils.findRequiredViewAsType(source, R.id.img_tmcx, "field 'img_tmcx'", ImageView.class);
    target.tv_tmcx_introduce = Utils.findRequiredViewAsType(source, R.id.tv_tmcx_introduce, "field 'tv_tmcx_introduce'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment no longer holds any of the bound views once unbinding
    // is done.
    target.img_top = null;
    target.rv_zjlx = null;
    target.img_zjlx = null;
    target.tv_zjlx_introduce = null;
    target.rv_zhlx = null;
    target.img_zhlx = null;
    target.tv_zhlx_introduce = null;
    target.rv_ztmn = null;
    target.img_ztmn = null;
    target.tv_ztmn_introduce = null;
    target.rv_ctjg = null;
    target.img_ctjg = null;
    target.tv_ctjg_introduce = null;
    target.rv_mnks = null;
    target.img_mnks = null;
    target.tv_mnks_introduce = null;
    target.rv_tmcx = null;
    target.img_tmcx = null;
    target.tv_tmcx_introduce = null;
  }
}
