/*
 * Shows a chapter's questions one at a time, fetched by chapter id on every onStart, in either
 * study mode (type 1: answers and analysis shown, option taps ignored) or practice mode (type 2:
 * options are selectable and checked on submit). The fetched list, the index nowInt and count are
 * shared by the submit, previous and next handlers, which move nowInt and call refershData to
 * redraw the question's type label, title, optional picture, options and HTML analysis. Submit and
 * next report the current subject through recordInfo. A wrong practice answer is also reported
 * through record_error_tm, and the answer is revealed. Leaving the last question offers a dialog
 * that restarts at index 0.
 */
package com.sz.sarc.activity.home.zjxx;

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

/**
 *
 * 顺序答题
 */
public class ZjxxDtActivity extends BaseActivity {
    @BindView(R.id.goBack)
    RelativeLayout goBack;//返回按钮
    @BindView(R.id.rl)
    RelativeLayout rl;//标题
    @BindView(R.id.titleTextView)
    TextView titleTextView;//标题
    @BindView(R.id.btn_type)
    Button btn_type;//状态

    @BindView(R.id.rv_list)
    RecyclerView rv_list;//选项列表
    /**
     * Created lazily by showLoadDialog on first use and reused after that.
     */
    public LoadDialog loadDialog;

    /**
     * Options of the current question. Each load or refresh replaces this list with that
     * question's getAnswers list, and the item click handler flips isChecked on its elements.
     */
    private List<Answers> dataList;//每题内容
    private ZhlxDtAdapter zhlxDtAdapter;

    /**
     * Fixed start index. Whenever nowInt equals it, the previous button and rv_kx are hidden.
     */
    private int startInt = 0;//开始时0
    /**
     * Index into the fetched entry list. Submit and next add one, previous subtracts one, and the
     * restart dialog sets it back to 0. It is not reset by a refetch.
     */
    private int nowInt = 0;//当前数组，用于切换上一题/下一题
    /**
     * Set from the entry list size on each successful load. It stays 0 until then, and the submit
     * and next handlers test count > 0 before indexing the list.
     */
    private int count = 0;//总数

    /**
     * Last successful response. Its entries are read by nowInt and converted to ZhlxTmAll each
     * time a question is shown or recorded.
     */
    private HttpResultList<ZhlxTmAll> zhlxTmAllHttpResultList;
    /**
     * Read from the intent: 1 selects study mode and 2 selects practice mode. The same value is
     * sent as the record type in recordInfo.
     */
    private int type;
    /**
     * Chapter id from the intent. It is appended to the fetch URL and sent as the chapter id of
     * each record.
     */
    private int intId;
    /**
     * Compared with select_answerStr by exact String.equals, so case and letter order must match.
     */
    private String answerStr;//正确答案_

    @BindView(R.id.btn_submit)
    Button btn_submit;//提交

    /**
     * Cleared on every question change. For single choice and judgement it is set on tap; for
     * multiple choice it is rebuilt from the checked options at submit time.
     */
    private String select_answerStr;//选择的答案_
    /**
     * Reused buffer for multiple-choice letters, cleared at the start of each multiple-choice
     * submit.
     */
    private List<String> select_answerList;
    /**
     * Selects both the tap behaviour and the submit comparison. At submit, any value other than 1
     * or 3 takes the multiple-choice branch.
     */
    private int subjectType;//题型 单选1 多选2 判断3

    @BindView(R.id.btn_syt)
    Button btn_syt;//上一题
    @BindView(R.id.btn_xyt)
    Button btn_xyt;//下一题

    @BindView(R.id.tv_type)
    TextView tv_type;//题类型
    @BindView(R.id.img_title)
    ImageView img_title;//题题目图片
    /**
     * Refreshed before each picture load so the Glide callback can scale the picture to the
     * current screen width.
     */
    private int screenwidth;

    @BindView(R.id.ll_ts)
    LinearLayout ll_ts;//题答案、解析
    @BindView(R.id.tv_title)
    TextView tv_title;//题内容
    @BindView(R.id.tv_html)
    HtmlTextView tv_html;//题答案、解析

    @BindView(R.id.rv_kx)
    RelativeLayout rv_kx;//快捷操作坐标（上一题，快捷操作，下一题）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer);
        ButterKnife.bind(this);

