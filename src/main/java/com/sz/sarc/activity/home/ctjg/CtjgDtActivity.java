/*
 * Shows a list of wrong-answer items one at a time, read-only with the answers and analysis
 * revealed, and lets the user step between them or delete one. onCreate binds views, sets up the
 * option list and the buttons, and reads intId from the launching intent. onStart then fetches the
 * item set from the server each time the screen starts and keeps only the list stored under intId.
 * refershData redraws the title, image, options and analysis for a given index. The previous and
 * next buttons, the restart dialog and delete_tm each move nowInt and call it, with zhlxTmAllList,
 * count and nowInt as their shared state.
 */
package com.sz.sarc.activity.home.ctjg;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.zhlx.ZhlxDtAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.home_zhlx.Answers;
import com.sz.sarc.entity.home_zhlx.ZhlxTmAll;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ScreenUtils;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 错题集解析界面
 */
public class CtjgDtActivity extends BaseActivity {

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
    @BindView(R.id.tv_delete)
    TextView tv_delete;


    /**
     * Key read from the intent extras; its string form selects which item list in the server
     * response this screen shows.
     */
    private int intId;
    /**
     * 起始题目位置
     */
    private int startInt = 0;
    /**
     * 题目总数
     */
    private int count = 0;
    /**
     * 当前题目位置
     */
    private int nowInt = 0;
    private int subjectType;
    /**
     * Screen width in pixels, read again before each image load and used by the Glide callback to
     * scale the title image to full width.
     */
    private int screenwidth;

    /**
     * Answer options of the current item; replaced on each redraw and handed to the adapter.
     */
    private List<Answers> dataList;
    private ZhlxDtAdapter zhlxDtAdapter;
    /**
     * Items for intId from the last successful load; null until that load returns, and shrunk in
     * place by a successful delete.
     */
    private List<ZhlxTmAll> zhlxTmAllList;

    /**
     * Builds the static UI and listeners only; count stays 0 and no item exists until onStart's
     * request returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctjg_answer);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        titleTextView.setTextColor(Color.parseColor("#FF000000"));

        goBack.setVisibility(View.VISIBLE);
        // Back closes the screen, but only when Util.isFastClick() returns true for the click.
        goBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });


        // getExtras() is used without a null check, so the launching intent must carry extras that
        // include intId.
        Bundle bundle = getIntent().getExtras();
        intId = bundle.getInt("intId");
        titleTextView.setText("错题本");
        ll_ts.setVisibility(View.VISIBLE);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // The adapter starts on an empty list; later loads swap its contents through setData.
        zhlxDtAdapter = new ZhlxDtAdapter(this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(zhlxDtAdapter);

        // Divider decoration: onDraw fills the whole canvas with grey before the items are drawn,
        // so the gaps made by getItemOffsets show as grey bands.
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);


                c.drawColor(Color.parseColor("#f5f3f3"));//分割线的颜色
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets in pixels: the first item gets 20 above and below, middle items 20
                // below, the last none. The last-item test runs first, so in a one-item list
                // position 0 equals 1 - 1 and that item gets no gap.
                int totle = parent.getAdapter().getItemCount();
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == totle - 1) {
                    outRect.set(0, 0, 0, 0);
                } else if (itemPosition == 0) {
                    outRect.set(0, 20, 0, 20);
                } else {
                    outRect.set(0, 0, 0, 20);
                }
            }

        });
        // Options are display-only here; a click only writes a debug log.
        zhlxDtAdapter.setOnItemClickListener(new ZhlxDtAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int int_item) {
                if (Util.isFastClick()) {
                    DebugUtil.debug("错题本,不可点击");
                }
            }
        });

        // At creation nowInt and startInt are both 0, so the previous button and rv_kx start
        // hidden.
        if (nowInt == startInt) {
            DebugUtil.debug("无上一题，点击不做操作");
            btn_syt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }

        btn_syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isFastClick()) {
                    // Steps back one item; refershData already hides the button when startInt is
                    // reached, and the check below does the same.
                    nowInt = nowInt-1;
                    refershData(nowInt);
                    if (nowInt == startInt) {
                        btn_syt.setVisibility(View.GONE);
                        rv_kx.setVisibility(View.GONE);
                    }
                }
            }
        });

        // count is still 0 here, so count-1 is -1 and this branch does not run before the first
        // load.
        if (nowInt == count-1) {
            DebugUtil.debug("无下一题，点击不做操作");
            btn_xyt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }

        btn_xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is loaded while count is 0, so there is no item to move to.
                if (Util.isFastClick() && count > 0) {
                    // At the last index (for example index 4 of 5 items) a dialog offers to
                    // restart from index 0 instead of moving past the end.
                    if (nowInt != (count-1)) {
                        nowInt = nowInt+1;
                        refershData(nowInt);
                    } else {
                        new AlertDialog.Builder(CtjgDtActivity.this)
                                .setTitle("温馨提示！")
                                .setMessage("您已查看至最后一题，是否需要重新查看？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Jumps to the first item; refershData then hides the
                                        // previous button because 0 equals startInt.
                                        nowInt = 0;
                                        refershData(nowInt);
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create().show();
                    }
                }
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // With nothing loaded, or an empty list, there is no item to delete.
                if (count == 0) {
                    return;
                }
                new AlertDialog.Builder(CtjgDtActivity.this)
                        .setTitle("温馨提示！")
                        .setMessage("您确定要删除这道题吗？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Gson gson = new Gson();
                                // The current item is serialized and parsed back through Gson into
                                // a ZhlxTmAll, and only its id is passed on.
                                ZhlxTmAll zhlxTmAll = gson.fromJson(gson.toJson(zhlxTmAllList.get(nowInt)), ZhlxTmAll.class);
                                delete_tm(zhlxTmAll.getId());
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create().show();
            }
        });
    }

    /**
     * Asks the server to delete the item with this id; on success it removes the current entry
     * locally and shows a neighbour without reloading from the server.
     */
    public void delete_tm(int id){
        showLoadDialog("正在删除...");
        // The item id is appended to the delete path under the base URL.
        UserApi.getInstance().delete_tm(MyApplication.getBaseURL() + "examination/history-subject/delete/"+id, new HttpSubscriber<>(new SubscriberOnListener<HttpResult> () {
            @Override
            public void onSucceed(HttpResult httpResult) {
                hideLoadDialog();
                ToastUtil.showToast("删除成功");
                // Worked case: with 5 items and nowInt 3, index 3 is removed, count becomes 4 and
                // nowInt 2, so the item before the deleted one is shown. With nowInt 0 the index
                // stays 0 and shows the item that moved into slot 0. If the list is now empty,
                // refershData closes the screen.
                zhlxTmAllList.remove(nowInt);
                count = zhlxTmAllList.size();
                if (nowInt == 0){
                    nowInt = 0;
                }else {
                    nowInt = nowInt -1;
                }
                refershData(nowInt);
            }

            @Override
            public void onError(int code, String error) {
                hideLoadDialog();
                ToastUtil.showToast(error);
            }
        }, this));
    }

