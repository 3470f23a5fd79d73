/*
 * Shows a chapter-study screen whose expandable list is built from the chapter subject counts
 * returned by the server. onCreate binds the views, wires up the back button and the two mode
 * toggles, and attaches an ExpandListViewAdapter to an empty dataList. onStart then resets the
 * mode to 1 and calls loadChapterSubjectData. That method fetches the counts for the current type
 * and turns each returned ZjxxAll into a FirstModel holding two SecondModel sections of ThirdModel
 * items. It then hands the new list to the adapter. The type field is shared by the toggles, the
 * request URL and the adapter, and the loading dialog is shown before every request and hidden in
 * both callbacks.
 */
package com.sz.sarc.activity.home.zjxx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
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

//章节学习
public class ZjxxActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields, and they stay null until it runs. They
     * cannot be private, because ZjxxActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    /**
     * rv_xxms with tv_xxms and rv_lxms with tv_lxms are the two toggle containers and their
     * labels. The selected one gets the select drawable and white text; the other gets the
     * noselect drawable and black text.
     */
    @BindView(R.id.rv_xxms)
    RelativeLayout rv_xxms;
    @BindView(R.id.tv_xxms)
    TextView tv_xxms;
    @BindView(R.id.rv_lxms)
    RelativeLayout rv_lxms;
    @BindView(R.id.tv_lxms)
    TextView tv_lxms;
    @BindView(R.id.lv)
    ExpandableListView lv;

    /**
     * The current tree of FirstModel rows. It is replaced as a whole after each successful load
     * and is never edited in place.
     */
    private List<FirstModel> dataList;
    private ExpandListViewAdapter mAdapter;
    /**
     * Created lazily by showLoadDialog on the first request and reused for every later one.
     */
    public LoadDialog loadDialog;
    /**
     * Mode sent as the last path segment of the request URL and passed to the adapter. It is 1
     * after rv_xxms is tapped and 2 after rv_lxms is tapped, and onStart resets it to 1.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_zjxx);
        // Must run right after setContentView and before any bound view is touched; every view
        // call below depends on the fields it fills.
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("章节学习");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs only when Util.isFastClick() returns true; any other click on the
                // back button is ignored.
                if (!Util.isFastClick()){
                    return;
                }
                finish();
            }
        });
        // Each toggle sets type before calling the adapter and loadChapterSubjectData, so both see
        // the new mode. mAdapter is read only when a click happens, which is after onCreate has
        // assigned it further down.
        rv_xxms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                mAdapter.setType(type);
                loadChapterSubjectData();
                // The drawable and text-color swap marks only the chosen toggle as selected. The
                // rv_lxms handler below mirrors it.
                rv_xxms.setBackgroundResource(R.drawable.zjxx_xxms_select);
                tv_xxms.setTextColor(getResources().getColor(R.color.white));
                rv_lxms.setBackgroundResource(R.drawable.zjxx_lxms_noselect);
                tv_lxms.setTextColor(getResources().getColor(R.color.black));
            }
        });
        rv_lxms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing this toggle with type 2 makes the request URL end in /2 instead of /1.
                type = 2;
                mAdapter.setType(type);
                loadChapterSubjectData();
                rv_lxms.setBackgroundResource(R.drawable.zjxx_lxms_select);
                tv_lxms.setTextColor(getResources().getColor(R.color.white));
                rv_xxms.setBackgroundResource(R.drawable.zjxx_xxms_noselect);
                tv_xxms.setTextColor(getResources().getColor(R.color.black));
            }
        });

        // dataList starts out null, so this creates the empty list the adapter is first built
        // with, and the screen shows no rows until a load succeeds.
        if (dataList == null){
            dataList = new ArrayList<>();
        }
        mAdapter = new ExpandListViewAdapter(dataList,this);
        mAdapter.setType(type);
        lv.setAdapter(mAdapter);
        // Hides the list's default expand indicator and dividers.
        lv.setGroupIndicator(null);
        lv.setDivider(null);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible again, so the screen always returns
        // to mode 1 with its toggle styling and reloads the data. The adapter receives the reset
        // type when that load succeeds.
        type = 1;
        rv_xxms.setBackgroundResource(R.drawable.zjxx_xxms_select);
        tv_xxms.setTextColor(getResources().getColor(R.color.white));
        rv_lxms.setBackgroundResource(R.drawable.zjxx_lxms_noselect);
        tv_lxms.setTextColor(getResources().getColor(R.color.black));
        loadChapterSubjectData();
    }

    //获取章节练习和题库
    public void loadChapterSubjectData() {
        // The dialog stays up until onSucceed or onError hides it.
        showLoadDialog("正在加载数据中...");
        // For example, with type 2 the request path is the base URL followed by
        // examination/chapterExercise/getChapterSubjectCount/2.
        String url = MyApplication.getBaseURL() + "examination/chapterExercise/getChapterSubjectCount/"+type;
        UserApi.getInstance().getChapterSubjectCount(url,
                new HttpSubscriberList<>(
                        new SubscriberOnListenerList<HttpResultList<ZjxxAll>>() {
                            @Override
                            public void onSucceed(HttpResultList<ZjxxAll> result) {
                                // The dialog is hidden first, so it is already gone while the tree
                                // is being built.
                                hideLoadDialog();
                                Gson gson = new Gson();
                                List<FirstModel> listFirstModel = new ArrayList<>();
                                // Entry position i chooses which pair of lists fills the entry: 0
                                // takes the Primary lists, 1 the Intermediate lists, 2 the
                                // MiddleHigh lists, and every i of 3 or more reaches the final
                                // else branch. An empty entry list produces an empty tree.
                                for (int i = 0;i<result.getEntry().size();i++){
                                    // Serialising the entry to JSON and parsing it back gives a
                                    // ZjxxAll whose getData() getters can be read directly.
                                    String str = gson.toJson(result.getEntry().get(i));
                                    ZjxxAll zjxxAll = gson.fromJson(str,ZjxxAll.class);
                                    FirstModel firstModel = new FirstModel();
                                    List<SecondModel> listSecondModel = new ArrayList<>();
                                    firstModel.setTitle(zjxxAll.getTitle());
                                    // The section list is attached to the FirstModel before it is
                                    // filled; later additions reach the model through the same
                                    // reference.
                                    firstModel.setListSecondModel(listSecondModel);
                                    listFirstModel.add(firstModel);
                                    // Every FirstModel gets exactly two sections, in this order:
                                    // 基础篇 at index 0 and 实务篇 at index 1.
                                    for (int i1 = 0;i1<2;i1++){//0：基础篇，1：实务篇
                                        SecondModel secondModel = new SecondModel();
                                        List<ThirdModel> listThirdModel = new ArrayList<>();
                                        if (i1==0){
                                            secondModel.setTitle("基础篇");
                                        }else {
                                            secondModel.setTitle("实务篇");
                                        }
                                        secondModel.setListThirdModel(listThirdModel);
                                        listSecondModel.add(secondModel);
                                        // For example, the entry at i = 1 gets its 基础篇 section
                                        // from getIntermediateBasics() and its 实务篇 section from
                                        // getIntermediatePractice().
                                        if (i==0){
                                            if (i1==0){
                                                // Each source item is copied into a fresh ThirdModel
                                                // with its id, name, count, learnCount and
                                                // exerciseCount. An empty source list leaves the
                                                // section with no children.
                                                for (int i2 = 0;i2<zjxxAll.getData().getPrimaryBasics().size(); i2++){
                                                    ThirdModel thirdModel = new ThirdModel();
                                                    thirdModel.setId(zjxxAll.getData().getPrimaryBasics().get(i2).getId());
                                                    thirdModel.setName(zjxxAll.getData().getPrimaryBasics().get(i2).getName());
                                                    thirdModel.setCount(zjxxAll.getData().getPrimaryBasics().get(i2).getCount());
                                                    thirdModel.setLearnCount(zjxxAll.getData().getPrimaryBasics().get(i2).getLearnCount());
                                                    thirdModel.setExerciseCount(zjxxAll.getData().getPrimaryBasics().get(i2).getExerciseCount());
                                                    listThirdModel.add(thirdModel);
                                                }
                                            }else {
                                                for (int i2 = 0;i2<zjxxAll.getData().getPrimaryPractice().size(); i2++){
                                                    ThirdModel thirdModel = new ThirdModel();
                                                    thirdModel.setId(zjxxAll.getData().getPrimaryPractice().get(i2).getId());
                                                    thirdModel.setName(zjxxAll.getData().getPrimaryPractice().get(i2).getName());
                                                    thirdModel.setCount(zjxxAll.getData().getPrimaryPractice().get(i2).getCount());
                                                    thirdModel.setLearnCount(zjxxAll.getData().getPrimaryPractice().get(i2).getLearnCount());
                                                    thirdModel.setExerciseCount(zjxxAll.getData().getPrimaryPractice().get(i2).getExerciseCount());
                                                    listThirdModel.add(thirdModel);
                                                }
                                            }
                                        }else if (i==1){
                                            if (i1==0){
                                                for (int i2 = 0;i2<zjxxAll.getData().getIntermediateBasics().size(); i2++){
                                                    ThirdModel thirdModel = new ThirdModel();
                                                    thirdModel.setId(zjxxAll.getData().getIntermediateBasics().get(i2).getId());
                                                    thirdModel.setName(zjxxAll.getData().getIntermediateBasics().get(i2).getName());
                                                    thirdModel.setCount(zjxxAll.getData().getIntermediateBasics().get(i2).getCount());
                                                    thirdModel.setLearnCount(zjxxAll.getData().getIntermediateBasics().get(i2).getLearnCount());
                                                    thirdModel.setExerciseCount(zjxxAll.getData().getIntermediateBasics().get(i2).getExerciseCount());
                                                    listThirdModel.add(thirdModel);
                                                }
                                            }else {
                                                for (int i2 = 0;i2<zjxxAll.getData().getIntermediatePractice().size(); i2++){
                                                    ThirdModel thirdModel = new ThirdModel();
                                                    thirdModel.setId(zjxxAll.getData().getIntermediatePractice().get(i2).getId());
                                                    thirdModel.setName(zjxxAll.getData().getIntermediatePractice().get(i2).getName());
                                                    thirdModel.setCount(zjxxAll.getData().getIntermediatePractice().get(i2).getCount());
                                                    thirdModel.setLearnCount(zjxxAll.getData().getIntermediatePractice().get(i2).getLearnCount());
                                                    thirdModel.setExerciseCount(zjxxAll.getData().getIntermediatePractice().get(i2).getExerciseCount());
                                                    listThirdModel.add(thirdModel);
                                                }
                                            }
                                        }else if (i==2){
                                            if (i1==0){
                                                for (int i2 = 0;i2<zjxxAll.getData().getMiddleHighBasics().size(); i2++){
                                                    ThirdModel thirdModel = new ThirdModel();
                                                    thirdModel.setId(zjxxAll.getData().getMiddleHighBasics().get(i2).getId());
                                                    thirdModel.setName(zjxxAll.getData().getMiddleHighBasics().get(i2).getName());
                                                    thirdModel.setCount(zjxxAll.getData().getMiddleHighBasics().get(i2).getCount());
                                                    thirdModel.setLearnCount(zjxxAll.getData().getMiddleHighBasics().get(i2).getLearnCount());
                                                    thirdModel.setExerciseCount(zjxxAll.getData().getMiddleHighBasics().get(i2).getExerciseCount());
                                                    listThirdModel.add(thirdModel);
                                                }
                                            }else {
                                                for (int i2 = 0;i2<zjxxAll.getData().getMiddleHighPractice().size(); i2++){
                                                    ThirdModel thirdModel = new ThirdModel();
                                                    thirdModel.setId(zjxxAll.getData().getMiddleHighPractice().get(i2).getId());
                                                    thirdModel.setName(zjxxAll.getData().getMiddleHighPractice().get(i2).getName());
                                                    thirdModel.setCount(zjxxAll.getData().getMiddleHighPractice().get(i2).getCount());
                                                    thirdModel.setLearnCount(zjxxAll.getData().getMiddleHighPractice().get(i2).getLearnCount());
                                                    thirdModel.setExerciseCount(zjxxAll.getData().getMiddleHighPractice().get(i2).getExerciseCount());
                                                    listThirdModel.add(thirdModel);
                                                }
                                            }
                                        }else {
                                            // This branch handles every entry from index 3 onward;
                                            // its two sections read getMseniorBasics() and
                                            // getSeniorPractice().
                                            if (i1 == 0){
                                                for (int i2 = 0;i2<zjxxAll.getData().getMseniorBasics().size(); i2++){
                                                    ThirdModel thirdModel = new ThirdModel();
                                                    thirdModel.setId(zjxxAll.getData().getMseniorBasics().get(i2).getId());
                                                    thirdModel.setName(zjxxAll.getData().getMseniorBasics().get(i2).getName());
                                                    thirdModel.setCount(zjxxAll.getData().getMseniorBasics().get(i2).getCount());
                                                    thirdModel.setLearnCount(zjxxAll.getData().getMseniorBasics().get(i2).getLearnCount());
                                                    thirdModel.setExerciseCount(zjxxAll.getData().getMseniorBasics().get(i2).getExerciseCount());
                                                    listThirdModel.add(thirdModel);
                                                }
                                            }else {
                                                for (int i2 = 0;i2<zjxxAll.getData().getSeniorPractice().size(); i2++){
                                                    ThirdModel thirdModel = new ThirdModel();
                                                    thirdModel.setId(zjxxAll.getData().getSeniorPractice().get(i2).getId());
                                                    thirdModel.setName(zjxxAll.getData().getSeniorPractice().get(i2).getName());
                                                    thirdModel.setCount(zjxxAll.getData().getSeniorPractice().get(i2).getCount());
                                                    thirdModel.setLearnCount(zjxxAll.getData().getSeniorPractice().get(i2).getLearnCount());
                                                    thirdModel.setExerciseCount(zjxxAll.getData().getSeniorPractice().get(i2).getExerciseCount());
                                                    listThirdModel.add(thirdModel);
                                                }
                                            }
                                        }

                                    }
                                }
                                // The new list replaces the old one entirely, and the adapter is
                                // pointed at it before notifyDataSetChanged redraws the rows.
                                dataList = listFirstModel;
                                mAdapter.setFirstModelList(dataList);
                                mAdapter.notifyDataSetChanged();
                                // This is where the adapter picks up a type that onStart reset
                                // without calling setType.
                                mAdapter.setType(type);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // Failure also hides the dialog and shows the server message. A
                                // second toast then depends on MyApplication.getStatus(): 401
                                // sends the user to the login screen through
                                // Util.gotoLoginActivity, and any other value only reports a load
                                // failure.
                                hideLoadDialog();
                                ToastUtil.showToast(msg);
                                if (MyApplication.getStatus()==401){
                                    ToastUtil.showToast("登录身份已失效！");
                                    Util.gotoLoginActivity(ZjxxActivity.this);
                                }else {
                                    ToastUtil.showToast("数据加载失败！");
                                }
                            }
                        }, ZjxxActivity.this));

    }

    /**
     * Reuses a single LoadDialog across calls and updates its message after showing it, so
     * repeated loads do not stack new dialogs.
     */
    public void showLoadDialog(String msg){
        if (loadDialog == null){
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    /**
     * Does nothing if showLoadDialog has never created a dialog.
     */
    public void hideLoadDialog(){
        if (loadDialog != null){
            loadDialog.dismiss();
        }
    }
}
