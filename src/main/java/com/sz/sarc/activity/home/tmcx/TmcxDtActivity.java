/*
 * Shows the details of a single question. The ZhlxTmAll passed in the intent supplies an id, and
 * that id is fetched from the findById endpoint. On success the screen fills in the chapter, a
 * label for the question type, the title, the title picture scaled to the screen width, the answer
 * list (with answers shown) and an HTML analysis. Answers are listed in a RecyclerView through
 * ZhlxDtAdapter, and an item decoration paints the gaps between rows. Tapping an answer only logs
 * a message. The title picture's Glide target is kept in a field so that onDestroy can clear it.
 */
package com.sz.sarc.activity.home.tmcx;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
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
import com.sz.sarc.BaseActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.zhlx.ZhlxDtAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.home_mnks.MnksAll;
import com.sz.sarc.entity.home_zhlx.Answers;
import com.sz.sarc.entity.home_zhlx.ZhlxTmAll;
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

public class TmcxDtActivity extends BaseActivity {

    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_sszj)
    TextView tv_sszj;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_title)
    ImageView img_title;
    /**
     * Read once from the intent extras; only its id is used, to build the request URL.
     */
    private ZhlxTmAll zhlxTmAll;
    private ZhlxDtAdapter zhlxDtAdapter;
    /**
     * Starts as an empty list for the adapter, then is replaced by the response's answers.
     */
    private List<Answers> dataList;
    public LoadDialog loadDialog;
    @BindView(R.id.ll_ts)
    LinearLayout ll_ts;
    @BindView(R.id.tv_html)
    HtmlTextView tv_html;
    /**
     * Filled in when the response arrives and read by the image callback to size the picture.
     */
    private int screenwidth;
    // The title picture's load, cancelled when the screen is destroyed.
    private SimpleTarget<Drawable> titleTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmcx_answer);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });
        // The launching intent must carry extras holding a ZhlxTmAll under "entity"; getExtras()
        // is dereferenced without a check.
        zhlxTmAll = (ZhlxTmAll) getIntent().getExtras().getSerializable("entity");
        // The request starts before zhlxDtAdapter is created, so onSucceed depends on the response
        // arriving after onCreate has finished.
        loadfindByIdData();
        titleTextView.setText("题目查询");
        ll_ts.setVisibility(View.VISIBLE);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        zhlxDtAdapter = new ZhlxDtAdapter(this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(zhlxDtAdapter);
        // The decoration spaces the answer rows and paints the canvas behind them, so the gaps
        // between rows show the grey background colour.
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Fills the whole canvas before the items are drawn, so only the 20px offsets
                // remain visible as grey bands.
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
                int lastItemPosition = parent.getAdapter().getItemCount() - 1;
                // The last-item check runs first. With four answers, row 0 gets 20 above and
                // below, rows 1 and 2 get 20 below, and row 3 gets none. With a single answer, row
                // 0 is also the last row and gets no spacing.
                if (position == lastItemPosition) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    if (position == 0) {
                        outRect.set(0, 20, 0, 20);

                    } else
                        outRect.set(0, 0, 0, 20);
                }
            }
        });
        // Answers here are read-only. A tap that passes Util.isFastClick() only writes a debug
        // line, and the selection is left alone.
        zhlxDtAdapter.setOnItemClickListener(new ZhlxDtAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Util.isFastClick()) {
                    DebugUtil.debug("错题本,不可点击");
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Clears the title picture load before the activity is torn down, so a late result cannot
        // touch img_title.
        Glide.with(MyApplication.getContext()).clear(titleTarget);
        super.onDestroy();
    }

    private void loadfindByIdData() {
        showLoadDialog("正在加载数据中...");
        String url = MyApplication.getBaseURL() + "examination/subject/findById/" + zhlxTmAll.getId();
        UserApi.getInstance().findById(url, new HttpSubscriber<>(new SubscriberOnListener<MnksAll>() {
            @Override
            public void onSucceed(MnksAll data) {
                hideLoadDialog();
                tv_sszj.setText("所属章节：" + data.getSubject().getChapterName());
                // Type codes 1, 2 and 3 map to single choice, multiple choice and true/false. Any
                // other code leaves tv_type with whatever text the layout gave it.
                if (data.getSubject().getSubjectType() == 1) {
                    tv_type.setText("单项选择题");
                } else if (data.getSubject().getSubjectType() == 2) {
                    tv_type.setText("多项选择题");
                } else if (data.getSubject().getSubjectType() == 3) {
                    tv_type.setText("判断题");
                }
                tv_title.setText(data.getSubject().getTitle());
                // The screen width is measured when the response arrives, so it reflects the
                // orientation at that moment.
                screenwidth = ScreenUtils.widthPixels(TmcxDtActivity.this);
                // Glide bound to the application context ties the load to the application's
                // lifecycle, not this activity's, so onDestroy cancels it.
                titleTarget = Glide.with(MyApplication.getContext())
                        .load(data.getSubject().getTitlePicture())
                        .placeholder(R.mipmap.placeholder)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                int imgwidth = resource.getIntrinsicWidth();
                                int imgHeight = resource.getIntrinsicHeight();
                                // The height keeps the image's aspect ratio at full screen width.
                                // On a 1080px screen an 800x400 image gets 1080*400/800 = 540.
                                // Multiplying before dividing avoids losing precision to integer
                                // division.
                                int myheight = screenwidth * imgHeight / imgwidth;
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_title.getLayoutParams();
                                layoutParams.height = myheight;
                                img_title.setLayoutParams(layoutParams);
                                img_title.setImageDrawable(resource);
                            }
                        });
                // The field now points to the response's list, and setData gives the adapter that
                // same list before the redraw.
                dataList = data.getAnswers();
                zhlxDtAdapter.setType(1);
                zhlxDtAdapter.setShowAnswer(true);
                zhlxDtAdapter.setData(dataList);
                zhlxDtAdapter.notifyDataSetChanged();
                // Renders the analysis as HTML, and HtmlHttpImageGetter fetches any images it
                // references into tv_html.
                tv_html.setHtml(data.getSubject().getAnalysis(), new HtmlHttpImageGetter(tv_html));
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadDialog();
                ToastUtil.showToast(msg);
            }
        }, TmcxDtActivity.this));
    }

    public void showLoadDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
