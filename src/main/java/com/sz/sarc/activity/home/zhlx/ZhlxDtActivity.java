/*
 * Shows a fetched set of practice questions one at a time, lets the user pick options, and checks
 * the pick against the question's stored answer. onCreate reads the request entity from the
 * intent, sets the level and question-kind labels, and wires the option list and the submit,
 * previous and next buttons. onStart then fetches the whole set through UserApi. The fetched
 * result and the index nowInt are shared state: every display path copies entry nowInt, stores its
 * answer in answerStr and hands its options to the adapter. A wrong answer reveals the answer and
 * hint panel and reports the question id; a correct one moves on, and at the last question a
 * dialog offers to start over at the first.
 */
package com.sz.sarc.activity.home.zhlx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sz.sarc.entity.requestParameter.QqcsRecordInfo;
import com.sz.sarc.entity.requestParameter.QqrcZhlxTm;
import com.sz.sarc.httpservice.httpList.HttpResultList;
import com.sz.sarc.httpservice.httpList.HttpSubscriberList;
import com.sz.sarc.httpservice.httpList.SubscriberOnListenerList;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ScreenUtils;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ZhlxDtActivity extends BaseActivity {
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Request entity passed in under the "entity" extra. Its subject type decides how option
     * clicks and submits behave, and it is sent unchanged as the fetch request.
     */
    private QqrcZhlxTm qqrcZhlxTm;

    //列表
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    //标题
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_title)
    ImageView img_title;
    //题目解析
    @BindView(R.id.tv_html)
    HtmlTextView tv_html;
    //上一题，下一题
    @BindView(R.id.btn_syt)
    Button btn_syt;
    @BindView(R.id.btn_xyt)
    Button btn_xyt;
    //状态（初级，中级等）
    @BindView(R.id.btn_type)
    Button btn_type;
    //类型（判断题，选择题等）
    @BindView(R.id.tv_type)
    TextView tv_type;
    //提交
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.ll_ts)
    LinearLayout ll_ts;

    @BindView(R.id.rv_kx)
    RelativeLayout rv_kx;

    private ZhlxDtAdapter zhlxDtAdapter;
    /**
     * Last fetched question set. It stays null until the first successful fetch, which is why
     * submit and next check count before reading it.
     */
    private HttpResultList<ZhlxTmAll> zhlxTmAllHttpResultList;

    /**
     * Options of the shown question. Each display replaces it with the answer list of a freshly
     * copied question, so check marks set here never reach the fetched entries.
     */
    private List<Answers> dataList; //列表数据
    /**
     * Scratch list for multiple-choice submits, cleared and refilled from the checked options on
     * each submit.
     */
    private List<String> select_answerList;
    /**
     * answerStr is the correct answer of the shown question and select_answerStr is the user's
     * pick. Both display paths reset the pick to an empty string, so submitting without a pick
     * compares the empty string with the answer.
     */
    private String answerStr, select_answerStr;

    /**
     * Screen width in pixels, read again on each display and used to scale the title picture to
     * full width.
     */
    private int screenwidth;
    /**
     * Index of the first question. The previous button and rv_kx are hidden whenever the shown
     * index equals it.
     */
    private int startInt = 0;
    /**
     * Zero-based index of the shown question in the fetched list. It keeps its value across the
     * refetch in onStart.
     */
    private int nowInt = 0;
    /**
     * Size of the last fetched set. It is 0 before any fetch or when the set is empty, and submit
     * and next ignore clicks while it is 0.
     */
    private int count = 0;
    // The title picture's load in progress, cancelled when another question's picture is loaded.
    private SimpleTarget<Drawable> titleTarget;


    /**
     * Created lazily by showLoadDialog and reused for every later load.
     */
    public LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer);
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        titleTextView.setText("综合练习");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));

        goBack.setVisibility(View.VISIBLE);

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    finish();
                }
            }
        });

        // Every later branch dereferences this entity, so the calling screen must put a QqrcZhlxTm
        // under "entity".
        qqrcZhlxTm = (QqrcZhlxTm) getIntent().getSerializableExtra("entity");

        // Levels 1 to 4 map to the four labels. Any other value leaves the button's layout text.
        if (qqrcZhlxTm.getLevel() == 1){
            btn_type.setText("初级");
        } else if (qqrcZhlxTm.getLevel() == 2){
            btn_type.setText("中级");
        } else if (qqrcZhlxTm.getLevel() == 3){
            btn_type.setText("中高级");
        } else if (qqrcZhlxTm.getLevel() == 4){
            btn_type.setText("高级");
        }

        // Types 1 and 3 are treated as single choice and type 2 as multiple choice, here and in
        // the click and submit handlers. Other values get no label.
        if (qqrcZhlxTm.getSubjectType() == 1){
            tv_type.setText("单项选择题");
        } else if (qqrcZhlxTm.getSubjectType() == 2){
            tv_type.setText("多项选择题");
        } else if (qqrcZhlxTm.getSubjectType() == 3){
            tv_type.setText("判断题");
        }

        // Both lists start empty so the adapter has a list to bind before the fetch returns.
        if (dataList == null){
            dataList = new ArrayList<>();
        }
        if (select_answerList == null){
            select_answerList = new ArrayList<>();
        }

        //设置列表数据
        zhlxDtAdapter = new ZhlxDtAdapter(ZhlxDtActivity.this, dataList);
        zhlxDtAdapter.setType(2);
        LinearLayoutManager layoutManager=new LinearLayoutManager(ZhlxDtActivity.this);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(zhlxDtAdapter);
        //分割线
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                //绘制背景颜色
                c.drawColor(Color.parseColor("#f5f3f3"));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == parent.getAdapter().getItemCount()-1){
                    outRect.set(0, 0, 0, 0);
                } else if (position == 0){
                    outRect.set(0, 20, 0, 20);
                } else {
                    outRect.set(0, 0, 0, 20);
                }
            }
        });

        //设置列表点击事件
        zhlxDtAdapter.setOnItemClickListener(new ZhlxDtAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice checks only the clicked row and records that row's string from
                // Util.int0ToStringA. Multiple choice only toggles the clicked row; its answer
                // string is built at submit.
                if (Util.isFastClick()){
                    //防重点击,并且判断是单选还是多选
                    if (qqrcZhlxTm.getSubjectType() == 1 || qqrcZhlxTm.getSubjectType() == 3){ //单选，判断
                        select_answerStr = Util.int0ToStringA(position);
                        for (int i=0; i<dataList.size(); i++){
                            if (i == position){
                                dataList.get(i).setChecked(true);
                            } else {
                                dataList.get(i).setChecked(false);
                            }
                        }
                    } else if (qqrcZhlxTm.getSubjectType() == 2){ //多选
                        if (dataList.get(position).isChecked()){
                            dataList.get(position).setChecked(false);
                        } else {
                            dataList.get(position).setChecked(true);
                        }
                    }
                    // The whole list is rebound because a single-choice click can clear the check
                    // on any other row.
                    zhlxDtAdapter.setType(2);
                    zhlxDtAdapter.setData(dataList);
                    zhlxDtAdapter.notifyDataSetChanged();
                }
            }
        });

        DebugUtil.debug("level: " + qqrcZhlxTm.getLevel() + "/n" + "type: " + qqrcZhlxTm.getType() + "/n" + "subjectType: " + qqrcZhlxTm.getSubjectType());

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count stays 0 while no question has loaded.
                if (Util.isFastClick() && count > 0){

                    // The shown question is copied again here only for its id, which the
                    // wrong-answer branches report.
                    Gson gson2 = new Gson();
                    String jsonStr2 = gson2.toJson(zhlxTmAllHttpResultList.getEntry().get(nowInt));
                    ZhlxTmAll zhlxTmAll = gson2.fromJson(jsonStr2, ZhlxTmAll.class);

                    if (qqrcZhlxTm.getSubjectType() == 1 || qqrcZhlxTm.getSubjectType() == 3){ //单选，判断
                        // On a correct answer the index advances; only a correct answer to the
                        // last question offers the restart.
                        if (select_answerStr.equals(answerStr)){
                            //回答正确，进入下一题（最后一题时不再前进）
                            if (nowInt < count - 1){
                                nowInt++;
                                refershData(nowInt);
                            } else {
                                new AlertDialog.Builder(ZhlxDtActivity.this)
                                        .setTitle("温馨提示！")
                                        .setMessage("您已查看至最后一题，是否需要重新查看？")
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                nowInt = 0;
                                                refershData(nowInt);
                                            }
                                        })
                                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create().show();
                            }

                        } else {
                            // On a wrong answer the adapter switches to showing the answer, submit
                            // stays hidden until the next display, the hint panel appears, and the
                            // question id is recorded with type 2.
                            zhlxDtAdapter.setShowAnswer(true);
                            zhlxDtAdapter.notifyDataSetChanged();
                            btn_submit.setVisibility(View.GONE);
                            ll_ts.setVisibility(View.VISIBLE);
                            record_error_tm(2,zhlxTmAll.getId()); //记录错题
                        }
                    } else {//多选
                        select_answerList.clear();

                        // Checked rows are collected in index order, so the result follows option
                        // order, not click order. For example, checking row 2 and then row 0 gives
                        // row 0's string followed by row 2's.
                        for (int i=0; i<dataList.size(); i++){
                            if (dataList.get(i).isChecked()){
                                select_answerList.add(Util.int0ToStringA(i));
                            }
                        }
                        // Joining with commas and then deleting every comma leaves the per-row
                        // strings run together with no separator. The result must equal answerStr
                        // exactly to count as correct.
                        select_answerStr = TextUtils.join(",", select_answerList).replace(",","");

                        DebugUtil.debug("----------" + select_answerStr);
                        if (select_answerStr.equals(answerStr)){
                            //回答正确，进入下一题（最后一题时不再前进）
                            if (nowInt < count - 1){
                                nowInt++;
                                refershData(nowInt);
                            } else {
                                new AlertDialog.Builder(ZhlxDtActivity.this)
                                        .setTitle("温馨提示！")
                                        .setMessage("您已查看至最后一题，是否需要重新查看？")
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                nowInt = 0;
                                                refershData(nowInt);
                                            }
                                        })
                                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create().show();
                            }
                        } else {
                            zhlxDtAdapter.setShowAnswer(true);
                            zhlxDtAdapter.notifyDataSetChanged();
                            btn_submit.setVisibility(View.GONE);
                            ll_ts.setVisibility(View.VISIBLE);
                            record_error_tm(2,zhlxTmAll.getId()); //记录错题
                        }
                    }
                }
            }
        });

        //上一题
        //判断nowInt值
        if (nowInt == startInt){
            //无上一题，隐藏上一题按钮
            DebugUtil.debug("无上一题，点击不做操作");
            btn_syt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }
        // This handler has no count check. The button only becomes visible after refershData shows
        // an index other than startInt, so the decrement stays at 0 or above.
        btn_syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    nowInt--;
                    refershData(nowInt);

                    if (nowInt == startInt){
                        btn_syt.setVisibility(View.GONE);
                        rv_kx.setVisibility(View.GONE);
                    }
                }
            }
        });

        //下一题
        //判断nowInt值
        if (nowInt == count-1){
            //无下一题，隐藏下一题按钮
            DebugUtil.debug("无下一题，点击不做操作");
            btn_xyt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }
        btn_xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last index the click opens the restart dialog instead of advancing. For
                // example, with 5 questions, a click at index 4 prompts, and "是" returns to index
                // 0.
                if (Util.isFastClick() && count > 0){
                    if (nowInt != count-1){
                        nowInt++;
                        refershData(nowInt);
                    } else {
                        new AlertDialog.Builder(ZhlxDtActivity.this)
                                .setTitle("温馨提示！")
                                .setMessage("您已查看至最后一题，是否需要重新查看？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        nowInt = 0;
                                        refershData(nowInt);
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so the set is fetched again whenever the screen becomes visible.
        // The loaded content comes from entry nowInt, the question the user was on.
        loadSubjectByCategoryData();
    }

    /**
     *
     * 作用：获取一组题型题目
     *
     */
    private void loadSubjectByCategoryData(){
        // The loading dialog opens before the request and is hidden in both callbacks.
        showLoadDialog("正在加载数据中...");
        UserApi.getInstance().getSubjectByCategory(qqrcZhlxTm, new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<ZhlxTmAll>>() {
            @Override
            public void onSucceed(HttpResultList<ZhlxTmAll> zhlxTmAllHttpResultList) {
                hideLoadDialog();
                ZhlxDtActivity.this.zhlxTmAllHttpResultList = zhlxTmAllHttpResultList;
                //初始化当前题
                count = zhlxTmAllHttpResultList.getEntry().size();
                if (count == 0){
                    ToastUtil.showToast("当前没有练习题！");
                    return;
                }
                Gson gson2 = new Gson();
                // Serializing the entry and parsing it back yields a new ZhlxTmAll, so edits to
                // it, such as option check marks, stay off the fetched list.
                String jsonStr2 = gson2.toJson(zhlxTmAllHttpResultList.getEntry().get(nowInt));
                ZhlxTmAll zhlxTmAll = gson2.fromJson(jsonStr2, ZhlxTmAll.class);
                answerStr = zhlxTmAll.getAnswer();
                select_answerStr = "";

                // Numbering is one-based: index 0 shows as "1. ".
                tv_title.setText( nowInt+1 +". "+ zhlxTmAll.getTitle());
                //设置图片的展示
                screenwidth = ScreenUtils.widthPixels(ZhlxDtActivity.this);
                if (zhlxTmAll.getTitlePicture() != null){
                    img_title.setVisibility(View.VISIBLE);
                    // The previous target is cleared first so an older picture load cannot land
                    // after this one.
                    Glide.with(MyApplication.getContext()).clear(titleTarget);
                    titleTarget = Glide.with(MyApplication.getContext())
                            .load(zhlxTmAll.getTitlePicture())
                            .placeholder(R.mipmap.placeholder)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    int intrinsicWidth=resource.getIntrinsicWidth();
                                    int intrinsicHeight=resource.getIntrinsicHeight();

                                    // Scales the picture to the screen width and keeps its aspect
                                    // ratio. For example, a 400x300 picture on a 1080 px screen
                                    // gets height 300*1080/400 = 810. Multiplying before dividing
                                    // keeps integer rounding small.
                                    int height=intrinsicHeight*screenwidth/intrinsicWidth;
                                    RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                                    layoutParams.height=height;
                                    img_title.setLayoutParams(layoutParams);
                                    img_title.setImageDrawable(resource);
                                }
                            });
                } else {
                    img_title.setVisibility(View.GONE);
                }
                dataList = zhlxTmAll.getAnswers();

                // Unlike refershData, this path leaves the previous button alone, so its
                // visibility stays as the click handlers last set it.
                btn_submit.setVisibility(View.VISIBLE);
                ll_ts.setVisibility(View.GONE);
                zhlxDtAdapter.setType(2);
                zhlxDtAdapter.setShowAnswer(false);
                zhlxDtAdapter.setData(dataList);
                zhlxDtAdapter.notifyDataSetChanged();

                // The analysis HTML is rendered now, and its images are fetched through
                // HtmlHttpImageGetter into tv_html.
                tv_html.setHtml(zhlxTmAll.getAnalysis(), new HtmlHttpImageGetter(tv_html));
            }

            @Override
            public void onError(int code, String message) {
                // On failure count and the shown question stay as they were, and only the message
                // is toasted.
                hideLoadDialog();
                ToastUtil.showToast(message);
            }
        }, ZhlxDtActivity.this));

    }


    /**
     * Shows question i from the last fetched set. It first resets submit and the hint panel and
     * sets the previous button from i, then repeats the display steps of the fetch callback.
     * Callers move nowInt one step within 0..count-1 or reset it to 0.
     */
    private void refershData(int i){
        btn_submit.setVisibility(View.VISIBLE);
        ll_ts.setVisibility(View.GONE);
        if (i != startInt){
            btn_syt.setVisibility(View.VISIBLE);
            rv_kx.setVisibility(View.VISIBLE);
        } else {
            btn_syt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }

        Gson gson2 = new Gson();
        String jsonStr2 = gson2.toJson(zhlxTmAllHttpResultList.getEntry().get(i));
        ZhlxTmAll zhlxTmAll = gson2.fromJson(jsonStr2, ZhlxTmAll.class);
        answerStr = zhlxTmAll.getAnswer();
        select_answerStr = "";

        tv_title.setText( i+1+". "+ zhlxTmAll.getTitle());
        //设置图片的展示
        screenwidth = ScreenUtils.widthPixels(ZhlxDtActivity.this);
        if (zhlxTmAll.getTitlePicture() != null){
            img_title.setVisibility(View.VISIBLE);
            // As in the fetch path, the earlier picture load is cleared before a new one starts.
            Glide.with(MyApplication.getContext()).clear(titleTarget);
            titleTarget = Glide.with(MyApplication.getContext())
                    .load(zhlxTmAll.getTitlePicture())
                    .placeholder(R.mipmap.placeholder)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            int intrinsicWidth=resource.getIntrinsicWidth();
                            int intrinsicHeight=resource.getIntrinsicHeight();

                            // Uses the same full-width scaling as the fetch path, with screenwidth
                            // read just above.
                            int height=intrinsicHeight*screenwidth/intrinsicWidth;
                            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                            layoutParams.height=height;
                            img_title.setLayoutParams(layoutParams);
                            img_title.setImageDrawable(resource);
                        }
                    });
        } else {
            img_title.setVisibility(View.GONE);
        }
        dataList = zhlxTmAll.getAnswers();

        zhlxDtAdapter.setType(2);
        zhlxDtAdapter.setShowAnswer(false);
        zhlxDtAdapter.setData(dataList);
        zhlxDtAdapter.notifyDataSetChanged();

        tv_html.setHtml(zhlxTmAll.getAnalysis(), new HtmlHttpImageGetter(tv_html));
    }

    /**
     *
     * 作用：记录错题
     *
     */
    private void record_error_tm(int type, long id){
        // Reports the question id with a type chosen by the caller; this screen passes 2. A failed
        // report only shows a toast, and the screen state is not changed.
        QqcsRecordInfo info = new QqcsRecordInfo();
        info.setType(type);
        info.setSubjectId(id);
        UserApi.getInstance().record_error_tm(info, new HttpSubscriber<>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult httpResult) {
                // This call opens no loading dialog; the hide only dismisses one if it exists.
                hideLoadDialog();
            }

            @Override
            public void onError(int code, String message) {
                hideLoadDialog();
                ToastUtil.showToast(message);
            }
        }, ZhlxDtActivity.this));
    }

    public void showLoadDialog(String msg) {
        // The dialog is built once and reused on later loads.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        // The message is set after show, on the same dialog instance.
        loadDialog.setLoadMsg(msg);
    }

    public void hideLoadDialog() {
        // Does nothing if no dialog was ever created.
        if (loadDialog != null){
            loadDialog.dismiss();
        }
    }
}
