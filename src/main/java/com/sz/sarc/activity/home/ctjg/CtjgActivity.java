/*
 * Shows a screen that loads records from UserApi and displays them as a three-level expandable
 * list with a running total of counts. onCreate binds the views, sizes the top image to the screen
 * width and attaches an adapter to an empty list. Every onStart calls loadWrongSubjectInfoData,
 * which shows a loading dialog and requests the data. On success, onSucceed turns each entry into
 * a group, gives it two fixed sub-groups, fills them with items while summing their counts into
 * tm_countInt, then swaps the new tree into the adapter. The loading dialog is created on first
 * use and reused by later loads.
 */
package com.sz.sarc.activity.home.ctjg;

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
import com.sz.sarc.activity.home.yctk.NestedExpandaleListView;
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

public class CtjgActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.tm_count)
    TextView tm_count;
    @BindView(R.id.lv)
    NestedExpandaleListView lv;

    /**
     * Created once in onCreate and kept for the activity's life; each successful load hands it a
     * fresh list through setFirstModelList instead of building a new adapter.
     */
    private ExpandListViewAdapter mAdapter;
    /**
     * Replaced as a whole on every successful load, never appended to, so a reload cannot
     * duplicate groups.
     */
    private List<FirstModel> dataList;
    /**
     * Stays null until the first showLoadDialog call, which creates it; hideLoadDialog relies on
     * that null check.
     */
    public LoadDialog loadDialog;
    /**
     * Sum of getCount over every third-level item in the latest response; it is reset to 0 at the
     * start of onSucceed. For example, item counts 3, 5 and 2 give 10.
     */
    private int tm_countInt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_ctjg);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("错题本");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs only when Util.isFastClick() returns true; otherwise the click is
                // ignored.
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });

        // The top image's height is computed by Util.get_Image_heigth from the screen width and
        // the decoded bitmap, then applied through the layout params. The cast assumes img_top's
        // parent is a RelativeLayout; any other parent throws ClassCastException.
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ctjg_bg_img);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_top.getLayoutParams();
        int image_height = Util.get_Image_heigth(screenWidth, bitmap);
        params.height = image_height;
        img_top.setLayoutParams(params);

        // On a fresh activity dataList is null, so this creates the empty list the adapter starts
        // with until the first response arrives.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mAdapter = new ExpandListViewAdapter(dataList, this);
        // The same type value is set again just before each refresh in onSucceed, so both paths
        // keep the adapter in one mode.
        mAdapter.setType(3);
        lv.setAdapter(mAdapter);
        // Removes the default group arrow and the row dividers from the expandable list.
        lv.setGroupIndicator(null);
        lv.setDivider(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible again, and each time loads anew.
        loadWrongSubjectInfoData();
    }

    //加载错题数据
    public void loadWrongSubjectInfoData() {
        // The dialog is shown before the request, and both onSucceed and onError hide it, so it
        // closes whichever way the call ends.
        showLoadDialog("正在加载数据中...");
        // The listener is wrapped in an HttpSubscriberList together with this activity, and the
        // request reports back only through onSucceed or onError.
        UserApi.getInstance().getWrongSubjectInfo(new HttpSubscriberList<HttpResultList<ZjxxAll>>(new SubscriberOnListenerList<HttpResultList<ZjxxAll>>() {
            @Override
            public void onSucceed(HttpResultList<ZjxxAll> resultList) {
                hideLoadDialog();
                // Each response counts from 0, so answers to two pending loads are not added up.
                tm_countInt = 0;
                // Each entry is serialized to JSON and parsed back as ZjxxAll, which converts
                // whatever object type the list holds into a ZjxxAll with typed getters.
                Gson gson = new Gson();
                List<FirstModel> listFirstModel = new ArrayList<>();
                if (resultList.getEntry() != null) {
                    // The entry's position i decides which pair of lists is read from getData: 0
                    // reads the Primary lists, 1 the Intermediate lists, 2 the MiddleHigh lists,
                    // and any index of 3 or more reads MseniorBasics and SeniorPractice. The
                    // response's entry order therefore decides which data each group shows.
                    for (int i = 0; i < resultList.getEntry().size(); i++) {
                        ZjxxAll resultDetail = gson.fromJson(gson.toJson(resultList.getEntry().get(i)), ZjxxAll.class);
                        FirstModel firstModel = new FirstModel();
                        List<SecondModel> listSecondModel = new ArrayList<>();
                        firstModel.setTitle(resultDetail.getTitle());
                        // The sub-group list is attached, and the group is added to the result,
                        // before they are filled; the later adds go into the same list objects, so
                        // the group still ends up complete.
                        firstModel.setListSecondModel(listSecondModel);
                        listFirstModel.add(firstModel);
                        // Each group always gets exactly two sub-groups: k = 0 is titled 基础篇 and
                        // filled from a Basics list, and k = 1 is titled 实务篇 and filled from a
                        // Practice list.
                        for (int k = 0; k < 2; k++) {
                            SecondModel secondModel = new SecondModel();
                            List<ThirdModel> listThirdModel = new ArrayList<>();
                            if (k == 0) {
                                secondModel.setTitle("基础篇");
                            } else {
                                secondModel.setTitle("实务篇");
                            }
                            secondModel.setListThirdModel(listThirdModel);
                            listSecondModel.add(secondModel);
                            if (i == 0) {
                                if (k == 0) {
                                    // Each item copies id, name, count, learnCount and
                                    // exerciseCount into a ThirdModel and adds its count to
                                    // tm_countInt. For example, PrimaryBasics counts 3 and 5 plus
                                    // a PrimaryPractice count of 2 leave 10 after entry 0.
                                    for (int m = 0; m < resultDetail.getData().getPrimaryBasics().size(); m++) {
                                        ThirdModel thirdModel = new ThirdModel();
                                        thirdModel.setId(resultDetail.getData().getPrimaryBasics().get(m).getId());
                                        thirdModel.setName(resultDetail.getData().getPrimaryBasics().get(m).getName());
                                        thirdModel.setCount(resultDetail.getData().getPrimaryBasics().get(m).getCount());
                                        thirdModel.setLearnCount(resultDetail.getData().getPrimaryBasics().get(m).getLearnCount());
                                        thirdModel.setExerciseCount(resultDetail.getData().getPrimaryBasics().get(m).getExerciseCount());
                                        listThirdModel.add(thirdModel);

                                        tm_countInt = tm_countInt + resultDetail.getData().getPrimaryBasics().get(m).getCount();
                                    }
                                } else {
                                    // Same copy-and-sum as the Basics branch, reading the Practice
                                    // list for the second sub-group.
                                    for (int m = 0; m < resultDetail.getData().getPrimaryPractice().size(); m++) {
                                        ThirdModel thirdModel = new ThirdModel();
                                        thirdModel.setId(resultDetail.getData().getPrimaryPractice().get(m).getId());
                                        thirdModel.setName(resultDetail.getData().getPrimaryPractice().get(m).getName());
                                        thirdModel.setCount(resultDetail.getData().getPrimaryPractice().get(m).getCount());
                                        thirdModel.setLearnCount(resultDetail.getData().getPrimaryPractice().get(m).getLearnCount());
                                        thirdModel.setExerciseCount(resultDetail.getData().getPrimaryPractice().get(m).getExerciseCount());
                                        listThirdModel.add(thirdModel);

                                        tm_countInt = tm_countInt + resultDetail.getData().getPrimaryPractice().get(m).getCount();
                                    }
                                }
                            } else if (i == 1) {
                                if (k == 0) {
                                    // The second entry reads the Intermediate lists with the same
                                    // per-item copy and sum.
                                    for (int m = 0; m < resultDetail.getData().getIntermediateBasics().size(); m++) {
                                        ThirdModel thirdModel = new ThirdModel();
                                        thirdModel.setId(resultDetail.getData().getIntermediateBasics().get(m).getId());
                                        thirdModel.setName(resultDetail.getData().getIntermediateBasics().get(m).getName());
                                        thirdModel.setCount(resultDetail.getData().getIntermediateBasics().get(m).getCount());
                                        thirdModel.setLearnCount(resultDetail.getData().getIntermediateBasics().get(m).getLearnCount());
                                        thirdModel.setExerciseCount(resultDetail.getData().getIntermediateBasics().get(m).getExerciseCount());
                                        listThirdModel.add(thirdModel);

                                        tm_countInt = tm_countInt + resultDetail.getData().getIntermediateBasics().get(m).getCount();
                                    }
                                } else {
                                    for (int m = 0; m < resultDetail.getData().getIntermediatePractice().size(); m++) {
                                        ThirdModel thirdModel = new ThirdModel();
                                        thirdModel.setId(resultDetail.getData().getIntermediatePractice().get(m).getId());
                                        thirdModel.setName(resultDetail.getData().getIntermediatePractice().get(m).getName());
                                        thirdModel.setCount(resultDetail.getData().getIntermediatePractice().get(m).getCount());
                                        thirdModel.setLearnCount(resultDetail.getData().getIntermediatePractice().get(m).getLearnCount());
                                        thirdModel.setExerciseCount(resultDetail.getData().getIntermediatePractice().get(m).getExerciseCount());
                                        listThirdModel.add(thirdModel);

                                        tm_countInt = tm_countInt + resultDetail.getData().getIntermediatePractice().get(m).getCount();
                                    }
                                }
                            } else if (i == 2) {
                                if (k == 0) {
                                    // The third entry reads the MiddleHigh lists.
                                    for (int m = 0; m < resultDetail.getData().getMiddleHighBasics().size(); m++) {
                                        ThirdModel thirdModel = new ThirdModel();
                                        thirdModel.setId(resultDetail.getData().getMiddleHighBasics().get(m).getId());
                                        thirdModel.setName(resultDetail.getData().getMiddleHighBasics().get(m).getName());
                                        thirdModel.setCount(resultDetail.getData().getMiddleHighBasics().get(m).getCount());
                                        thirdModel.setLearnCount(resultDetail.getData().getMiddleHighBasics().get(m).getLearnCount());
                                        thirdModel.setExerciseCount(resultDetail.getData().getMiddleHighBasics().get(m).getExerciseCount());
                                        listThirdModel.add(thirdModel);

                                        tm_countInt = tm_countInt + resultDetail.getData().getMiddleHighBasics().get(m).getCount();
                                    }
                                } else {
                                    for (int m = 0; m < resultDetail.getData().getMiddleHighPractice().size(); m++) {
                                        ThirdModel thirdModel = new ThirdModel();
                                        thirdModel.setId(resultDetail.getData().getMiddleHighPractice().get(m).getId());
                                        thirdModel.setName(resultDetail.getData().getMiddleHighPractice().get(m).getName());
                                        thirdModel.setCount(resultDetail.getData().getMiddleHighPractice().get(m).getCount());
                                        thirdModel.setLearnCount(resultDetail.getData().getMiddleHighPractice().get(m).getLearnCount());
                                        thirdModel.setExerciseCount(resultDetail.getData().getMiddleHighPractice().get(m).getExerciseCount());
                                        listThirdModel.add(thirdModel);

                                        tm_countInt = tm_countInt + resultDetail.getData().getMiddleHighPractice().get(m).getCount();
                                    }
                                }
                            } else {
                                if (k == 0) {
                                    // Every entry from the fourth on reads the Msenior and Senior
                                    // lists, so a fifth entry would show the same items as the
                                    // fourth and add their counts to the total again.
                                    for (int m = 0; m < resultDetail.getData().getMseniorBasics().size(); m++) {
                                        ThirdModel thirdModel = new ThirdModel();
                                        thirdModel.setId(resultDetail.getData().getMseniorBasics().get(m).getId());
                                        thirdModel.setName(resultDetail.getData().getMseniorBasics().get(m).getName());
                                        thirdModel.setCount(resultDetail.getData().getMseniorBasics().get(m).getCount());
                                        thirdModel.setLearnCount(resultDetail.getData().getMseniorBasics().get(m).getLearnCount());
                                        thirdModel.setExerciseCount(resultDetail.getData().getMseniorBasics().get(m).getExerciseCount());
                                        listThirdModel.add(thirdModel);

                                        tm_countInt = tm_countInt + resultDetail.getData().getMseniorBasics().get(m).getCount();
                                    }
                                } else {
                                    for (int m = 0; m < resultDetail.getData().getSeniorPractice().size(); m++) {
                                        ThirdModel thirdModel = new ThirdModel();
                                        thirdModel.setId(resultDetail.getData().getSeniorPractice().get(m).getId());
                                        thirdModel.setName(resultDetail.getData().getSeniorPractice().get(m).getName());
                                        thirdModel.setCount(resultDetail.getData().getSeniorPractice().get(m).getCount());
                                        thirdModel.setLearnCount(resultDetail.getData().getSeniorPractice().get(m).getLearnCount());
                                        thirdModel.setExerciseCount(resultDetail.getData().getSeniorPractice().get(m).getExerciseCount());
                                        listThirdModel.add(thirdModel);

                                        tm_countInt = tm_countInt + resultDetail.getData().getSeniorPractice().get(m).getCount();
                                    }
                                }
                            }

                        }
                    }
                } else {
                    // With no entries, only this toast appears; listFirstModel stays empty, so the
                    // code below clears the list and tm_count shows 0.
                    ToastUtil.showToast("暂未发现您的错题记录哦！");
                }
                // The total is written only on success. After an error the text keeps the previous
                // value.
                tm_count.setText(tm_countInt + "");
                // The new tree replaces the old one completely; an empty response therefore
                // removes previously shown groups.
                dataList = listFirstModel;
                mAdapter.setType(3);
                // The adapter must receive the new list before notifyDataSetChanged; notifying
                // first would redraw the old groups.
                mAdapter.setFirstModelList(dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the dialog is closed and the server message is toasted; dataList, the
                // list view and tm_count keep what the last successful load set.
                hideLoadDialog();
                ToastUtil.showToast(message);
            }
        }, CtjgActivity.this));
    }

    /**
     * Reuses one LoadDialog, so the repeated loads started from onStart show the same dialog
     * instead of stacking new ones; the message is set after show on every call.
     */
    public void showLoadDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(message);
    }

    /**
     * Does nothing before the first showLoadDialog call, because loadDialog is still null then.
     */
    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

}
