/*
 * Shows a chapter's error-prone questions one at a time for review, with their answers and
 * analysis already shown. onCreate binds the views, reads the chapter id and name from the
 * launching Intent's extras, and wires up the answer list, its spacing and the paging buttons.
 * onStart then fetches the chapter's whole question list from the server. The response is kept in
 * zhlxTmAllHttpResultList and count, and nowInt indexes into it. Both the load callback and
 * refershData render the question at that index into the number, title, picture, answer list and
 * HTML analysis, and titleTarget is shared so each picture load cancels the one before it.
 */
package com.sz.sarc.activity.home.yctk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.zhlx.ZhlxDtAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.home_zhlx.Answers;
import com.sz.sarc.entity.home_zhlx.ZhlxTmAll;
import com.sz.sarc.httpservice.httpList.HttpResultList;
import com.sz.sarc.httpservice.httpList.HttpSubscriberList;
import com.sz.sarc.httpservice.httpList.SubscriberOnListenerList;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ScreenUtils;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class YctkDtActivity extends BaseActivity {
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.tv_tm_num)
    TextView tv_tm_num;
    @BindView(R.id.tv_zj_title)
    TextView tv_zj_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_title)
    ImageView img_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_ts)
    LinearLayout ll_ts;
    @BindView(R.id.btn_syt)
    Button btn_syt;
    @BindView(R.id.btn_xyt)
    Button btn_xyt;
    @BindView(R.id.rv_kx)
    RelativeLayout rv_kx;
    @BindView(R.id.tv_html)
    HtmlTextView tv_html;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;

    /**
     * Answers of the question on screen; replaced with the new question's answers on each render
     * and passed to the adapter through setData.
     */
    private List<Answers> dataList;
    private ZhlxDtAdapter zhlxDtAdapter;
    /**
     * Screen width in pixels, read again before each picture load and used to scale the picture to
     * full width.
     */
    private int screenwidth;
    /**
     * The last successful response; refershData reads questions from it by index, so paging
     * depends on a load having succeeded first.
     */
    private HttpResultList<ZhlxTmAll> zhlxTmAllHttpResultList;
    /**
     * Index of the first question; the previous button and rv_kx are hidden while nowInt equals
     * it.
     */
    private int startInt = 0;
    /**
     * Index of the question on screen, counting from 0; it is kept across reloads in onStart.
     */
    private int nowInt = 0;
    /**
     * Number of questions in the last successful response; 0 until a load succeeds.
     */
    private int count = 0;
    // The title picture's load in progress, cancelled when another question's picture is loaded
    // and when the screen is destroyed.
    private SimpleTarget<Drawable> titleTarget;
    /**
     * Type code of the question on screen, set on each render.
     */
    private int subjectType;
    /**
     * Created on the first call to showLoadDialog and reused after that.
     */
    public LoadDialog loadDialog;

    /**
     * Chapter id from the Intent extras; it becomes the last path segment of the request URL.
     */
    private int intId;
    /**
     * Chapter name from the extras, shown in tv_zj_title.
     */
    private String name;

    /**
     * Binds views and sets up listeners only; questions load in onStart, so count is still 0
     * throughout this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctjg_answer);

        // Must follow setContentView so the layout's views exist when every @BindView field is
        // filled.
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click acts only when Util.isFastClick returns true; the same gate guards the
                // item and paging handlers below.
                if (Util.isFastClick() == true) {
                    YctkDtActivity.this.finish();
                }
            }
        });

        // getExtras returns null when the Intent carries no extras, so whatever starts this screen
        // must supply intId and name.
        Bundle bundle = this.getIntent().getExtras();
        intId = bundle.getInt("intId");
        name = bundle.getString("name");

        //设置标题
        titleTextView.setText("易错题");
        tv_zj_title.setText(name);
        // The analysis area is shown and the delete control is hidden on this screen.
        ll_ts.setVisibility(View.VISIBLE);
        rl_delete.setVisibility(View.GONE);

        // dataList is null on a fresh activity, so the adapter starts with an empty list until the
        // first load.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        zhlxDtAdapter = new ZhlxDtAdapter(YctkDtActivity.this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(zhlxDtAdapter);
        // Spacing is in pixels: the first item gets 20 above and 20 below, middle items 20 below,
        // the last none. The last-item check runs first, so a single-item list gets no spacing at
        // all.
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Fills the list's canvas before items are drawn, so the gaps made by
                // getItemOffsets show this colour.
                c.drawColor(Color.parseColor("#f5f3f3"));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // For a view being removed this can be -1, which gets the 20-pixel bottom gap
                // unless the adapter is empty.
                int position = parent.getChildAdapterPosition(view);
                // no offset for the last item
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                if (position == 0) {
                    outRect.set(0, 20, 0, 20);
                    return;
                }

                outRect.set(0, 0, 0, 20);
            }
        });
        zhlxDtAdapter.setOnItemClickListener(new ZhlxDtAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an answer only writes a debug line; nothing is selected.
                if (Util.isFastClick()) {
                    //题目点击事件事件
                    DebugUtil.debug("错题本,不可点击");
                }
            }
        });

        //首行隐藏syt，尾行隐藏xyt
        if (nowInt == startInt) {
            // On a fresh start nowInt and startInt are both 0, so the previous button and rv_kx
            // start hidden.
            DebugUtil.debug("无上一题，点击不做操作");
            btn_syt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }
        btn_syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // No lower bound is checked here; the button is hidden whenever nowInt reaches
                    // startInt, which keeps the index at 0 or above.
                    nowInt = nowInt - 1;
                    refershData(nowInt);
                    if (nowInt == startInt) {
                        btn_syt.setVisibility(View.GONE);
                        rv_kx.setVisibility(View.GONE);
                    }
                }
            }
        });
        // count is still 0 here, so 0 never equals -1 and the next button starts visible.
        if (nowInt == (count - 1)) {
            DebugUtil.debug("无下一题，点击不做操作");
            btn_xyt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }
        btn_xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is loaded while count is 0 (load failed or no questions), so there is
                // no question to move to.
                if (Util.isFastClick() == true && count > 0) {
                    // At the last index the user is asked whether to start over instead of moving
                    // past the end; with 5 questions, index 4 opens the dialog.
                    if (nowInt != (count - 1)) {
                        nowInt = nowInt + 1;
                        refershData(nowInt);
                    } else {
                        new AlertDialog.Builder(YctkDtActivity.this)
                                .setTitle("温馨提示！")
                                .setMessage("您已查看至最后一题，是否需要重新查看？")
                                .setPositiveButton("是",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Restarting at 0 goes through refershData, which
                                                // hides the previous button again.
                                                nowInt = 0;
                                                refershData(nowInt);
                                            }
                                        })
                                .setNegativeButton("否",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .create()
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Runs each time the screen becomes visible, so returning to it fetches the list again and
     * redraws the question at nowInt.
     */
    @Override
    public void onStart() {
        super.onStart();
        //获取数据
        loadChapterWrongSubjectAndroidData();
    }

    @Override
    protected void onDestroy() {
        // Picture requests use the application context, so Glide does not stop them along with
        // this activity; clearing here cancels a picture still loading.
        Glide.with(MyApplication.getContext()).clear(titleTarget);
        super.onDestroy();
    }

    //获取数据
    private void loadChapterWrongSubjectAndroidData() {
        // Shown before the request and dismissed in both onSucceed and onError.
        showLoadDialog("正在加载数据中...");
        // With intId 12 the path ends in getChapterEasyWrongSubject/12.
        String url = MyApplication.getBaseURL() + "examination/wrongSubject/getChapterEasyWrongSubject/" + intId;
        UserApi.getInstance().getChapterEasyWrongSubject(
                url,
                new HttpSubscriberList<HttpResultList<ZhlxTmAll>>(
                        new SubscriberOnListenerList<HttpResultList<ZhlxTmAll>>() {
                            @Override
                            public void onSucceed(HttpResultList<ZhlxTmAll> zhlxTmAllHttpResultList) {
                                hideLoadDialog();
                                // Stored so refershData can page through the same response without
                                // fetching again.
                                YctkDtActivity.this.zhlxTmAllHttpResultList = zhlxTmAllHttpResultList;
                                // An empty response leaves nothing to show.
                                count = zhlxTmAllHttpResultList.getEntry().size();
                                if (count == 0) {
                                    return;
                                }
                                Gson gson = new Gson();
                                // Serializing the element and parsing it back yields a ZhlxTmAll
                                // from whatever object the list holds at runtime. A reload shows
                                // the question at nowInt, where the user had paged to.
                                ZhlxTmAll zhlxTmAll = gson.fromJson(gson.toJson(zhlxTmAllHttpResultList.getEntry().get(nowInt)),
                                        ZhlxTmAll.class);
                                subjectType = zhlxTmAll.getSubjectType();
                                // Numbers are shown counting from 1: nowInt 2 of 10 gives "3/10"
                                // and a title starting "3. ".
                                tv_tm_num.setText((nowInt + 1) + "/" + count);
                                tv_title.setText((nowInt + 1) + ". " + zhlxTmAll.getTitle());
                                //判断是否有题目图片
                                screenwidth = ScreenUtils.widthPixels(YctkDtActivity.this);
                                if (zhlxTmAll.getTitlePicture() != null) {
                                    img_title.setVisibility(View.VISIBLE);
                                    // Cancels the previous question's picture request so a late
                                    // result cannot replace this one.
                                    Glide.with(MyApplication.getContext()).clear(titleTarget);
                                    titleTarget = Glide.with(MyApplication.getContext())
                                            .load(zhlxTmAll.getTitlePicture())
                                            .placeholder(R.mipmap.placeholder)
                                            .into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                    int intrinsicWidth = resource.getIntrinsicWidth();
                                                    int intrinsicHeight = resource.getIntrinsicHeight();
                                                    int mWidth = screenwidth;
                                                    // Keeps the picture's aspect ratio at full screen
                                                    // width: 1080 wide with a 400x300 picture gives
                                                    // 1080*300/400 = 810. Multiplying first keeps
                                                    // precision under integer division.
                                                    int mHeight = mWidth * intrinsicHeight / intrinsicWidth;
                                                    // The cast needs img_title's parent in the layout to
                                                    // be a RelativeLayout.
                                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                                                    layoutParams.height = mHeight;
                                                    img_title.setLayoutParams(layoutParams);
                                                    img_title.setImageDrawable(resource);
                                                }
                                            });
                                } else {
                                    img_title.setVisibility(View.GONE);
                                }

                                //获取答案列表
                                dataList = zhlxTmAll.getAnswers();
                                // The adapter is configured before setData, so
                                // notifyDataSetChanged redraws the rows with these settings.
                                zhlxDtAdapter.setShowAnswer(true);
                                zhlxDtAdapter.setType(3);
                                zhlxDtAdapter.setData(dataList);
                                zhlxDtAdapter.notifyDataSetChanged();

                                //解析结果显示
                                tv_html.setHtml(zhlxTmAll.getAnalysis(),
                                        new HtmlHttpImageGetter(tv_html));
                            }

                            @Override
                            public void onError(int status, String errMsg) {
                                // count, nowInt and the stored response are left unchanged, so a
                                // failed reload keeps the question already on screen.
                                hideLoadDialog();
                                ToastUtil.showToast(errMsg);
                            }
                        }, YctkDtActivity.this)
        );
    }

    //刷新页面数据
    private void refershData(int nowInt) {
        // Renders the question at the given index the same way the load callback does, and also
        // toggles the previous button. The parameter shadows the field, and callers pass the
        // field's new value, which must lie in 0..count-1 of the stored response.
        if (nowInt != startInt) {
            btn_syt.setVisibility(View.VISIBLE);
            rv_kx.setVisibility(View.VISIBLE);
        } else {
            btn_syt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }
        Gson gson = new Gson();
        // The element goes through JSON again on every page turn; no parsed question is kept
        // between renders.
        ZhlxTmAll zhlxTmAll = gson.fromJson(gson.toJson(zhlxTmAllHttpResultList.getEntry().get(nowInt)),
                ZhlxTmAll.class);
        subjectType = zhlxTmAll.getSubjectType();

        tv_tm_num.setText((nowInt + 1) + "/" + count);
        tv_title.setText((nowInt + 1) + ". " + zhlxTmAll.getTitle());
        //判断是否有题目图片
        screenwidth = ScreenUtils.widthPixels(YctkDtActivity.this);
        if (zhlxTmAll.getTitlePicture() != null) {
            img_title.setVisibility(View.VISIBLE);
            // The same cancel-and-replace of titleTarget as in the load callback.
            Glide.with(MyApplication.getContext()).clear(titleTarget);
            titleTarget = Glide.with(MyApplication.getContext())
                    .load(zhlxTmAll.getTitlePicture())
                    .placeholder(R.mipmap.placeholder)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            int mWidth = screenwidth;
                            // The same full-width scaling as in the load callback.
                            int mHeight = mWidth * intrinsicHeight / intrinsicWidth;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                            layoutParams.height = mHeight;
                            img_title.setLayoutParams(layoutParams);
                            img_title.setImageDrawable(resource);
                        }
                    });
        } else {
            img_title.setVisibility(View.GONE);
        }

        //获取答案列表
        dataList = zhlxTmAll.getAnswers();

        ll_ts.setVisibility(View.VISIBLE);
        zhlxDtAdapter.setType(3);
        zhlxDtAdapter.setShowAnswer(true);
        zhlxDtAdapter.setData(dataList);
        zhlxDtAdapter.notifyDataSetChanged();
        //解析结果显示
        tv_html.setHtml(zhlxTmAll.getAnalysis(),
                new HtmlHttpImageGetter(tv_html));
    }

    /**
     * Builds the dialog on the first call and reuses it afterwards; the message is set on the
     * dialog after it is shown.
     */
    public void showLoadDialog(String loadMsg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(loadMsg);
    }

    /**
     * Does nothing if showLoadDialog was never called.
     */
    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