        // Header background is set to opaque white and the title text to opaque black.
        rl.setBackgroundColor(Color.parseColor("#ffffffff"));
        titleTextView.setTextColor(Color.parseColor("#ff000000"));

        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing only happens when Util.isFastClick returns true; every other handler
                // here is gated the same way.
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        intId = bundle.getInt("intId");
        titleTextView.setText(bundle.getString("name"));


        DebugUtil.debug("----------------type:" + type);
        DebugUtil.debug("----------------intId:" + intId);


        // Any other type value matches neither branch, and the submit button and analysis block
        // keep their layout defaults.
        if (type == 1) {
            btn_type.setText("学习模式");
            btn_submit.setVisibility(View.GONE);
            ll_ts.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            btn_type.setText("练习模式");
            btn_submit.setVisibility(View.VISIBLE);
            ll_ts.setVisibility(View.GONE);
        }

        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        if (select_answerList == null) {
            select_answerList = new ArrayList<>();
        }
        // The adapter starts with the empty list. After each load or refresh it receives the
        // question's own option list through setData.
        zhlxDtAdapter = new ZhlxDtAdapter(this, dataList);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(zhlxDtAdapter);

        // Paints the gap colour across the whole list area beneath the items. Item spacing comes
        // from getItemOffsets below.
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(Color.parseColor("#f5f3f3"));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The last item is tested first, so a single-item list gets no spacing. With four
                // items, item 0 gets 20 above and 20 below, items 1 and 2 get 20 below, and item 3
                // gets none.
                int itemPosition = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (itemPosition == (itemCount - 1)) {
                    //设置条目内边距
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
                    // In study mode taps only log. Selection state changes only in practice mode.
                    if (type == 1) {//学习模式
                        DebugUtil.debug("学习模式,不可点击");
                    } else {//练习模式
                        // Single choice and judgement keep exactly one option checked. The tapped
                        // position is also converted with Util.int0ToStringA into the selected
                        // answer string.
                        if (subjectType == 1 || subjectType == 3) {//单选 判断
                            select_answerStr = Util.int0ToStringA(position);
                            for (int i = 0; i < dataList.size(); i++) {
                                if (i == position) {
                                    dataList.get(i).setChecked(true);
                                } else {
                                    dataList.get(i).setChecked(false);
                                }
                            }
                        } else if (subjectType == 2) {//多选
                            // Multiple choice flips only the tapped option. The answer string is
                            // built later, at submit.
                            if (dataList.get(position).isChecked()) {
                                dataList.get(position).setChecked(false);
                            } else {
                                dataList.get(position).setChecked(true);
                            }
                        }
                        // The same list is handed back and fully redrawn so the checked marks
                        // update.
                        zhlxDtAdapter.setData(dataList);
                        zhlxDtAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is loaded while count is 0 (load failed or no questions).
                if (Util.isFastClick() && count > 0) {
                    // The entry is serialised and parsed back to obtain a ZhlxTmAll whatever
                    // object the list holds. Its id is reported through recordInfo before the
                    // answer is judged, so both right and wrong submissions are recorded.
                    Gson gson = new Gson();
                    Object o = zhlxTmAllHttpResultList.getEntry().get(nowInt);
                    String json = gson.toJson(o);
                    ZhlxTmAll zhlxTmAll = gson.fromJson(json, ZhlxTmAll.class);
                    //record
                    recordInfo(type,intId,zhlxTmAll.getId());

                    if (subjectType == 1 || subjectType == 3) {//单选 判断
                        // A match moves on to the next question, or shows the restart dialog when
                        // on the last one.
                        if (select_answerStr.equals(answerStr)) {
                            if (nowInt < count - 1) {
                                nowInt += 1;
                                refershData(nowInt);
                            }
                            // A correct answer on the last question shows the restart dialog.
                            else if (nowInt == count - 1) {
                                new AlertDialog.Builder(ZjxxDtActivity.this).setTitle("温馨提示！").setMessage("您已查看至最后一题，是否需要重新查看？"
                                ).setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        nowInt = 0;
                                        refershData(nowInt);
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }
                        } else {
                            // A wrong answer reveals the correct options and analysis and hides
                            // submit. The user then moves on with next, and refershData shows
                            // submit again for the following question in practice mode.
                            zhlxDtAdapter.setShowAnswer(true);
                            zhlxDtAdapter.notifyDataSetChanged();
                            btn_submit.setVisibility(View.GONE);
                            ll_ts.setVisibility(View.VISIBLE);
                            //record_error
                            record_error_tm(2,zhlxTmAll.getId());
                        }
                    } else {//多选
                        // Checked options are collected in list order, converted with
                        // Util.int0ToStringA, so the letters come out in ascending option order.
                        select_answerList.clear();
                        for (int j = 0; j < dataList.size(); j++) {
                            if (dataList.get(j).isChecked()) {
                                select_answerList.add(Util.int0ToStringA(j));
                            }
                        }
                        // Joining with commas and then removing them leaves the letters
                        // concatenated. For example, options 0 and 2 checked give the two letters
                        // back to back, in that order, for comparison with answerStr.
                        select_answerStr = TextUtils.join(",", select_answerList).replace(",", "");
                        DebugUtil.debug("----------" + select_answerStr);
                        if (select_answerStr.equals(answerStr)) {
                            if (nowInt < count - 1) {
                                nowInt += 1;
                                refershData(nowInt);
                            }
                            // Same flow as the single-choice branch: the restart dialog is shown
                            // only when already on the last question.
                            else if (nowInt == count - 1) {
                                new AlertDialog.Builder(ZjxxDtActivity.this).setTitle("温馨提示！").setMessage("您已查看至最后一题，是否需要重新查看？"
                                ).setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        nowInt = 0;
                                        refershData(nowInt);
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }
                        } else {
                            zhlxDtAdapter.setShowAnswer(true);
                            zhlxDtAdapter.notifyDataSetChanged();
                            btn_submit.setVisibility(View.GONE);
                            ll_ts.setVisibility(View.VISIBLE);
                            record_error_tm(2,zhlxTmAll.getId());
                        }
                    }
                }
            }
        });

        // nowInt is 0 at creation, so the previous button and rv_kx start hidden.
        if (nowInt == startInt) {
            DebugUtil.debug("无上一题，点击不做操作");
            btn_syt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }
        btn_syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // The decrement happens before the redraw. Reaching index 0 hides previous and
                    // rv_kx again, as refershData also does.
                    nowInt -= 1;
                    refershData(nowInt);//更新
                    if (nowInt == startInt) {
                        btn_syt.setVisibility(View.GONE);
                        rv_kx.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The load only starts in onStart, so count is still 0 here and 0 == -1 is false; next
        // stays visible.
        if (nowInt == count - 1) {
            DebugUtil.debug("无下一题，点击不做操作");
            btn_xyt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        }
        btn_xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick() && count > 0) {
                    //record
                    Gson gson = new Gson();
                    Object o = zhlxTmAllHttpResultList.getEntry().get(nowInt);
                    String json = gson.toJson(o);
                    ZhlxTmAll zhlxTmAll = gson.fromJson(json, ZhlxTmAll.class);

                    //记录id
                    recordInfo(type,intId,zhlxTmAll.getId());
                    // On the last question, next shows the restart dialog instead of advancing.
                    // Choosing 是 sets nowInt to 0 and redraws.
                    if (nowInt == count - 1) {
                        new AlertDialog.Builder(ZjxxDtActivity.this).setTitle("温馨提示！").setMessage("您已查看至最后一题，是否需要重新查看？"
                        ).setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                nowInt = 0;
                                refershData(nowInt);
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else {
                        // refershData then shows previous and rv_kx because the index is no longer
                        // 0.
                        nowInt += 1;
                        refershData(nowInt);//更新
                    }
                }
            }
        });

    }
    @Override
    public void onStart() {
        super.onStart();

        // This runs on every onStart, so coming back to this screen refetches the chapter's
        // questions and shows the entry at nowInt again, as a fresh, unanswered question.
        loadSubjectByChapterIdData();
    }

    /**
     * Shows the loading dialog, fetches all questions of chapter intId, then draws the question at
     * nowInt. On error it only hides the dialog and shows the message.
     */
    private void loadSubjectByChapterIdData() {
        showLoadDialog("正在加载数据中...");
        String url = MyApplication.getBaseURL() + "examination/chapterExercise/getSubjectByChapterId/" + intId;
        UserApi.getInstance().getSubjectByChapterId( url,new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<ZhlxTmAll>>() {
            @Override
            public void onSucceed(HttpResultList<ZhlxTmAll> zhlxTmAllHttpResultList) {

                hideLoadDialog();
                // Stored in the field so the click handlers and refershData can index the same
                // list later.
                ZjxxDtActivity.this.zhlxTmAllHttpResultList=zhlxTmAllHttpResultList;

                // count comes from the entry list size. An empty list leaves nothing to show.
                count = zhlxTmAllHttpResultList.getEntry().size();
                if (count == 0) {
                    return;
                }
                Gson gson = new Gson();
                Object o = zhlxTmAllHttpResultList.getEntry().get(nowInt);
                String json = gson.toJson(o);
                ZhlxTmAll zhlxTmAll = gson.fromJson(json, ZhlxTmAll.class);
                // This mirrors refershData except that previous and rv_kx visibility is not
                // touched, and in study mode submit and the analysis block are left as onCreate
                // set them.
                subjectType = zhlxTmAll.getSubjectType();
                if (subjectType == 1) {
                    tv_type.setText("单项选择题");
                } else if (subjectType == 2) {
                    tv_type.setText("多项选择题");
                } else if (subjectType == 3) {
                    tv_type.setText("判断题");
                }

                answerStr = zhlxTmAll.getAnswer();

                select_answerStr = "";

                // Numbering is 1-based, so index 0 is shown as "1. " followed by the title.
                tv_title.setText((nowInt + 1) + ". " + zhlxTmAll.getTitle());

                screenwidth = ScreenUtils.widthPixels(ZjxxDtActivity.this);
                // A null picture hides the image view. Otherwise the view is shown with a
                // placeholder until Glide delivers the drawable.
                if (zhlxTmAll.getTitlePicture() != null) {
                    img_title.setVisibility(View.VISIBLE);
                    Glide.with(MyApplication.getContext()).load(zhlxTmAll.getTitlePicture())
                            .placeholder(R.mipmap.placeholder)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                                    int intrinsicWidth = resource.getIntrinsicWidth();
                                    int intrinsicHeight = resource.getIntrinsicHeight();
                                    // The height keeps the picture's aspect ratio at full screen
                                    // width. For a 1080-pixel-wide screen and a 540×300 picture,
                                    // 1080*300/540 gives 600; multiplying first keeps integer
                                    // precision.
                                    int height = screenwidth * intrinsicHeight / intrinsicWidth;
                                    RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams)img_title.getLayoutParams(); //取img_title当前的布局参数
                                    linearParams.height = height;// 控件的高强制设成xx
                                    img_title.setLayoutParams(linearParams);
                                    img_title.setImageDrawable(resource);

                                }
                            });
                } else {
                    img_title.setVisibility(View.GONE);
                }

                // The new option list is passed to the adapter with setData below.
                dataList = zhlxTmAll.getAnswers();

                // Study mode marks the answers in the adapter. Practice mode hides them, shows
                // submit and hides the analysis, which also undoes a reveal from a wrong answer
                // before the refetch.
                if (type == 1) {//学习模式
                    zhlxDtAdapter.setShowAnswer(true);
                    zhlxDtAdapter.setType(1);
                } else if (type == 2) {//练习模式
                    btn_submit.setVisibility(View.VISIBLE);
                    ll_ts.setVisibility(View.GONE);
                    zhlxDtAdapter.setShowAnswer(false);
                    zhlxDtAdapter.setType(2);
                }
                zhlxDtAdapter.setData(dataList);
                zhlxDtAdapter.notifyDataSetChanged();
                // The analysis is rendered as HTML, and HtmlHttpImageGetter loads any images it
                // references into tv_html.
                tv_html.setHtml(zhlxTmAll.getAnalysis(), new HtmlHttpImageGetter(tv_html));
            }

            @Override
            public void onError(int state, String msg) {
                // count and the stored list keep their previous values, so an earlier successful
                // load stays usable.
                hideLoadDialog();
                ToastUtil.showToast(msg);
            }
        }, ZjxxDtActivity.this));
    }


    // 切换题目时进行数据更新
    private void refershData(int nowInt) {
        // The parameter shadows the field, so this method reads the index it is given and never
        // changes the field itself.
        if (nowInt == startInt) {
            btn_syt.setVisibility(View.GONE);
            rv_kx.setVisibility(View.GONE);
        } else {
            btn_syt.setVisibility(View.VISIBLE);
            rv_kx.setVisibility(View.VISIBLE);
        }
        // The same Gson round trip as in the load turns the entry into a ZhlxTmAll; the type
        // label, answer and reset selection follow from it.
        Gson gson = new Gson();
        Object o = zhlxTmAllHttpResultList.getEntry().get(nowInt);
        String json = gson.toJson(o);
        ZhlxTmAll zhlxTmAll = gson.fromJson(json, ZhlxTmAll.class);
        subjectType = zhlxTmAll.getSubjectType();
        if (subjectType == 1) {
            tv_type.setText("单项选择题");
        } else if (subjectType == 2) {
            tv_type.setText("多项选择题");
        } else if (subjectType == 3) {
            tv_type.setText("判断题");
        }

        answerStr = zhlxTmAll.getAnswer();
        select_answerStr = "";

        tv_title.setText((nowInt + 1) + ". " + zhlxTmAll.getTitle());


        // Width is read again so the Glide callback below scales to the current screen.
        screenwidth = ScreenUtils.widthPixels(this);
        if (zhlxTmAll.getTitlePicture() != null) {
            img_title.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).load(zhlxTmAll.getTitlePicture())
                    .placeholder(R.mipmap.placeholder)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            int height = screenwidth * intrinsicHeight / intrinsicWidth;
                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)img_title.getLayoutParams(); //取img_title当前的布局参数
                            linearParams.height = height;// 控件的高强制设成xx
                            img_title.setLayoutParams(linearParams);
                            img_title.setImageDrawable(resource);

                        }
                    });
        } else {
            img_title.setVisibility(View.GONE);
        }
        dataList = zhlxTmAll.getAnswers();

        // Unlike the load path, study mode here also hides submit and shows the analysis
        // explicitly.
        if (type == 1) {//学习模式
            btn_submit.setVisibility(View.GONE);
            ll_ts.setVisibility(View.VISIBLE);

            zhlxDtAdapter.setType(1);
            zhlxDtAdapter.setShowAnswer(true);
        } else if (type == 2) {//练习模式
            btn_submit.setVisibility(View.VISIBLE);
            ll_ts.setVisibility(View.GONE);

            zhlxDtAdapter.setShowAnswer(false);
            zhlxDtAdapter.setType(2);
        }
        zhlxDtAdapter.setData(dataList);
        zhlxDtAdapter.notifyDataSetChanged();
        tv_html.setHtml(zhlxTmAll.getAnalysis(), new HtmlHttpImageGetter(tv_html));
    }

    //顺序答题
    private void recordInfo(int type, long intId, long id) {
        // Reports that subject id was viewed or submitted in chapter intId under the given mode
        // type. The int chapter id widens to long at the call.
        QqcsRecordInfo recordInfo = new QqcsRecordInfo();
        recordInfo.setType(type);
        recordInfo.setChapterId(intId);
        recordInfo.setSubjectId(id);
        UserApi.getInstance().recordInfo(recordInfo,new HttpSubscriber<>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult httpResult) {
                // The response dismisses the loading dialog. hideLoadDialog is null-guarded, so
                // this also works when no dialog was ever created.
                hideLoadDialog();
            }
            @Override
            public void onError(int state, String msg) {
                hideLoadDialog();
                ToastUtil.showToast(msg);
            }
        }, ZjxxDtActivity.this));
    }

    //错题
    private void record_error_tm(int errorType,long errorId){
        // Error records carry only the given type (2 from both submit branches) and the subject
        // id; no chapter id is set.
        QqcsRecordInfo recordInfo = new QqcsRecordInfo();
        recordInfo.setType(errorType);
        recordInfo.setSubjectId(errorId);
        UserApi.getInstance().record_error_tm(recordInfo, new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult httpResult) {
                hideLoadDialog();
            }

            @Override
            public void onError(int state, String msg) {
                hideLoadDialog();
                ToastUtil.showToast(msg);
            }
        }, ZjxxDtActivity.this));
    }

    public void showLoadDialog(String msg) {
        // A single dialog instance is created on first use and reused for later loads.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        // The dialog is shown first and then given the message.
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    public void hideLoadDialog() {
        // Null check lets record callbacks call this before any load dialog exists.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
