/*
 * Builds the learning screen: a banner image above six tiles, each with an image, a short
 * introduction and a click handler that opens one activity. createView inflates the layout, binds
 * the annotated fields, sizes every image from the screen width, fills in the introductions and
 * attaches the listeners, so the fields are usable only after it has run. A click passes through
 * Util.isFastClick and then enterTargetActivity. That method either opens the target directly or,
 * for tiles marked as needing login, first checks the application token and shows a login prompt
 * when the token is empty.
 */
package com.sz.sarc.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.home.ctjg.CtjgActivity;
import com.sz.sarc.activity.home.mnks.MnksActivity;
import com.sz.sarc.activity.home.tmcx.TmcxActivity;
import com.sz.sarc.activity.home.zhlx.ZhlxActivity;
import com.sz.sarc.activity.home.zjxx.ZjxxActivity;
import com.sz.sarc.activity.home.ztmn.ZtmnActivity;
import com.sz.sarc.util.Util;

public class LearningFragment extends BaseFragment {
    @BindView(R.id.img_top)
    ImageView img_top;

    @BindView(R.id.rv_zjlx)
    RelativeLayout rv_zjlx;
    @BindView(R.id.img_zjlx)
    ImageView img_zjlx;
    @BindView(R.id.tv_zjlx_introduce)
    TextView tv_zjlx_introduce;

    @BindView(R.id.rv_zhlx)
    RelativeLayout rv_zhlx;
    @BindView(R.id.img_zhlx)
    ImageView img_zhlx;
    @BindView(R.id.tv_zhlx_introduce)
    TextView tv_zhlx_introduce;

    @BindView(R.id.rv_ztmn)
    RelativeLayout rv_ztmn;
    @BindView(R.id.img_ztmn)
    ImageView img_ztmn;
    @BindView(R.id.tv_ztmn_introduce)
    TextView tv_ztmn_introduce;

    @BindView(R.id.rv_ctjg)
    RelativeLayout rv_ctjg;
    @BindView(R.id.img_ctjg)
    ImageView img_ctjg;
    @BindView(R.id.tv_ctjg_introduce)
    TextView tv_ctjg_introduce;

    @BindView(R.id.rv_mnks)
    RelativeLayout rv_mnks;
    @BindView(R.id.img_mnks)
    ImageView img_mnks;
    @BindView(R.id.tv_mnks_introduce)
    TextView tv_mnks_introduce;

    @BindView(R.id.rv_tmcx)
    RelativeLayout rv_tmcx;
    @BindView(R.id.img_tmcx)
    ImageView img_tmcx;
    @BindView(R.id.tv_tmcx_introduce)
    TextView tv_tmcx_introduce;

    /**
     * The inflated root, kept so createView can return it after binding and setup.
     */
    private View view;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // container.
        view = inflater.inflate(R.layout.fragment_learning, null);
        // Binding has to come before everything below, which reads the fields it fills.
        ButterKnife.bind(this, view);

