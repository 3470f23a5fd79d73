/*
 * Shows the 易错题 page. On creation it binds the views, styles the title bar, sizes the top image to
 * the screen width and attaches an ExpandListViewAdapter in type 4 over an empty list. Every
 * onStart calls loadWrongSubjectInfoData, which shows a loading dialog and asks UserApi for the
 * data. On success it turns each response entry into a three-level tree of FirstModel, SecondModel
 * and ThirdModel, sums the question counts into tm_countInt and passes the tree to the adapter.
 * The callback relies on the adapter that onCreate built.
 */
package com.sz.sarc.activity.home.yctk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.activity.home.zjxx.ExpandListViewAdapter;
import com.sz.sarc.activity.home.zjxx.FirstModel;
import com.sz.sarc.activity.home.zjxx.SecondModel;
import com.sz.sarc.activity.home.zjxx.ThirdModel;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.home_zjxx.ZjxxAll;
import com.sz.sarc.httpservice.httpList.HttpResultList;
import com.sz.sarc.httpservice.httpList.HttpSubscriberList;
import com.sz.sarc.httpservice.httpList.SubscriberOnListenerList;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Title：易错题页面Activity
 */
public class YctkActivity extends BaseActivity {

    /**
     * Holds the whole tree; because NestedExpandaleListView measures itself with an unbounded
     * height, all rows are laid out.
     */
    @BindView(R.id.lv)
    NestedExpandaleListView lv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.img_top)
    ImageView img_top;
    /**
     * Displays tm_countInt after each successful load.
     */
    @BindView(R.id.tm_count)
    TextView tm_count;
    /**
     * Written only inside onSucceed, then copied into tm_count.
     */
    private int tm_countInt = 0;//题目总数
    /**
     * Created once in onCreate and reused; each load swaps its data through setFirstModelList
     * instead of building a new adapter.
     */
    private ExpandListViewAdapter mAdapter;
    /**
     * Created lazily by showLoadDialog and reused for every load, so it stays null until the first
     * load starts.
     */
    public LoadDialog loadDialog;//数据loading加载框
    /**
     * Starts as an empty list so the adapter has data before the first response arrives; each
     * success points it at a freshly built list.
     */
    private List<FirstModel> dataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_yctk);
        // Must come after setContentView because the views are looked up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("易错题");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity closes only when Util.isFastClick returns true; otherwise the tap
                // is ignored.
                if (Util.isFastClick()) {
                    YctkActivity.this.finish();
                }
            }
        });
        // The top image keeps the screen width in pixels, and its height comes from
        // Util.get_Image_heigth given that width and the bitmap decoded from ctjg_bg_img.
        int w = getWindowManager().getDefaultDisplay().getWidth();
        Bitmap bitmap_1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ctjg_bg_img);
        RelativeLayout.LayoutParams params_1 = (RelativeLayout.LayoutParams) img_top.getLayoutParams();
        params_1.height = Util.get_Image_heigth(w, bitmap_1);
        img_top.setLayoutParams(params_1);

        // On a fresh activity instance the field is still null here, so this creates the empty
        // list the adapter starts with.
        if (null == dataList) {
            dataList = new ArrayList<>();
        }
        mAdapter = new ExpandListViewAdapter(dataList, this);
        // Type 4 is set before the adapter is attached, and onSucceed sets it again before each
        // data swap.
        mAdapter.setType(4);
        lv.setAdapter(mAdapter);
        // Removes the default expand arrow and the dividers between rows.
        lv.setGroupIndicator(null);
        lv.setDivider(null);
    }

    //重新拉取数据
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the data is fetched again each time.
        loadWrongSubjectInfoData();
    }

    /**
     * @Event：拉取数据
     */
    public void loadWrongSubjectInfoData() {
        // The dialog is shown before the request is sent, and both callbacks hide it, so it stays
        // up until one of them runs.
        showLoadDialog("正在加载数据中...");
        UserApi.getInstance().getEasyWrongInfo(new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<ZjxxAll>>() {
            @Override
            public void onSucceed(HttpResultList<ZjxxAll> result) {
                hideLoadDialog();
                // The entries below only add to the total, so each response counts from 0; two
                // pending loads then do not pile up.
                tm_countInt = 0;
                Gson gson = new Gson();
                List<FirstModel> FirstModellist = new ArrayList<>();
                // Each response entry becomes one top-level group; an empty entry list gives an
                // empty tree and a total of 0.
                for (int i = 0; i < result.getEntry().size(); i++) {
                    // Round-trips the entry through JSON so that it is read as a ZjxxAll, whatever
                    // object type the entry list holds.
                    ZjxxAll zjxxAll = gson.fromJson(gson.toJson(result.getEntry().get(i)), ZjxxAll.class);
                    FirstModel fModel = new FirstModel();
                    List<SecondModel> SecondModelist = new ArrayList<>();
                    fModel.setTitle(zjxxAll.getTitle());
                    fModel.setListSecondModel(SecondModelist);
                    FirstModellist.add(fModel);
                    // Always two sub-groups per entry: j = 0 is titled 基础篇 and reads a Basics
                    // list, and j = 1 is titled 实务篇 and reads a Practice list.
                    for (int j = 0; j < 2; j++) {
                        SecondModel sModel = new SecondModel();
                        List<ThirdModel> ThirdModelist = new ArrayList<>();
                        if (j == 0) {
                            sModel.setTitle("基础篇");
                        } else {
                            sModel.setTitle("实务篇");
                        }
                        sModel.setListThirdModel(ThirdModelist);
                        SecondModelist.add(sModel);
                        // Every entry carries all eight lists, and the entry's position decides
                        // which pair is read: i = 0 reads the Primary lists, 1 the Intermediate
                        // lists, 2 the MiddleHigh lists, and any later index reads MseniorBasics
                        // and SeniorPractice.
                        if (i == 0) {
                            if (j == 0) {
                                // Each leaf copies id, name, count, learnCount and exerciseCount
                                // from one server item and adds its count to the total. For
                                // example, Primary basics counts of 3 and 5 plus a Primary
                                // practice count of 2 add 10 for the first entry.
                                for (int k = 0; k < zjxxAll.getData().getPrimaryBasics().size(); k++) {
                                    ThirdModel tModel = new ThirdModel();
                                    tModel.setId(zjxxAll.getData().getPrimaryBasics().get(k).getId());
                                    tModel.setName(zjxxAll.getData().getPrimaryBasics().get(k).getName());
                                    tModel.setCount(zjxxAll.getData().getPrimaryBasics().get(k).getCount());
                                    tModel.setLearnCount(zjxxAll.getData().getPrimaryBasics().get(k).getLearnCount());
                                    tModel.setExerciseCount(zjxxAll.getData().getPrimaryBasics().get(k).getExerciseCount());
                                    ThirdModelist.add(tModel);
                                    tm_countInt += zjxxAll.getData().getPrimaryBasics().get(k).getCount();
                                }
                            } else {
                                for (int k = 0; k < zjxxAll.getData().getPrimaryPractice().size(); k++) {
                                    ThirdModel tModel = new ThirdModel();
                                    tModel.setId(zjxxAll.getData().getPrimaryPractice().get(k).getId());
                                    tModel.setName(zjxxAll.getData().getPrimaryPractice().get(k).getName());
                                    tModel.setCount(zjxxAll.getData().getPrimaryPractice().get(k).getCount());
                                    tModel.setLearnCount(zjxxAll.getData().getPrimaryPractice().get(k).getLearnCount());
                                    tModel.setExerciseCount(zjxxAll.getData().getPrimaryPractice().get(k).getExerciseCount());
                                    ThirdModelist.add(tModel);
                                    tm_countInt += zjxxAll.getData().getPrimaryPractice().get(k).getCount();
                                }
                            }
                        } else if (i == 1) {
                            if (j == 0) {
                                for (int k = 0; k < zjxxAll.getData().getIntermediateBasics().size(); k++) {
                                    ThirdModel tModel = new ThirdModel();
                                    tModel.setId(zjxxAll.getData().getIntermediateBasics().get(k).getId());
                                    tModel.setName(zjxxAll.getData().getIntermediateBasics().get(k).getName());
                                    tModel.setCount(zjxxAll.getData().getIntermediateBasics().get(k).getCount());
                                    tModel.setLearnCount(zjxxAll.getData().getIntermediateBasics().get(k).getLearnCount());
                                    tModel.setExerciseCount(zjxxAll.getData().getIntermediateBasics().get(k).getExerciseCount());
                                    ThirdModelist.add(tModel);
                                    tm_countInt += zjxxAll.getData().getIntermediateBasics().get(k).getCount();
                                }
                            } else {
                                for (int k = 0; k < zjxxAll.getData().getIntermediatePractice().size(); k++) {
                                    ThirdModel tModel = new ThirdModel();
                                    tModel.setId(zjxxAll.getData().getIntermediatePractice().get(k).getId());
                                    tModel.setName(zjxxAll.getData().getIntermediatePractice().get(k).getName());
                                    tModel.setCount(zjxxAll.getData().getIntermediatePractice().get(k).getCount());
                                    tModel.setLearnCount(zjxxAll.getData().getIntermediatePractice().get(k).getLearnCount());
                                    tModel.setExerciseCount(zjxxAll.getData().getIntermediatePractice().get(k).getExerciseCount());
                                    ThirdModelist.add(tModel);
                                    tm_countInt += zjxxAll.getData().getIntermediatePractice().get(k).getCount();
                                }
                            }
                        } else if (i == 2) {
                            if (j == 0) {
                                for (int k = 0; k < zjxxAll.getData().getMiddleHighBasics().size(); k++) {
                                    ThirdModel tModel = new ThirdModel();
                                    tModel.setId(zjxxAll.getData().getMiddleHighBasics().get(k).getId());
                                    tModel.setName(zjxxAll.getData().getMiddleHighBasics().get(k).getName());
                                    tModel.setCount(zjxxAll.getData().getMiddleHighBasics().get(k).getCount());
                                    tModel.setLearnCount(zjxxAll.getData().getMiddleHighBasics().get(k).getLearnCount());
                                    tModel.setExerciseCount(zjxxAll.getData().getMiddleHighBasics().get(k).getExerciseCount());
                                    ThirdModelist.add(tModel);
                                    tm_countInt += zjxxAll.getData().getMiddleHighBasics().get(k).getCount();
                                }
                            } else {
                                for (int k = 0; k < zjxxAll.getData().getMiddleHighPractice().size(); k++) {
                                    ThirdModel tModel = new ThirdModel();
                                    tModel.setId(zjxxAll.getData().getMiddleHighPractice().get(k).getId());
                                    tModel.setName(zjxxAll.getData().getMiddleHighPractice().get(k).getName());
                                    tModel.setCount(zjxxAll.getData().getMiddleHighPractice().get(k).getCount());
                                    tModel.setLearnCount(zjxxAll.getData().getMiddleHighPractice().get(k).getLearnCount());
                                    tModel.setExerciseCount(zjxxAll.getData().getMiddleHighPractice().get(k).getExerciseCount());
                                    ThirdModelist.add(tModel);
                                    tm_countInt += zjxxAll.getData().getMiddleHighPractice().get(k).getCount();
                                }
                            }
                        } else {
                            if (j == 0) {
                                // This branch serves index 3 and also every index after it.
                                for (int k = 0; k < zjxxAll.getData().getMseniorBasics().size(); k++) {
                                    ThirdModel tModel = new ThirdModel();
                                    tModel.setId(zjxxAll.getData().getMseniorBasics().get(k).getId());
                                    tModel.setName(zjxxAll.getData().getMseniorBasics().get(k).getName());
                                    tModel.setCount(zjxxAll.getData().getMseniorBasics().get(k).getCount());
                                    tModel.setLearnCount(zjxxAll.getData().getMseniorBasics().get(k).getLearnCount());
                                    tModel.setExerciseCount(zjxxAll.getData().getMseniorBasics().get(k).getExerciseCount());
                                    ThirdModelist.add(tModel);
                                    tm_countInt += zjxxAll.getData().getMseniorBasics().get(k).getCount();
                                }
                            } else {
                                for (int k = 0; k < zjxxAll.getData().getSeniorPractice().size(); k++) {
                                    ThirdModel tModel = new ThirdModel();
                                    tModel.setId(zjxxAll.getData().getSeniorPractice().get(k).getId());
                                    tModel.setName(zjxxAll.getData().getSeniorPractice().get(k).getName());
                                    tModel.setCount(zjxxAll.getData().getSeniorPractice().get(k).getCount());
                                    tModel.setLearnCount(zjxxAll.getData().getSeniorPractice().get(k).getLearnCount());
                                    tModel.setExerciseCount(zjxxAll.getData().getSeniorPractice().get(k).getExerciseCount());
                                    ThirdModelist.add(tModel);
                                    tm_countInt += zjxxAll.getData().getSeniorPractice().get(k).getCount();
                                }
                            }
                        }
                    }
                }
                // Concatenating with an empty string turns the int into text; passing the int
                // alone to setText would be read as a string resource id.
                tm_count.setText("" + tm_countInt);
                // The field now refers to the list the adapter is given, so later reads of
                // dataList match what the list shows.
                dataList = FirstModellist;
                mAdapter.setType(4);
                mAdapter.setFirstModelList(dataList);
                // The list redraws with the new tree only after this notification.
                mAdapter.notifyDataSetChanged();
            }

            // On failure the list and the tm_count text keep what the last successful load showed.
            @Override
            public void onError(int code, String msg) {
                hideLoadDialog();
                // The message comes from the HTTP layer and is shown as it arrives.
                ToastUtil.showToast(msg);
            }
        }, this));
    }

    /**
     * @Event：加载loading Dialog
     */
    public void showLoadDialog(String message) {
        // One dialog per activity: the first call creates it, and later calls show it again with a
        // new message.
        if (null == loadDialog) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(message);
    }

    /**
     * @Event：隐藏loading Dialog
     */
    public void hideLoadDialog() {
        // Does nothing when showLoadDialog has never run.
        if (null != loadDialog) {
            loadDialog.dismiss();
        }
    }

}
