/*
 * Runs a timed mock exam. It fetches a list of subjects for the address and level passed in the
 * launching intent, shows one subject at a time with its options in a RecyclerView, and checks
 * each submission against the subject's answer string. The click handlers, the network callback,
 * refershData and restart() all share mutable fields: the loaded response, the current index
 * nowInt, count, the current subjectType and answerStr, the picked answer and the two score
 * counters. onCreate only wires listeners and builds the one-hour timer; onStart fetches the
 * subjects, and the first successful load renders subject nowInt and starts the countdown. A wrong
 * answer reveals the answer and analysis and reports the subject to the server; the final submit
 * stops the timer and shows a score dialog whose restart button replays the same list from the
 * first subject.
 */
package com.sz.sarc.activity.home.mnks;

import android.app.AlertDialog;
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
import androidx.annotation.Nullable;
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
import com.sz.sarc.entity.home_mnks.MnksAll;
import com.sz.sarc.entity.home_zhlx.Answers;
import com.sz.sarc.entity.requestParameter.QqcsRecordInfo;
import com.sz.sarc.entity.requestParameter.QqrcMnks;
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

public class MnksDtActivity extends BaseActivity {

    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.img_title)
    ImageView img_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_xyt)
    Button btn_xyt;
    @BindView(R.id.ll_ts)
    LinearLayout ll_ts;
    @BindView(R.id.tv_html)
    HtmlTextView tv_html;
    @BindView(R.id.tv_tm_type)
    TextView tv_tm_type;

    /**
     * Created once in onCreate; every render hands it the new subject's option list through
     * setData and then calls notifyDataSetChanged.
     */
    private ZhlxDtAdapter zhlxDtAdapter;

    /**
     * Options of the subject on screen. It starts as an empty list for the adapter, then each
     * render replaces it with the entry's getAnswers() list, so the click handler toggles checked
     * flags on the same objects the adapter draws.
     */
    private List<Answers> dataList;
    /**
     * Scratch list for multiple-choice submissions, cleared at the start of each one.
     */
    private List<String> select_answerList;

    /**
     * Created lazily by showLoadDialog and reused for every later load.
     */
    public LoadDialog loadDialog;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_correct_nume)
    TextView tv_correct_nume;
    @BindView(R.id.tv_error_num)
    TextView tv_error_num;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.btn_submit_all)
    Button btn_submit_all;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;

    /**
     * Both come from the intent extras in onCreate and are sent with every subject request.
     */
    private String address;
    private int levelType;
    /**
     * Entry index that restart() renders. Only the restart button sets it, always to 0, so a
     * restarted exam begins at the first subject.
     */
    private int startInt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnks_answer);
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        titleTextView.setTextColor(Color.parseColor("#FF000000"));

        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    finish();//关闭activity
                }
            }
        });
        // Reads the exam's address and level from the launching intent; the subject request in
        // onStart depends on them.
        Bundle bundle = getIntent().getExtras();
        address = bundle.getString("address");
        levelType = bundle.getInt("levelType");

        titleTextView.setText("模拟考试");

        // Starting state: submit shown, the answer and analysis panel hidden, and the final submit
        // hidden until the last subject is reached.
        btn_submit.setVisibility(View.VISIBLE);
        ll_ts.setVisibility(View.GONE);
        btn_submit_all.setVisibility(View.GONE);

        // Both fields are still unset when onCreate runs, so these checks always create the lists;
        // the adapter shows this empty list until the subjects arrive.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (select_answerList == null) {
            select_answerList = new ArrayList<>();
        }
        zhlxDtAdapter = new ZhlxDtAdapter(this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(zhlxDtAdapter);
        // Paints a grey fill behind the items and spaces them with 20 px gaps. With three options,
        // item 0 gets 20 above and 20 below, item 1 gets 20 below and item 2 gets none. With a
        // single option, position 0 is also the last one, so it gets no gap.
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(Color.parseColor("#f5f3f3"));
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, 0, 0);
                } else if (position == 0) {
                    outRect.set(0, 20, 0, 20);
                } else {
                    outRect.set(0, 0, 0, 20);
                }
            }
        });
        // For single choice (type 1) and true/false (type 3) a tap checks only the tapped option
        // and records its answer string at once. For multiple choice (type 2) a tap toggles that
        // option, and the answer string is built later, on submit.
        zhlxDtAdapter.setOnItemClickListener(new ZhlxDtAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Util.isFastClick()) {
                    if (subjectType == 1 || subjectType == 3) {
                        // Stores the string Util.int0ToStringA gives for the tapped index; submit
                        // compares it directly to answerStr.
                        select_answerStr = Util.int0ToStringA(position);
                        for (int i = 0; i < dataList.size(); i++) {
                            if (i == position) {
                                dataList.get(i).setChecked(true);
                            } else {
                                dataList.get(i).setChecked(false);
                            }
                        }
                    } else if (subjectType == 2) {
                        if (dataList.get(position).isChecked()) {
                            dataList.get(position).setChecked(false);
                        } else {
                            dataList.get(position).setChecked(true);
                        }

                    }
                    zhlxDtAdapter.setData(dataList);
                    zhlxDtAdapter.notifyDataSetChanged();
                }
            }
        });
        // Judges the current subject. When the picked string equals answerStr, correctNum goes up
        // and the next subject is shown; on the last subject, submit is hidden instead. When it
        // differs, the adapter reveals the answer, submit is hidden, the hint panel is shown,
        // errorNum goes up and the subject id is reported with type 2. The user then moves on with
        // the next button or the final submit.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count stays 0 while no subject has loaded.
                if (Util.isFastClick() && count > 0) {
                    Gson gson = new Gson();
                    // The Gson round trip rebuilds the entry as a MnksAll. Here it is used only to
                    // get the subject id for the error report.
                    MnksAll mnksAll = gson.fromJson(gson.toJson(mnksAllHttpResultList.getEntry().get(nowInt)), MnksAll.class);
                    if (subjectType == 1 || subjectType == 3) {
                        // select_answerStr is reset to the empty string on each render, so
                        // submitting with nothing picked fails whenever the answer is non-empty.
                        if (select_answerStr.equals(answerStr)) {
                            // If this was not the last subject, the view advances before the score
                            // is counted. On the last subject the view stays put, and the final
                            // submit button is already visible from the render of that subject.
                            if (nowInt < count - 1) {
                                nowInt = nowInt + 1;
                                refershData(nowInt);
                                if (nowInt == count - 1) {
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
                            record_error_tm(2, mnksAll.getSubject().getId());
                            errorNum = errorNum + 1;
                            tv_error_num.setText(errorNum + "");
                        }
                    } else {
                        // Collects the strings of the checked options in index order, joins them
                        // with commas and then strips the commas. For example, options 0 and 2
                        // with strings s0 and s2 give "s0,s2" and then "s0s2". The answer must be
                        // stored in that same concatenated, index-ordered form to match.
                        select_answerList.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).isChecked()) {
                                select_answerList.add(Util.int0ToStringA(i));
                            }
                        }
                        select_answerStr = TextUtils.join(",", select_answerList);
                        select_answerStr = select_answerStr.replace(",", "");
                        DebugUtil.debug("----------" + select_answerStr);
                        if (select_answerStr.equals(answerStr)) {
                            if (nowInt < count - 1) {
                                nowInt = nowInt + 1;
                                refershData(nowInt);
                                if (nowInt == count - 1) {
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
                            record_error_tm(2, mnksAll.getSubject().getId());
                            errorNum = errorNum + 1;
                            tv_error_num.setText(errorNum + "");
                        }
                    }
                }
            }
        });

        // count is still 0 until the subjects arrive, so 0 == -1 is false and the button stays
        // visible here. The same test once the subjects arrive and in restart() acts on the loaded
        // count.
        if (nowInt == count - 1) {
            DebugUtil.debug("无下一题，点击不做操作");
            btn_xyt.setVisibility(View.GONE);
        }
        // Skips ahead without scoring, so a subject left this way counts as neither correct nor
        // wrong. The button is hidden on the last subject, so nowInt cannot pass count - 1 through
        // it.
        btn_xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick() && count > 0) {
                    nowInt = nowInt + 1;
                    refershData(nowInt);
                    if (nowInt == count - 1) {
                        btn_xyt.setVisibility(View.GONE);
                        btn_submit_all.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Counts down 3,600,000 ms (one hour) and ticks every 1,000 ms. onTick shows the whole
        // seconds left, 3600 at the start, as formatted by Util.formatDateTime. onFinish is empty,
        // so reaching zero ends nothing. The timer does not start here.
        timer = new CountDownTimer(1 * 60 * 60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_count_down.setText("考试时间：" + Util.formatDateTime(millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {
            }
        };

        // Stops the countdown and shows a score dialog that cannot be cancelled, so only its
        // restart and close buttons dismiss it.
        btn_submit_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();

                AlertDialog.Builder builder = new AlertDialog.Builder(MnksDtActivity.this, R.style.ShareDialog);
                View dialogView = View.inflate(MnksDtActivity.this, R.layout.submit_after_window, null);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.show();
                alertDialog.setCancelable(false);
                ImageView img_expression = dialogView.findViewById(R.id.img_expression);
                TextView tv_score = dialogView.findViewById(R.id.tv_score);
                TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
                Button btn_restart = dialogView.findViewById(R.id.btn_restart);
                ImageView img_dt_close = dialogView.findViewById(R.id.img_dt_close);
                // Each correct submission is worth 0.5 points, as the subject labels say.
                tv_score.setText("本次成绩：" + correctNum * 0.5 + "分");
                // Passing needs at least 90% of the subjects answered correctly. The comparison is
                // against a double: for count 100 that is 90 correct (45 points), and for count 15
                // it is 13.5, so 14 are needed.
                if (correctNum >= count * 0.9) {
                    tv_hint.setText("很开心，您的成绩已合格！");
                    Drawable drawable = getResources().getDrawable(R.mipmap.dt_succeed);
                    img_expression.setImageDrawable(drawable);

                } else {
                    tv_hint.setText("很遗憾，您的成绩不合格！");
                    Drawable drawable = getResources().getDrawable(R.mipmap.dt_fail);
                    img_expression.setImageDrawable(drawable);

                }

                // Clears the index and both counters before calling restart(), because restart()
                // reads nowInt and the counters to rebuild the screen. The response already loaded
                // is reused, so no new request is made.
                btn_restart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Util.isFastClick()) {
                            startInt = 0;
                            nowInt = 0;
                            errorNum = 0;
                            correctNum = 0;
                            restart();
                            alertDialog.dismiss();
                        }

                    }
                });
                // Dismisses the dialog only. The timer stays cancelled and the final submit button
                // stays visible, so pressing it again shows the same score.
                img_dt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Util.isFastClick()) {
                            alertDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the exam screen from entry startInt of the loaded response and restarts the
     * countdown. CountDownTimer.start() begins again from the full hour. The title number comes
     * from nowInt, while the entry and the progress text come from startInt; the restart button
     * sets both to 0.
     */
    private void restart() {
        btn_submit.setVisibility(View.VISIBLE);
        ll_ts.setVisibility(View.GONE);
        btn_submit_all.setVisibility(View.GONE);

        // Shows the next button first, then hides it again for a one-subject exam, where nowInt 0
        // equals count - 1, and offers the final submit instead.
        btn_xyt.setVisibility(View.VISIBLE);
        if (nowInt == count - 1) {
            DebugUtil.debug("无下一题，点击不做操作");
            btn_xyt.setVisibility(View.GONE);
            btn_submit_all.setVisibility(View.VISIBLE);
        }
        tv_error_num.setText(errorNum + "");
        tv_correct_nume.setText(correctNum + "");
        tv_schedule.setText((startInt + 1) + "/" + count);
        Gson gson = new Gson();
        MnksAll mnksAllList = gson.fromJson(gson.toJson(mnksAllHttpResultList.getEntry().get(startInt)), MnksAll.class);
        subjectType = mnksAllList.getSubject().getSubjectType();
        if (subjectType == 1) {
            tv_tm_type.setText("单项选择题（0.5分）");
        } else if (subjectType == 2) {
            tv_tm_type.setText("多项选择题（0.5分）");
        } else if (subjectType == 3) {
            tv_tm_type.setText("判断题（0.5分）");
        }
        answerStr = mnksAllList.getSubject().getAnswer();
        select_answerStr = "";
        tv_title.setText(nowInt + 1 + ". " + mnksAllList.getSubject().getTitle());
        // Kept in a field because the image callback runs later and scales the picture to this
        // width.
        screenwidth = ScreenUtils.widthPixels(MnksDtActivity.this);
        if (mnksAllList.getSubject().getTitlePicture() != null) {
            img_title.setVisibility(View.VISIBLE);
            // Cancels the previous subject's picture load, so a late result cannot overwrite this
            // subject's image.
            Glide.with(MyApplication.getContext()).clear(titleTarget);
            titleTarget = Glide.with(MyApplication.getContext()).load(mnksAllList.getSubject().getTitlePicture())

                    .placeholder(R.mipmap.placeholder).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    //按图片宽高比和屏幕宽度计算图片显示高度
                    int intrinsicWidth = resource.getIntrinsicWidth();//获取到图片的宽
                    int intrinsicHeight = resource.getIntrinsicHeight();//获取到图片的高

                    int width = screenwidth;//获取屏幕宽度
                    // Scales the height to the screen width while keeping the aspect ratio. For a
                    // 600x400 image on a 1080 px screen this gives 1080 * 400 / 600 = 720.
                    // Multiplying before dividing keeps the integer result exact.
                    int height = width * intrinsicHeight / intrinsicWidth;//按屏幕宽度等比计算图片高度
                    RelativeLayout.LayoutParams r = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                    r.height = height;//设置图片高度
                    img_title.setLayoutParams(r);

                    img_title.setImageDrawable(resource);//加载图片
                }
            });
        } else {
            img_title.setVisibility(View.GONE);
        }
        dataList = mnksAllList.getAnswers();
        zhlxDtAdapter.setShowAnswer(false);
        zhlxDtAdapter.setType(2);
        zhlxDtAdapter.setData(dataList);
        zhlxDtAdapter.notifyDataSetChanged();
        // Loads the subject's analysis HTML into the hint panel's text view, with an image getter
        // that fetches embedded images over HTTP.
        tv_html.setHtml(mnksAllList.getSubject().getAnalysis(),
                new HtmlHttpImageGetter(tv_html));
        timer.start();
    }

    /**
     * Holds the latest successful response; each reload in onStart replaces it. Every render reads
     * subjects from its entry list by index.
     */
    private HttpResultList<MnksAll> mnksAllHttpResultList;
    /**
     * Zero-based index of the subject on screen; the title and progress text show nowInt + 1.
     */
    private int nowInt = 0;
    /**
     * 1 is single choice, 2 multiple choice and 3 true/false, matching the labels set on each
     * render. It decides how option taps and submits are handled.
     */
    private int subjectType;
    private String answerStr;
    /**
     * The player's answer for the current subject. It is emptied on each render, set on tap for
     * types 1 and 3, and built on submit for type 2.
     */
    private String select_answerStr;
    private int screenwidth;
    /**
     * Number of loaded subjects. It stays 0 until a non-empty load, and the submit and next
     * handlers do nothing while it is 0.
     */
    private int count = 0;
    private int errorNum = 0;
    private int correctNum = 0;
    /**
     * Started by the first successful load and by restart(); cancelled by the final submit and by
     * onDestroy.
     */
    CountDownTimer timer;
    // The title picture's load in progress, cancelled when another subject's picture is loaded.
    private SimpleTarget<Drawable> titleTarget;

    /**
     * Runs on every onStart, so coming back to this screen requests the subjects again and shows
     * the loading dialog; the subject shown, the scores and the countdown carry on.
     */
    @Override
    public void onStart() {
        super.onStart();

        loadSubjectByChapterIdData();

    }

    /**
     * Sends the address and level, and shows the loading dialog until a response comes back. On
     * success it stores the list and renders entry nowInt, keeping the current index and scores.
     * On error it shows the server message as a toast.
     */
    private void loadSubjectByChapterIdData() {

        QqrcMnks qqrcMnks = new QqrcMnks();
        qqrcMnks.setAddress(address);
        qqrcMnks.setLevelType(levelType);

        showLoadDialog("正在加载数据中...");
        UserApi.getInstance().getSubjects(qqrcMnks,
                new HttpSubscriberList<HttpResultList<MnksAll>>(new SubscriberOnListenerList<HttpResultList<MnksAll>>() {
                    @Override
                    public void onSucceed(HttpResultList<MnksAll> mnksAllHttpResultList) {
                        hideLoadDialog();
                        MnksDtActivity.this.mnksAllHttpResultList = mnksAllHttpResultList;
                        // Subjects have arrived before only if count is already set.
                        boolean firstLoad = count == 0;
                        // An empty list leaves count at 0 and returns after the toast, so the next
                        // load is again treated as the first one.
                        count = mnksAllHttpResultList.getEntry().size();
                        if (count == 0) {
                            ToastUtil.showToast("当前没有练习题！");
                            return;
                        }
                        // A reload while on the last subject keeps the next button hidden and the
                        // final submit shown.
                        if (nowInt == count - 1) {
                            btn_xyt.setVisibility(View.GONE);
                            btn_submit_all.setVisibility(View.VISIBLE);
                        }
                        tv_error_num.setText(errorNum + "");
                        tv_correct_nume.setText(correctNum + "");
                        tv_schedule.setText((nowInt + 1) + "/" + count);
                        Gson gson = new Gson();
                        // Shows the entry at nowInt, the subject the user was on.
                        MnksAll mnksAllList = gson.fromJson(gson.toJson(MnksDtActivity.this.mnksAllHttpResultList.getEntry().get(nowInt)), MnksAll.class);
                        subjectType = mnksAllList.getSubject().getSubjectType();
                        if (subjectType == 1) {
                            tv_tm_type.setText("单项选择题（0.5分）");
                        } else if (subjectType == 2) {
                            tv_tm_type.setText("多项选择题（0.5分）");
                        } else if (subjectType == 3) {
                            tv_tm_type.setText("判断题（0.5分）");
                        }
                        answerStr = mnksAllList.getSubject().getAnswer();
                        select_answerStr = "";
                        tv_title.setText(nowInt + 1 + ". " + mnksAllList.getSubject().getTitle());
                        screenwidth = ScreenUtils.widthPixels(MnksDtActivity.this);
                        if (mnksAllList.getSubject().getTitlePicture() != null) {
                            img_title.setVisibility(View.VISIBLE);
                            // Cancels any earlier picture load for the same reason as in
                            // restart().
                            Glide.with(MyApplication.getContext()).clear(titleTarget);
                            titleTarget = Glide.with(MyApplication.getContext()).load(mnksAllList.getSubject().getTitlePicture())

                                    .placeholder(R.mipmap.placeholder).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    //按图片宽高比和屏幕宽度计算图片显示高度
                                    int intrinsicWidth = resource.getIntrinsicWidth();//获取到图片的宽
                                    int intrinsicHeight = resource.getIntrinsicHeight();//获取到图片的高

                                    int width = screenwidth;//获取屏幕宽度
                                    int height = width * intrinsicHeight / intrinsicWidth;//按屏幕宽度等比计算图片高度
                                    RelativeLayout.LayoutParams r = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                                    r.height = height;//设置图片高度
                                    img_title.setLayoutParams(r);

                                    img_title.setImageDrawable(resource);//加载图片
                                }
                            });
                        } else {
                            img_title.setVisibility(View.GONE);
                        }
                        // Unlike restart(), a reload also hides the answer panel and shows submit
                        // again, so a revealed wrong answer can be submitted again after returning
                        // to the screen.
                        dataList = mnksAllList.getAnswers();
                        btn_submit.setVisibility(View.VISIBLE);
                        ll_ts.setVisibility(View.GONE);
                        zhlxDtAdapter.setShowAnswer(false);
                        zhlxDtAdapter.setType(2);
                        zhlxDtAdapter.setData(dataList);
                        zhlxDtAdapter.notifyDataSetChanged();
                        tv_html.setHtml(mnksAllList.getSubject().getAnalysis(),
                                new HtmlHttpImageGetter(tv_html));
                        // The countdown starts only once the subjects have first arrived, not in
                        // onCreate; a reload leaves it running.
                        if (firstLoad) {
                            timer.start();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoadDialog();
                        ToastUtil.showToast(msg);
                    }
                }, this));

    }

    /**
     * Cancelling the timer stops onTick from writing to the views after the activity is gone;
     * clearing the target drops a pending picture load.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        Glide.with(MyApplication.getContext()).clear(titleTarget);
        super.onDestroy();
    }

    /**
     * Renders entry i, which callers keep below count, and sets the progress text and buttons for
     * that position: the final submit appears only on the last entry. It leaves the timer and both
     * score counters unchanged.
     */
    private void refershData(int i) {
        tv_schedule.setText((i + 1) + "/" + count);
        if (i == count - 1) {
            btn_xyt.setVisibility(View.GONE);
            btn_submit_all.setVisibility(View.VISIBLE);
        } else {
            btn_xyt.setVisibility(View.VISIBLE);
        }
        Gson gson = new Gson();
        MnksAll mnksAllList = gson.fromJson(gson.toJson(mnksAllHttpResultList.getEntry().get(i)), MnksAll.class);
        subjectType = mnksAllList.getSubject().getSubjectType();
        if (subjectType == 1) {
            tv_tm_type.setText("单项选择题（0.5分）");
        } else if (subjectType == 2) {
            tv_tm_type.setText("多项选择题（0.5分）");
        } else if (subjectType == 3) {
            tv_tm_type.setText("判断题（0.5分）");
        }
        answerStr = mnksAllList.getSubject().getAnswer();
        select_answerStr = "";
        tv_title.setText(i + 1 + ". " + mnksAllList.getSubject().getTitle());
        screenwidth = ScreenUtils.widthPixels(MnksDtActivity.this);
        if (mnksAllList.getSubject().getTitlePicture() != null) {
            img_title.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).clear(titleTarget);
            titleTarget = Glide.with(MyApplication.getContext()).load(mnksAllList.getSubject().getTitlePicture())

                    .placeholder(R.mipmap.placeholder).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    //按图片宽高比和屏幕宽度计算图片显示高度
                    int intrinsicWidth = resource.getIntrinsicWidth();//获取到图片的宽
                    int intrinsicHeight = resource.getIntrinsicHeight();//获取到图片的高

                    int width = screenwidth;//获取屏幕宽度
                    int height = width * intrinsicHeight / intrinsicWidth;//按屏幕宽度等比计算图片高度
                    RelativeLayout.LayoutParams r = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                    r.height = height;//设置图片高度
                    img_title.setLayoutParams(r);

                    img_title.setImageDrawable(resource);//加载图片
                }
            });
        } else {
            img_title.setVisibility(View.GONE);
        }
        dataList = mnksAllList.getAnswers();
        btn_submit.setVisibility(View.VISIBLE);
        ll_ts.setVisibility(View.GONE);
        zhlxDtAdapter.setShowAnswer(false);
        zhlxDtAdapter.setType(2);
        zhlxDtAdapter.setData(dataList);
        zhlxDtAdapter.notifyDataSetChanged();
        tv_html.setHtml(mnksAllList.getSubject().getAnalysis(),
                new HtmlHttpImageGetter(tv_html));
    }

    /**
     * Posts the subject id with the given type; both submit handlers pass type 2 when an answer is
     * wrong. Both callbacks dismiss whatever loading dialog is showing, and a failure shows the
     * server message as a toast.
     */
    private void record_error_tm(int type, long id) {
        QqcsRecordInfo qqcsRecordInfo = new QqcsRecordInfo();
        qqcsRecordInfo.setType(type);
        qqcsRecordInfo.setSubjectId(id);
        UserApi.getInstance().record_error_tm(qqcsRecordInfo,
                new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult httpResult) {
                        hideLoadDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoadDialog();
                        ToastUtil.showToast(msg);
                    }
                }, this));
    }

    /**
     * Creates the dialog on first use, then shows it and sets its message; later calls reuse the
     * same dialog.
     */
    public void showLoadDialog(String message) {
        if (loadDialog == null)
            loadDialog = new LoadDialog(this);
        loadDialog.show();
        loadDialog.setLoadMsg(message);
    }

    /**
     * Does nothing if no dialog has been created yet, which is the case when an error report
     * finishes before any subject load.
     */
    public void hideLoadDialog() {
        if (null != loadDialog)
            loadDialog.dismiss();
    }

}
