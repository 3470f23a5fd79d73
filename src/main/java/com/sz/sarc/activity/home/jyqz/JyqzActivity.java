/*
 * Shows a paged, filterable list of job postings. onCreate loads a region tree from the city.json
 * asset for the city picker, wires the back button, filter screen, list, endless scroll and
 * pull-to-refresh, then asks for page 1. Every request goes through loadfindWorkListPage, which
 * builds the query from the text in tv_dq and the six filter fields. Picking a city, returning
 * from the filter screen with result code 1, or pulling to refresh each sets currentPage back to 1
 * before calling it. Responses pass to refershList, which replaces the list on page 1 and appends
 * later pages, while totalPage from the response bounds scroll-triggered loads.
 */
package com.sz.sarc.activity.home.jyqz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.dataFilter.TypeLabelActivity;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.Work;
import com.sz.sarc.entity.WorkAll;
import com.sz.sarc.entity.requestParameter.QqcsWorkHome;
import com.sz.sarc.entity.userinfo.City;
import com.sz.sarc.entity.userinfo.County;
import com.sz.sarc.entity.userinfo.Province;
import com.sz.sarc.entity.userinfo.Street;
import com.sz.sarc.fragment.WorkAdapter;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.picker.AddressPicker;
import com.sz.sarc.util.ConvertUtils;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;
import com.sz.sarc.view.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Description: 就业求职
 */