    /**
     * Reloads on every start, including a return from the background, while nowInt keeps its value
     * so the same position is shown again.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadChapterWrongSubjectAndroidData();
    }

    /**
     * Fetches the wrong-answer items, keeps the list under intId, and draws the item at nowInt
     * inline instead of through refershData.
     */
    private void loadChapterWrongSubjectAndroidData() {
        showLoadDialog("正在加载数据中...");
        UserApi.getInstance().getChapterWrongSubjectAndroid(new HttpSubscriber<>(new SubscriberOnListener<HttpResult> () {
            @Override
            public void onSucceed(HttpResult httpResult) {
                hideLoadDialog();
                Gson gson = new Gson();
                // The entry is turned back into JSON text so it can be read as a JSONObject and
                // then mapped to a typed list by Gson.
                String json = gson.toJson(httpResult.getEntry());
                // Reset first, so that a JSONException leaves an empty list and count becomes 0
                // below.
                zhlxTmAllList = new ArrayList<>();
                try {
                    if (Util.isJsonObject(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        Type listType = new TypeToken<List<ZhlxTmAll>>() {
                        }.getType();
                        // The entry maps String.valueOf(intId) to this screen's item list. If the
                        // entry is not a JSON object or has no such key, the list stays empty.
                        zhlxTmAllList = gson.fromJson(jsonObject.getString(String.valueOf(intId)), listType);
                        DebugUtil.debug("jsonArray:" + zhlxTmAllList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                count = zhlxTmAllList.size();
                // No items left for this key: the screen ends, as refershData does on an empty list.
                if (count == 0) {
                    finish();
                    return;
                }
                // A reload fills in the item at nowInt, the one the counter and buttons stand at.
                subjectType = zhlxTmAllList.get(nowInt).getSubjectType();

                // The chapter name comes from the item at startInt, which stays 0, and not from
                // the current item.
                tv_zj_title.setText(zhlxTmAllList.get(startInt).getChapterName());
                // The counter is 1-based: nowInt 2 with 7 items shows 3/7.
                tv_tm_num.setText((nowInt+1)+"/"+zhlxTmAllList.size());
                tv_title.setText((nowInt+1)+". "+zhlxTmAllList.get(nowInt).getTitle());
                screenwidth = ScreenUtils.widthPixels(CtjgDtActivity.this);
                if (zhlxTmAllList.get(nowInt).getTitlePicture() != null) {
                    img_title.setVisibility(View.VISIBLE);
                    Glide.with(MyApplication.getContext())
                            .load(zhlxTmAllList.get(nowInt).getTitlePicture())
                            .placeholder(R.mipmap.placeholder)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    int intrinsicWidth = resource.getIntrinsicWidth();
                                    int intrinsicHeight = resource.getIntrinsicHeight();
                                    // Keeps the aspect ratio at full screen width in integer math:
                                    // a 540x300 image on a 1080-px screen gets 1080*300/540 = 600
                                    // px of height.
                                    int height = screenwidth * intrinsicHeight / intrinsicWidth;
                                    RelativeLayout.LayoutParams para;
                                    para = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                                    para.height = height;
                                    img_title.setLayoutParams(para);
                                    img_title.setImageDrawable(resource);
                                }
                            });
                } else {
                    img_title.setVisibility(View.GONE);
                }
                dataList = zhlxTmAllList.get(nowInt).getAnswers();
                // The adapter flags are set before setData and notifyDataSetChanged, so the redraw
                // uses them.
                zhlxDtAdapter.setShowAnswer(true);
                zhlxDtAdapter.setType(3);
                zhlxDtAdapter.setData(dataList);
                zhlxDtAdapter.notifyDataSetChanged();
                // HtmlHttpImageGetter lets images referenced in the analysis HTML load from their
                // URLs into tv_html.
                tv_html.setHtml(zhlxTmAllList.get(nowInt).getAnalysis(), new HtmlHttpImageGetter(tv_html));

            }

            // On failure the dialog closes and the server message is shown; any previously loaded
            // list is left unchanged.
            @Override
            public void onError(int code, String error) {
                hideLoadDialog();
                ToastUtil.showToast(error);
            }
        }, this));
    }

    /**
     * Redraws the screen for the item at int_request; each caller passes an index it has already
     * bounded against startInt or count. Unlike the load path, it also shows ll_ts and leaves the
     * chapter title as it was.
     */
    private void refershData(int int_request) {
        // The previous button and rv_kx are shown at every index except startInt.
        if (int_request != startInt) {
            btn_syt.setVisibility(View.VISIBLE);
            rv_kx.setVisibility(View.VISIBLE);
        } else {
            btn_syt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }

        // An empty list, as after deleting the last remaining item, closes the screen.
        if (zhlxTmAllList.size() == 0) {
            finish();
        } else {
            Gson gson = new Gson();
            // The item is round-tripped through Gson into a fresh ZhlxTmAll before its fields are
            // read.
            ZhlxTmAll zhlxTmAll = gson.fromJson(gson.toJson(zhlxTmAllList.get(int_request)), ZhlxTmAll.class);
            subjectType = zhlxTmAll.getSubjectType();
            tv_tm_num.setText((int_request+1)+"/"+zhlxTmAllList.size());
            tv_title.setText((int_request+1)+". "+zhlxTmAll.getTitle());
            screenwidth = ScreenUtils.widthPixels(CtjgDtActivity.this);
            if (zhlxTmAll.getTitlePicture() != null) {
                img_title.setVisibility(View.VISIBLE);
                Glide.with(MyApplication.getContext())
                        .load(zhlxTmAll.getTitlePicture())
                        .placeholder(R.mipmap.placeholder)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                int intrinsicWidth = resource.getIntrinsicWidth();
                                int intrinsicHeight = resource.getIntrinsicHeight();
                                int height = screenwidth * intrinsicHeight / intrinsicWidth;
                                RelativeLayout.LayoutParams para;
                                para = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                                para.height = height;
                                img_title.setLayoutParams(para);
                                img_title.setImageDrawable(resource);
                            }
                        });
            } else {
                img_title.setVisibility(View.GONE);
            }
            dataList = zhlxTmAll.getAnswers();
            ll_ts.setVisibility(View.VISIBLE);
            zhlxDtAdapter.setType(3);
            zhlxDtAdapter.setShowAnswer(true);
            zhlxDtAdapter.setData(dataList);
            zhlxDtAdapter.notifyDataSetChanged();
            tv_html.setHtml(zhlxTmAll.getAnalysis(), new HtmlHttpImageGetter(tv_html));
        }
    }

    /**
     * One LoadDialog is created on first use and reused by every later show and hide.
     */
    public LoadDialog loadDialog;
    public void showLoadDialog(String msg) {
        if(loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    /**
     * Does nothing if showLoadDialog has never been called.
     */
    public void hideLoadDialog( ) {
        if(loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
