/*
 * Runs a timed exam: it fetches a paper of questions for the id passed in the launch extras, shows
 * one question at a time with its options in a RecyclerView, checks the user's selection against
 * the answer string, and keeps correct and wrong tallies. onCreate binds views, wires every
 * listener and builds the countdown; onStart fetches the paper, and only then are count, the
 * result list and the current question set. Submit, next and refershData share nowInt, count,
 * subjectType, answerStr, select_answerStr and dataList. A wrong submission is sent to the server,
 * and the final button shows a pass or fail score dialog that can restart the paper.
 */
package com.sz.sarc.activity.home.ztmn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ZtmnDtActivity extends BaseActivity {
    @BindView(R.id.img_title)
    ImageView img_title;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.btn_xyt)
    Button btn_xyt;
    @BindView(R.id.btn_submit_all)
    Button btn_submit_all;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.rl_quit)
    RelativeLayout rl_quit;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;
    @BindView(R.id.tv_tm_type)
    TextView tv_tm_type;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_html)
    HtmlTextView tv_html;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_error_num)
    TextView tv_error_num;
    @BindView(R.id.tv_correct_nume)
    TextView tv_correct_nume;
    @BindView(R.id.ll_ts)
    LinearLayout ll_ts;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private int screenwidth;
    //接收
    private String name;
    /**
     * Paper id from the launch extras, appended to the request URL in loadSubjectByChapterIdData.
     */
    private int idInt;
    /**
     * Exam length in minutes; the timer multiplies it by 60 * 1000 to get milliseconds.
     */
    private int limitDate;
    CountDownTimer timer;
    /**
     * Kind of the current question: 1 and 3 allow a single selection and 2 allows several; the
     * type label covers these three values only.
     */
    private int subjectType;
    /**
     * Correct answer of the current question, compared as a whole string with select_answerStr on
     * submit.
     */
    private String answerStr;
    /**
     * The user's answer as codes from Util.int0ToStringA; reset to an empty string whenever a
     * question is shown.
     */
    private String select_answerStr;
    private List<String> select_answerList;
    private List<Answers> dataList;
    private ZhlxDtAdapter zhlxDtAdapter;
    /**
     * Paper from the last successful load; it is null until then, so every path that reads it is
     * guarded by count > 0 or only runs after a load.
     */
    private HttpResultList<ZhlxTmAll> zhlxTmAllHttpResultList;
    /**
     * Index restart() shows; it is only ever reset to 0, so a restart always goes back to the
     * first question.
     */
    private int startInt = 0;
    /**
     * Index of the question on screen, from 0 to count - 1, advanced by submit and by btn_xyt.
     */
    private int nowInt = 0;
    /**
     * Number of questions in the loaded paper; 0 until a load succeeds with a non-empty paper.
     */
    private int count = 0;
    private int errorNum = 0;
    private int correctNum = 0;
    // The title picture's load in progress, cancelled when another question's picture is loaded.
    private SimpleTarget titleTarget;
    public LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ztmn_answer);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen only when Util.isFastClick() returns true; otherwise the tap
                // is ignored.
                if (!Util.isFastClick()) return;
                ZtmnDtActivity.this.finish();
            }
        });
        // Reads name, idInt and limitDate; an int missing from the extras reads as 0, which would
        // give a zero-length timer.
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        idInt = bundle.getInt("idInt");
        limitDate = bundle.getInt("limitDate");
        titleTextView.setText(name);
        btn_submit.setVisibility(View.VISIBLE);
        ll_ts.setVisibility(View.GONE);
        btn_submit_all.setVisibility(View.GONE);
        // The adapter is given this list now and switched to each question's own answer list later
        // through setData.
        if (dataList == null) dataList = new ArrayList<>();
        if (select_answerList == null) select_answerList = new ArrayList<>();
        zhlxDtAdapter = new ZhlxDtAdapter(ZtmnDtActivity.this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(ZtmnDtActivity.this));
        rv_list.setAdapter(zhlxDtAdapter);
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Fills the whole list area with a grey background before the items are drawn, so
                // the gaps made by getItemOffsets show in that colour.
                c.drawColor(Color.parseColor("#f5f3f3"));
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spacing in pixels: the first item gets 20 above and below, the others 20 below,
                // and the last none; the last-item test runs first, so a one-option question gets
                // no spacing at all.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, 0, 0);
                } else if (itemPosition == 0) {
                    outRect.set(0, 20, 0, 20);
                } else {
                    outRect.set(0, 0, 0, 20);
                }
            }
        });
        zhlxDtAdapter.setOnItemClickListener(new ZhlxDtAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Util.isFastClick()) {
                    //判断答题类型，判断是否有选中的答题，并记录选中 单选、判断
                    if (subjectType == 1 || subjectType == 3) {
                        //单选、判断题单选
                        select_answerStr = Util.int0ToStringA(position);
                        for (int i1 = 0; i1 < dataList.size(); i1++) {
                            if (i1 == position) {
                                dataList.get(i1).setChecked(true);
                            } else {
                                dataList.get(i1).setChecked(false);
                            }
                        }
                    } else if (subjectType == 2) {
                        //多选题多选
                        if (dataList.get(position).isChecked()) {
                            dataList.get(position).setChecked(false);
                        } else {
                            dataList.get(position).setChecked(true);
                        }
                    }
                    // setData runs because dataList may have been replaced by another question's
                    // list since the adapter last received it.
                    zhlxDtAdapter.setData(dataList);
                    zhlxDtAdapter.notifyDataSetChanged();
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count stays 0 while no question has loaded.
                if (Util.isFastClick() && count > 0) {
                    Gson gson = new Gson();
                    // Turns the current entry into JSON and parses it back, giving a new ZhlxTmAll
                    // object built from the list entry at nowInt.
                    ZhlxTmAll zhlxTmAll = gson.fromJson(gson.toJson(zhlxTmAllHttpResultList.getEntry().get(nowInt)), ZhlxTmAll.class);
                    //根据试题、答题类型进行判断属于单选、多选还是判断
                    if (subjectType == 1 || subjectType == 3) {
                        //单选、判断题单选
                        if (select_answerStr.equals(answerStr)) {
                            // A correct answer moves straight to the next question with no
                            // feedback (on the last one it only hides submit). A wrong one stays on
                            // the question, reveals the answer and analysis, and hides submit, so
                            // only btn_xyt moves on.
                            if (nowInt < count - 1) {
                            nowInt = nowInt + 1;
                            refershData(nowInt);
                            if (nowInt == (count - 1)) {
                                btn_xyt.setVisibility(View.GONE);
                                btn_submit_all.setVisibility(View.VISIBLE);
                            }
                            } else {
                                btn_submit.setVisibility(View.GONE);
                            }
                            // The score rises by one for each correct submission, including one on
                            // the last question.
                            correctNum = correctNum + 1;
                            tv_correct_nume.setText(correctNum + "");
                        } else {
                            zhlxDtAdapter.setShowAnswer(true);
                            zhlxDtAdapter.notifyDataSetChanged();
                            btn_submit.setVisibility(View.GONE);
                            ll_ts.setVisibility(View.VISIBLE);
                            // Sends the wrong question's id with type 2 to the server; the tallies
                            // do not wait for the reply.
                            record_error_tm(2, zhlxTmAll.getId());
                            errorNum = errorNum + 1;
                            tv_error_num.setText(errorNum + "");
                        }
                    } else {
                        //多选题多选
                        select_answerList.clear();
                        // Collects the code of each checked option in index order, so the result
                        // only matches answerStr when the answer lists its codes in that same
                        // ascending order.
                        for (int i1 = 0; i1 < dataList.size(); i1++) {
                            if (dataList.get(i1).isChecked()) {
                                select_answerList.add(Util.int0ToStringA(i1));
                            }
                        }
                        // Joining with commas and then removing them concatenates the codes; for
                        // example, codes x and y for options 0 and 2 become "x,y" and then "xy",
                        // and no selection gives "".
                        select_answerStr = TextUtils.join(",", select_answerList).replace(",", "");
                        DebugUtil.debug("----------" + select_answerStr);
                        if (select_answerStr.equals(answerStr)) {
                            if (nowInt < count - 1) {
                            nowInt = nowInt + 1;
                            refershData(nowInt);
                            if (nowInt == (count - 1)) {
                                btn_xyt.setVisibility(View.GONE);
                                btn_submit_all.setVisibility(View.VISIBLE);
                            }
                            } else {
                                btn_submit.setVisibility(View.GONE);
                            }
                            correctNum = correctNum + 1;
                            tv_correct_nume.setText(correctNum + "");
                        } else {
                            zhlxDtAdapter.setShowAnswer(true);
                            zhlxDtAdapter.notifyDataSetChanged();
                            btn_submit.setVisibility(View.GONE);
                            ll_ts.setVisibility(View.VISIBLE);
                            record_error_tm(2, zhlxTmAll.getId());
                            errorNum = errorNum + 1;
                            tv_error_num.setText(errorNum + "");
                        }
                    }
                }
            }
        });
        // count is still 0 here because the paper loads in onStart, so this compares nowInt with
        // -1 and does not hide the button at this point; the same test runs once the paper has
        // loaded.
        if (nowInt == (count - 1)) {
            DebugUtil.debug("无下一题，点击不做操作");
            btn_xyt.setVisibility(View.GONE);
        }
        btn_xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one question with no answer check; the button is hidden on the
                // last question, which keeps nowInt within range.
                if (Util.isFastClick() && count > 0) {
                    nowInt = nowInt + 1;
                    refershData(nowInt);
                    if (nowInt == (count - 1)) {
                        btn_xyt.setVisibility(View.GONE);
                        btn_submit_all.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Counts down from limitDate minutes in one-second ticks; for example, 90 minutes is
        // 5,400,000 ms. The product is an int, so it stays within range only for limits up to
        // 35,791 minutes.
        timer = new CountDownTimer(limitDate * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //展示倒计时
                tv_count_down.setText("考试时间：" + Util.formatDateTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
            }
        };
        rl_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before closing; choosing no only dismisses the dialog, so
                // the exam and timer carry on.
                new AlertDialog.Builder(ZtmnDtActivity.this).setTitle("温馨提示！").setMessage("您确定要退出考试吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ZtmnDtActivity.this.finish();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {//添加取消
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        btn_submit_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before the result is shown; closing the dialog does not
                // start it again, while a restart does.
                timer.cancel();
                AlertDialog.Builder builder = new AlertDialog.Builder(ZtmnDtActivity.this, R.style.ShareDialog);
                View view = View.inflate(ZtmnDtActivity.this, R.layout.submit_after_window, null);
                builder.setView(view);
                final AlertDialog alertDialog = builder.show();
                // The dialog cannot be cancelled, so it leaves only through the restart or close
                // buttons.
                alertDialog.setCancelable(false);
                ImageView img_expression = view.findViewById(R.id.img_expression);
                TextView tv_score = view.findViewById(R.id.tv_score);
                TextView tv_hint = view.findViewById(R.id.tv_hint);
                Button btn_restart = view.findViewById(R.id.btn_restart);
                ImageView img_dt_close = view.findViewById(R.id.img_dt_close);
                tv_score.setText("本次成绩：" + correctNum + "分");
                // The pass mark is 90% of the question count, compared as a double; for example,
                // 20 questions need 18 correct, and 15 questions need 14 because 13.5 is the
                // threshold.
                if (correctNum >= (count * 0.9)) {
                    tv_hint.setText("很开心，您的成绩已合格！");
                    img_expression.setImageDrawable(getResources().getDrawable(R.mipmap.dt_succeed));
                } else {
                    tv_hint.setText("很遗憾，您的成绩不合格！");
                    img_expression.setImageDrawable(getResources().getDrawable(R.mipmap.dt_fail));
                }
                btn_restart.setOnClickListener(new View.OnClickListener() {
                    /**
                     * 重新考试
                     */
                    @Override
                    public void onClick(View v) {
                        if (Util.isFastClick()) {
                            // Clears the position and both tallies before restart() redraws,
                            // because restart() reads these fields to set the labels and choose
                            // the question.
                            startInt = 0;
                            nowInt = 0;
                            errorNum = 0;
                            correctNum = 0;
                            restart();
                            alertDialog.dismiss();

                        }
                    }
                });
                img_dt_close.setOnClickListener(new View.OnClickListener() {
                    /**
                     * 关闭弹窗
                     */
                    @Override
                    public void onClick(View v) {
                        if (Util.isFastClick()) {
                            // Only closes the result; the score stays on screen, the timer stays
                            // stopped, and the user can still tap the final button again.
                            alertDialog.dismiss();

                        }
                    }
                });
            }
        });
    }

    /**
     * Redraws the screen for the question at startInt and restarts the countdown from the full
     * limit. It must only run after a successful load, because it reads zhlxTmAllHttpResultList
     * and count without checks. The progress label uses startInt and the title number uses nowInt;
     * both are 0 after the reset that precedes the call.
     */
    private void restart() {
        btn_submit.setVisibility(View.VISIBLE);
        ll_ts.setVisibility(View.GONE);
        btn_submit_all.setVisibility(View.GONE);
        btn_xyt.setVisibility(View.VISIBLE);
        // A one-question paper starts on its last question, so the next button is hidden and the
        // final button shown at once.
        if (nowInt == (count - 1)) {
            DebugUtil.debug("无下一题，点击不做操作");
            btn_xyt.setVisibility(View.GONE);
            btn_submit_all.setVisibility(View.VISIBLE);
        }
        tv_error_num.setText(errorNum + "");
        tv_correct_nume.setText(correctNum + "");
        tv_schedule.setText((startInt + 1) + "/" + count);
        Gson gson = new Gson();
        // Reads a new object from the list entry at startInt, the same JSON round trip used on
        // submit.
        ZhlxTmAll zhlxTmAll = gson.fromJson(gson.toJson(zhlxTmAllHttpResultList.getEntry().get(startInt)), ZhlxTmAll.class);
        subjectType = zhlxTmAll.getSubjectType();
        if (subjectType == 1) {
            tv_tm_type.setText("单项选择题（1分）");
        } else if (subjectType == 2) {
            tv_tm_type.setText("多项选择题（1分）");
        } else if (subjectType == 3) {
            tv_tm_type.setText("判断题（1分）");
        }
        answerStr = zhlxTmAll.getAnswer();
        select_answerStr = "";
        tv_title.setText((nowInt + 1) + ". " + zhlxTmAll.getTitle());
        screenwidth = ScreenUtils.widthPixels(ZtmnDtActivity.this);
        // A question with no picture hides the image view; one with a picture loads it at full
        // screen width.
        if (zhlxTmAll.getTitlePicture() != null) {
            DebugUtil.debug("-----------------------------" + zhlxTmAll.getTitlePicture());
            img_title.setVisibility(View.VISIBLE);
            SimpleTarget target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    // Height is scaled to the screen width with integer arithmetic; for example, a
                    // 400 by 200 image on a screen 1080 pixels wide gets a height of 1080 * 200 /
                    // 400 = 540.
                    int scale = screenwidth * height / width;
                    // The cast requires img_title to sit directly inside a RelativeLayout.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                    lp.height = scale;
                    img_title.setLayoutParams(lp);
                    img_title.setImageDrawable(resource);
                }
            };
            // Cancels the previous question's picture load so that a late result cannot replace
            // this question's image.
            Glide.with(MyApplication.getContext()).clear(titleTarget);
            titleTarget = Glide.with(MyApplication.getContext()).load(zhlxTmAll.getTitlePicture()).placeholder(R.mipmap.placeholder).into(target);
        } else {
            img_title.setVisibility(View.GONE);
        }
        // The adapter now works on this question's answer list, and checked states start from
        // whatever the loaded entry holds.
        dataList = zhlxTmAll.getAnswers();
        zhlxDtAdapter.setShowAnswer(false);
        // Type 2 and the hidden answer state are set again because a wrong submission turned
        // showAnswer on for the previous question.
        zhlxDtAdapter.setType(2);
        zhlxDtAdapter.setData(dataList);
        zhlxDtAdapter.notifyDataSetChanged();
        // Loads the analysis HTML into the panel that a wrong answer reveals; images in it are
        // fetched by HtmlHttpImageGetter.
        tv_html.setHtml(zhlxTmAll.getAnalysis(), new HtmlHttpImageGetter(tv_html));
        // CountDownTimer.start begins again from the full limitDate duration.
        timer.start();
    }

    /**
     * This runs on every onStart, so the paper is fetched again each time the screen becomes
     * visible; the question shown, the scores and the countdown carry on.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadSubjectByChapterIdData();
    }

    /**
     * Fetches the paper and shows the question at nowInt, keeping the tallies. It shows the
     * loading dialog until either callback hides it. A failed load leaves count, the result list
     * and the screen as they were.
     */
    private void loadSubjectByChapterIdData() {
        showLoadDialog("正在加载数据中...");
        UserApi.getInstance().getSubject(MyApplication.getBaseURL() + "examination/examPaper/getSubject/" + idInt, new HttpSubscriberList<HttpResultList<ZhlxTmAll>>(new SubscriberOnListenerList<HttpResultList<ZhlxTmAll>>() {
            @Override
            public void onSucceed(HttpResultList<ZhlxTmAll> data) {
                hideLoadDialog();
                zhlxTmAllHttpResultList = data;
                // The paper has loaded before only if count is already set.
                boolean firstLoad = count == 0;
                // count is set before the empty check, so an empty reply leaves it at 0 and submit
                // and next stay inert.
                count = zhlxTmAllHttpResultList.getEntry().size();
                if (count == 0) {
                    ToastUtil.showToast("当前没有练习题！");
                    return;
                }
                // On a one-question paper, or after a reload on the last question, this replaces
                // the next button with the final button.
                if (nowInt == (count - 1)) {
                    btn_xyt.setVisibility(View.GONE);
                    btn_submit_all.setVisibility(View.VISIBLE);
                }
                tv_error_num.setText(errorNum + "");
                tv_correct_nume.setText(correctNum + "");
                tv_schedule.setText((nowInt + 1) + "/" + count);
                Gson gson = new Gson();
                // Shows the entry at nowInt, the question the user was on.
                ZhlxTmAll zhlxTmAll = gson.fromJson(gson.toJson(zhlxTmAllHttpResultList.getEntry().get(nowInt)), ZhlxTmAll.class);
                subjectType = zhlxTmAll.getSubjectType();
                if (subjectType == 1) {
                    tv_tm_type.setText("单项选择题（1分）");
                } else if (subjectType == 2) {
                    tv_tm_type.setText("多项选择题（1分）");
                } else if (subjectType == 3) {
                    tv_tm_type.setText("判断题（1分）");
                }
                answerStr = zhlxTmAll.getAnswer();
                select_answerStr = "";
                tv_title.setText((nowInt + 1) + ". " + zhlxTmAll.getTitle());
                screenwidth = ScreenUtils.widthPixels(ZtmnDtActivity.this);
                if (zhlxTmAll.getTitlePicture() != null) {
                    DebugUtil.debug("-----------------------------" + zhlxTmAll.getTitlePicture());
                    img_title.setVisibility(View.VISIBLE);
                    SimpleTarget target = new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            int width = resource.getIntrinsicWidth();
                            int height = resource.getIntrinsicHeight();
                            int scale = screenwidth * height / width;
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                            lp.height = scale;
                            img_title.setLayoutParams(lp);
                            img_title.setImageDrawable(resource);
                        }
                    };
                    Glide.with(MyApplication.getContext()).clear(titleTarget);
                    titleTarget = Glide.with(MyApplication.getContext()).load(zhlxTmAll.getTitlePicture()).placeholder(R.mipmap.placeholder).into(target);
                } else {
                    img_title.setVisibility(View.GONE);
                }
                // A reload rebuilds the current question from fresh data, so a revealed answer is
                // hidden again, submit reappears and earlier selections are cleared.
                dataList = zhlxTmAll.getAnswers();
                btn_submit.setVisibility(View.VISIBLE);
                ll_ts.setVisibility(View.GONE);
                zhlxDtAdapter.setShowAnswer(false);
                zhlxDtAdapter.setType(2);
                zhlxDtAdapter.setData(dataList);
                zhlxDtAdapter.notifyDataSetChanged();
                tv_html.setHtml(zhlxTmAll.getAnalysis(), new HtmlHttpImageGetter(tv_html));
                // The countdown starts only after the paper has first loaded, and it counts from
                // the full limit each time it is started; a reload leaves it running.
                if (firstLoad) {
                    timer.start();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadDialog();
                // Shows the error message from the request layer; nothing is retried, and the next
                // onStart tries again.
                ToastUtil.showToast(errorMsg);
            }
        }, this));
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so the timer does not keep updating a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Shows question nowInt and resets its submit and answer state; the parameter hides the field
     * of the same name, and every caller passes the field itself. Callers must keep nowInt below
     * count, which the last-question checks around each call do.
     */
    private void refershData(int nowInt) {
        tv_schedule.setText((nowInt + 1) + "/" + count);
        // Shows the next button on every question except the last, which gets the final button
        // instead; this also brings the next button back after a restart.
        if (nowInt != (count - 1)) {
            btn_xyt.setVisibility(View.VISIBLE);
        } else {
            btn_xyt.setVisibility(View.GONE);
            btn_submit_all.setVisibility(View.VISIBLE);
        }
        Gson gson = new Gson();
        // Reads a new object for the requested index, as the other paths do, before taking its
        // type, answer, title, picture and analysis.
        ZhlxTmAll zhlxTmAll = gson.fromJson(gson.toJson(zhlxTmAllHttpResultList.getEntry().get(nowInt)), ZhlxTmAll.class);
        subjectType = zhlxTmAll.getSubjectType();
        if (subjectType == 1) {
            tv_tm_type.setText("单项选择题（1分）");
        } else if (subjectType == 2) {
            tv_tm_type.setText("多项选择题（1分）");
        } else if (subjectType == 3) {
            tv_tm_type.setText("判断题（1分）");
        }
        answerStr = zhlxTmAll.getAnswer();
        select_answerStr = "";
        tv_title.setText((nowInt + 1) + ". " + zhlxTmAll.getTitle());
        screenwidth = ScreenUtils.widthPixels(ZtmnDtActivity.this);
        if (zhlxTmAll.getTitlePicture() != null) {
            img_title.setVisibility(View.VISIBLE);
            SimpleTarget target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    int scale = screenwidth * height / width;
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                    lp.height = scale;
                    img_title.setLayoutParams(lp);
                    img_title.setImageDrawable(resource);
                }
            };
            Glide.with(MyApplication.getContext()).clear(titleTarget);
            titleTarget = Glide.with(MyApplication.getContext()).load(zhlxTmAll.getTitlePicture()).placeholder(R.mipmap.placeholder).into(target);
        } else {
            img_title.setVisibility(View.GONE);
        }
        dataList = zhlxTmAll.getAnswers();
        // Makes submit visible and hides the analysis panel, undoing what a wrong submission on
        // the previous question did.
        btn_submit.setVisibility(View.VISIBLE);
        ll_ts.setVisibility(View.GONE);
        zhlxDtAdapter.setShowAnswer(false);
        zhlxDtAdapter.setType(2);
        zhlxDtAdapter.setData(dataList);
        zhlxDtAdapter.notifyDataSetChanged();
        tv_html.setHtml(zhlxTmAll.getAnalysis(), new HtmlHttpImageGetter(tv_html));
    }

    //记录用户错题
    private void record_error_tm(int type, long id) {
        // The request carries the type passed by the caller and the question id; the submit
        // handler always passes 2.
        QqcsRecordInfo info = new QqcsRecordInfo();
        info.setType(type);
        info.setSubjectId(id);
        UserApi.getInstance().record_error_tm(info, new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult data) {
                // Both outcomes hide the loading dialog, and a failure only shows its message; the
                // error tally has already been increased.
                hideLoadDialog();
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadDialog();
                ToastUtil.showToast(errorMsg);
            }
        }, this));
    }

    public void showLoadDialog(String message) {
        // One dialog is created lazily and reused, and each call updates its message.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(message);
    }

    public void hideLoadDialog() {
        // Does nothing if no dialog was ever created, so callbacks may call it freely.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