public class JyqzActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.goBack)
    RelativeLayout goBack;

    @BindView(R.id.rv_sx)
    RelativeLayout rv_sx;

    @BindView(R.id.rv_dq)
    RelativeLayout rv_dq;

    @BindView(R.id.tv_dq)
    TextView tv_dq;

    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;

    /**
     * Page last asked for, starting at 1; set back to 1 by every refresh, city pick or filter
     * change, raised by onLoadMore, and lowered again when that later page fails.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest successful response; it stays 0 until the first one arrives, so a
     * scroll before then takes the no-more-data branch, since 2 < 0 + 1 is false.
     */
    private int totalPage;
    /**
     * Rows shown by workAdapter; replaced on page 1 and re-read from the adapter after each
     * append.
     */
    private List<Work> dataList;
    private WorkAdapter workAdapter;
    public LoadDialog loadDialog;

    /**
     * Set to true by onLoadMore; refershList reads it with currentPage to tell an empty later page
     * from an empty first page.
     */
    private boolean isLoadMore = false;
    /**
     * Filter selections from TypeLabelActivity; null means the filter is not applied, and
     * onActivityResult stores empty lists as null.
     */
    private List<String> xlyqList_str; //学历
    private List<String> fldyList_str; //福利
    private List<String> jyyqList_str; //经验
    private List<Integer> zsyqList_str; //证书
    private List<Integer> gsgmList_str; //公司规模

    /**
     * Salary filter string, taken as it comes from the filter screen; unlike the lists it is not
     * turned into null when empty.
     */
    private String xzdyList_str = null; //薪资待遇
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_jyqz);
        // Binding must follow setContentView, because every @BindView field used below is null
        // until this call fills it.
        ButterKnife.bind(this);// 绑定初始化
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("就业求职");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler in this activity acts only when Util.isFastClick() returns
                // true.
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });

        // The adapter is built from dataList below, so the list must exist first.
        if (dataList == null) {
            dataList = new ArrayList<Work>();
        }
        //得到JSON格式的字符串
        String newstr = null;
        ArrayList<Province> jsonData=new ArrayList<>();
        try {
            // The region tree is read once from the bundled asset and parsed with fastjson into
            // Province objects, which every picker opened later reuses.
            InputStream open = getAssets().open("city.json");
            newstr = ConvertUtils.toString(open);//转为String
        } catch (IOException e) {
            e.printStackTrace();
        }
        jsonData.addAll(JSON.parseArray(newstr,Province.class));

        rv_dq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Util.isFastClick()) {
                    // Shows only the province and city columns, with county and the fourth level
                    // hidden, and opens on 广东省 / 深圳市.
                    AddressPicker picker = new AddressPicker(JyqzActivity.this, jsonData);
                    picker.setHideProvince(false);
                    picker.setHideCounty(true);
                    picker.setHidefourth(true);
                    picker.setSelectedItem("广东省", "深圳市");
                    picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                    picker.setCancelTextColor(Color.parseColor("#999999"));
                    picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                    picker.setTitleTextColor(Color.parseColor("#333333"));
                    picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                        @Override
                        public void onAddressPicked(Province province, City city, County county, Street fourth) {
                            // Only the city name is kept; it becomes the workCity of every later
                            // request, and the list restarts at page 1.
                            tv_dq.setText(city.getAreaName() + "");
                            currentPage = 1;
                            loadfindWorkListPage(currentPage);

                        }
                    });
                    picker.show();
                }
            }
        });

        rv_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Util.isFastClick()){
                        // The filter screen needs a login token; when getToken() equals the empty
                        // string, a dialog offers the login screen instead.
                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            Intent intent = new Intent();
                            intent.setClass(JyqzActivity.this, TypeLabelActivity.class);
                            intent.putExtra("isMul", true);
                            // Request code 1; onActivityResult ignores requestCode and reads the
                            // filters only when the result code is 1.
                            startActivityForResult(intent, 1);
                        } else {
                            new AlertDialog.Builder(JyqzActivity.this).setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity(JyqzActivity.this);
                                        }
                                    })
                                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                                    .show();
                        }
                }
            }
        });

        // The adapter starts with this dataList instance; refershList later hands it new lists
        // through setData.
        workAdapter = new WorkAdapter(this,dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter
        rv_list.setAdapter(workAdapter);
        // Paints the list background behind the rows and leaves a gap under each row.
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(Color.parseColor("#FFF3F6F8"));// 背景色

            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom offset is set, so rows are separated by 10 px with no side
                // margins.
                outRect.set(0, 0, 0, 10);
            }
        });
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // currentPage is raised before the bound check, so it keeps growing on each scroll
                // past the end.
                currentPage++;
                // Example: with totalPage 3, scrolls request pages 2 and 3; the next one makes
                // currentPage 4, 4 < 4 fails, and the end state is shown without a request.
                if (currentPage < totalPage + 1) {
                    //正在加载
                    workAdapter.setLoadState(workAdapter.LOADING);
                    loadfindWorkListPage(currentPage);
                } else {
                    //没有更多数据
                    ToastUtil.showToast("没有更多数据");
                    workAdapter.setLoadState(workAdapter.LOADING_END);
                }
            }
        });

        // First load of page 1 with no filters and whatever text tv_dq holds.
        currentPage = 1;
        loadfindWorkListPage(currentPage);

        //下拉刷新
        refreshView.setColorSchemeColors(getResources().getColor(R.color.YW));
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 执行下拉刷新
                currentPage = 1;
                loadfindWorkListPage(currentPage);
            }
        });
        // Clears the swipe spinner; the first page shows the load dialog instead.
        refreshView.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * 按当前筛选条件分页加载职位列表
     *
     * @param currPage
     */
    private void loadfindWorkListPage(int currPage) {
        // Only a first-page load shows the blocking dialog; later pages rely on the adapter's
        // loading footer.
        if (currPage == 1) {
            showLoadDialog("正在加载数据中...");
        }
        QqcsWorkHome workHome = new QqcsWorkHome();
        workHome.setCurrPage(currPage);
        // The city filter is read from the visible text of tv_dq, so the label and the query stay
        // the same value.
        workHome.setWorkCity(tv_dq.getText().toString());
        workHome.setEducations(xlyqList_str); //学历要求
        workHome.setWelfares(fldyList_str); //福利待遇
        workHome.setExperienceValues(jyyqList_str); //经验要求
        workHome.setCertificateIds(zsyqList_str); //证书要求
        workHome.setEnterpriseSizeIds(gsgmList_str); //公司规模
        workHome.setSalaryValue(xzdyList_str); //薪资待遇

        DebugUtil.debug("------------------------学历要求:"+xlyqList_str);
        DebugUtil.debug("------------------------福利要求:"+fldyList_str);
        DebugUtil.debug("------------------------经验要求:"+jyyqList_str);
        DebugUtil.debug("------------------------证书要求:"+zsyqList_str);
        DebugUtil.debug("------------------------公司规模:"+gsgmList_str);
        DebugUtil.debug("------------------------薪资待遇:"+xzdyList_str);
        // The handlers capture currPage, the page this call asked for, and compare it with the
        // field currentPage when the answer arrives.
        UserApi.getInstance().getWorkList(workHome, new HttpSubscriber<>(new SubscriberOnListener<WorkAll>() {
            @Override
            public void onSucceed(WorkAll result) {
                // A later page asked for before a refresh, city or filter went back to page 1 is
                // dropped.
                if (currPage > currentPage) {
                    return;
                }
                // Past the stale-page check, the dialog and the swipe spinner are closed before
                // parsing.
                hideLoadDialog();
                refreshView.setRefreshing(false);
                // totalPage is taken from every successful response, so a refresh can change how
                // far scrolling may go.
                totalPage = result.getHomepagePositions().getPages();
                try {
                    // The records are wrapped in an org.json JSONArray and each element is mapped
                    // to Work with Gson; a JSONException drops the whole page and leaves the shown
                    // list as it was.
                    JSONArray array = new JSONArray(result.getHomepagePositions().getRecords());
                    Gson gson = new Gson();
                    List<Work> workList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        Work work = gson.fromJson(array.getJSONObject(i).toString(), Work.class);
                        workList.add(work);
                    }
                    refershList(workList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Both the dialog and the swipe spinner are closed on any error, whichever page
                // failed.
                hideLoadDialog();
                refreshView.setRefreshing(false);
                // A failed later page goes back, so the next scroll asks for it again.
                if (currPage > 1 && currPage == currentPage) {
                    currentPage--;
                    workAdapter.setLoadState(workAdapter.LOADING_END);
                }
                ToastUtil.showToast(msg);
            }
        }, this));
    }

    /**
     * Applies one page of results: page 1 replaces the list and a later page is appended; an empty
     * page from load-more past page 1 ends scrolling, and any other empty result clears the list
     * with a toast.
     */
    private void refershList(List<Work> workList) {
        if (workList == null || workList.size() < 1) {
            // Example: after scrolls, page 3 returns no records, so the footer shows the end state
            // and the rows already shown remain.
            if (isLoadMore && currentPage > 1) {
                ToastUtil.showToast("没有更多数据");
                workAdapter.setLoadState(workAdapter.LOADING_END);
            } else {
                ToastUtil.showToast("没有数据！");
                // An empty or null first page is handed to the adapter as it is, which takes the
                // old rows off the screen.
                dataList = workList;
                workAdapter.setData(dataList);
                workAdapter.notifyDataSetChanged();
            }
        } else {
            if(currentPage==1){
                dataList = workList;
                workAdapter.setData(dataList);
                workAdapter.notifyDataSetChanged();
            }else {
                workAdapter.appendData(workList);
                // After an append the adapter holds the combined list, so dataList is re-read from
                // it.
                dataList = workAdapter.getData();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 0 (Activity.RESULT_CANCELED, as when the screen is left with back) leaves
        // the filters and the list unchanged.
        if (resultCode == 0) {
        } else {
            switch (resultCode) {
                case 1:
                    // The filter screen sends five Serializable lists and one salary string under
                    // these keys.
                    Bundle bundle = data.getExtras();
                    xlyqList_str = (List<String>) bundle.getSerializable("xlyq"); //学历要求
                    fldyList_str = (List<String>) bundle.getSerializable("fldy");//福利待遇
                    jyyqList_str = (List<String>) bundle.getSerializable("jyyq"); //经验要求
                    zsyqList_str = (List<Integer>) bundle.getSerializable("zsyq"); //证书要求
                    gsgmList_str = (List<Integer>) bundle.getSerializable("gsgm");//公司规模

                    xzdyList_str = bundle.getString("xzdy");//薪资待遇

                    // Empty selections are stored as null, the value the fields start with, so a
                    // cleared filter is sent just like one never set.
                    if (xlyqList_str.size() == 0) {
                        xlyqList_str = null;
                    }
                    if (fldyList_str.size() == 0) {
                        fldyList_str = null;
                    }
                    if (jyyqList_str.size() == 0) {
                        jyyqList_str = null;
                    }
                    if (zsyqList_str.size() == 0) {
                        zsyqList_str = null;
                    }
                    if (gsgmList_str.size() == 0) {
                        gsgmList_str = null;
                    }

                    // New filters restart the list from page 1, which also replaces the rows in
                    // refershList.
                    currentPage = 1;
                    loadfindWorkListPage(currentPage);
                    break;
            }

        }
    }

    /**
     * Creates the LoadDialog on first use and reuses it for later first-page loads.
     */
    public void showLoadDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(JyqzActivity.this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    public void hideLoadDialog() {
        if (loadDialog != null)
            loadDialog.dismiss();
    }

}