        //顶部图片高度自适应
        int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Util.get_Image_heigth turns a target width and the decoded bitmap into a height; only
        // the height in the layout params is changed, and the width stays as the layout sets it.
        Bitmap bmp_top = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.banner_top);
        // This cast requires img_top to sit directly in a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams lp_top = (LinearLayout.LayoutParams) img_top.getLayoutParams();
        lp_top.height = Util.get_Image_heigth(w, bmp_top);
        img_top.setLayoutParams(lp_top);

        //章节练习图片高度自适应
        Bitmap bmp_zjlx = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.learning_zjlx);
        // The tile images must be direct children of RelativeLayouts for this cast and the five
        // like it to hold.
        RelativeLayout.LayoutParams lp_zjlx = (RelativeLayout.LayoutParams) img_zjlx.getLayoutParams();
        lp_zjlx.height = Util.get_Image_heigth(w / 2, bmp_zjlx);
        img_zjlx.setLayoutParams(lp_zjlx);

        //综合练习图片高度自适应
        Bitmap bmp_zhlx = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.learning_zhlx);
        RelativeLayout.LayoutParams lp_zhlx = (RelativeLayout.LayoutParams) img_zhlx.getLayoutParams();
        lp_zhlx.height = Util.get_Image_heigth(w / 2, bmp_zhlx);
        img_zhlx.setLayoutParams(lp_zhlx);

        //真题模拟图片高度自适应
        Bitmap bmp_ztmn = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.learning_ztmn);
        RelativeLayout.LayoutParams lp_ztmn = (RelativeLayout.LayoutParams) img_ztmn.getLayoutParams();
        lp_ztmn.height = Util.get_Image_heigth(w / 2, bmp_ztmn);
        img_ztmn.setLayoutParams(lp_ztmn);

        //错题图片高度自适应
        Bitmap bmp_ctjg = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.learning_ztmn);
        RelativeLayout.LayoutParams lp_ctjg = (RelativeLayout.LayoutParams) img_ctjg.getLayoutParams();
        lp_ctjg.height = Util.get_Image_heigth(w / 2, bmp_ctjg);
        img_ctjg.setLayoutParams(lp_ctjg);

        //模拟考试图片高度自适应
        Bitmap bmp_mnks = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.learning_mnks);
        RelativeLayout.LayoutParams lp_mnks = (RelativeLayout.LayoutParams) img_mnks.getLayoutParams();
        lp_mnks.height = Util.get_Image_heigth(w / 2, bmp_mnks);
        img_mnks.setLayoutParams(lp_mnks);

        //题目查询图片高度自适应
        Bitmap bmp_tmcx = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.learning_tmcx);
        RelativeLayout.LayoutParams lp_tmcx = (RelativeLayout.LayoutParams) img_tmcx.getLayoutParams();
        lp_tmcx.height = Util.get_Image_heigth(w / 2, bmp_tmcx);
        img_tmcx.setLayoutParams(lp_tmcx);

        tv_zjlx_introduce.setText("逐章进行练习\n更清晰掌握每章的知识点\n可练习可考试");
        tv_zhlx_introduce.setText("根据题型选择练习\n熟练单选/多选/判断题\n基础和实务拆分学习");
        tv_ztmn_introduce.setText("收录了海量的往届真题\n涵盖全国多省事地区\n真题实战更精准");
        tv_ctjg_introduce.setText("反复巩固做错的题目\n加固知识漏洞\n易错题变成得分题");
        tv_mnks_introduce.setText("模拟考试流程\n模拟考试题目和抽取逻辑\n计时答题");
        tv_tmcx_introduce.setText("快速查询不清楚的知识点\n直接掌握知识疑点\n了解知识点的多种题型");

        // Each tile opens its activity only when Util.isFastClick() returns true. The second
        // argument to enterTargetActivity is 1 for tiles that open without login and 0 for tiles
        // that need it, here the ctjg and mnks tiles.
        rv_zjlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    enterTargetActivity(new ZjxxActivity(), 1);
                }
            }
        });
        rv_zhlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    enterTargetActivity(new ZhlxActivity(), 1);
                }
            }
        });
        rv_ztmn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    enterTargetActivity(new ZtmnActivity(), 1);
                }
            }
        });
        rv_ctjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    enterTargetActivity(new CtjgActivity(), 0);
                }
            }
        });
        rv_mnks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    enterTargetActivity(new MnksActivity(), 0);
                }
            }
        });
        rv_tmcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    enterTargetActivity(new TmcxActivity(), 1);
                }
            }
        });
        return view;
    }

    /**
     * Opens toActivity's class from this fragment. Only its class goes into the Intent. loginFree == 0
     * demands login first, and any other value opens directly.
     */
    private void enterTargetActivity(Activity toActivity, int loginFree) {
        // Only 0 takes the login path; 1 or any other value falls to the else branch and opens the
        // target at once.
        if (loginFree == 0) {
            // A token equal to the empty string counts as logged out and leads to the prompt; any
            // other token opens the target.
            if (!"".equals(MyApplication.getInstance().getToken())) {
                // A null activity makes the call return without any visible effect, in both
                // branches.
                if (toActivity == null) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), toActivity.getClass());
                    startActivity(intent);
                }
            } else {
                // The prompt asks whether to go to the login screen. Choosing yes hands off to
                // Util.gotoLoginActivity, and this code does not open the target afterwards.
                // Choosing no only closes the dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle("温馨提示！");
                dialog.setMessage("你当前还未登录，是否跳转登录界面？");
                dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Util.gotoLoginActivity(getActivity());
                    }
                });
                dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.create().show();
            }
        } else {
            if (toActivity == null) {
                return;
            } else {
                Intent intent = new Intent(getActivity(), toActivity.getClass());
                startActivity(intent);
            }
        }
    }
}
