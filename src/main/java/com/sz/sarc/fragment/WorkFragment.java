/*
 * Shows a paged list of work positions that can be narrowed by a city picker and a filter screen,
 * with pull-to-refresh and load-more on scroll. createView binds the views, sizes the banner and
 * parses the bundled city.json for the picker. It then wires the click, scroll and refresh
 * listeners and requests page 1. Every request goes through loadfindWorkListPage, which builds a
 * QqcsWorkHome from the city label and the filter fields. Its success callback turns the records
 * into Work objects for refershList, which replaces the adapter data on page 1 and appends it on
 * later pages. currentPage, totalPage and isLoadMore are shared by the listeners, the callbacks
 * and refershList, so each reset must set currentPage to 1 before it requests.
 */
package com.sz.sarc.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WorkFragment extends BaseFragment {
    @BindView(R.id.tv_pop)
    TextView tv_pop;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.rv_sx)
    RelativeLayout rv_sx;
    @BindView(R.id.rv_dq)
    RelativeLayout rv_dq;
    @BindView(R.id.tv_dq)
    TextView tv_dq;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private View view;
    public LoadDialog loadDialog;
    /**
     * Page count from the last successful response. It is 0 until the first response, so a scroll
     * before then takes the no-more-data branch of onLoadMore.
     */
    private int totalPage;
    /**
     * One-based number of the page most recently requested. Callbacks compare their own page
     * number against it to spot stale or failed responses.
     */
    private int currentPage = 1;
    /**
     * Only onLoadMore sets this, and only to true. refershList reads it together with currentPage
     * to pick which empty-result message to show.
     */
    private  boolean isLoadMore = false;
    private List<Work> dataList;
    private WorkAdapter workAdapter;
    /**
     * Filter selections returned by TypeLabelActivity. A null field sends no filter for that
     * criterion, and onActivityResult turns empty lists into null.
     */
    private List<String> xlyqList_str,fldyList_str,jyyqList_str;
    private List<Integer> zsyqList_str,gsgmList_str;
    /**
     * Salary filter string taken as returned, and null until the first filter result arrives.
     */
    private String xzdyList_str = null;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root is not attached here and is returned to the
        // caller instead.
        view = inflater.inflate(R.layout.fragment_work, null);
        ButterKnife.bind(this, view);
        // The list is created only once, so a recreated view reuses the items the fragment already
        // holds.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        //设置图片的宽高
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.banner_top);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_top.getLayoutParams();
        // Util.get_Image_heigth derives the banner height from the screen width and the decoded
        // bitmap. Only the height of the existing layout params is replaced.
        int imgheigth = Util.get_Image_heigth(width, bitmap);
        params.height = imgheigth;
        img_top.setLayoutParams(params);
        //解析地址JSON--------------------------------------
        final ArrayList<Province> jsonData = new ArrayList<>();
        String JsonData = null;
        try {
            JsonData = ConvertUtils.toString(getActivity().getAssets().open("city.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Parsed once per view creation. The final list is captured by the click listener and
        // reused for every picker it opens.
        jsonData.addAll(JSON.parseArray(JsonData, Province.class));
        //选择工作地区----------------------------------------
        rv_dq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When Util.isFastClick returns false, the click is ignored and no picker opens.
                if(Util.isFastClick()) {
                    AddressPicker picker = new AddressPicker(getActivity(), jsonData);
                    picker.setHideProvince(false);
                    // The county and fourth levels are hidden, so the user chooses only a province
                    // and a city.
                    picker.setHideCounty(true);
                    picker.setHidefourth(true);
                    picker.setSelectedItem("广东省", "深圳市");
                    picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                    picker.setCancelTextColor(Color.parseColor("#999999"));
                    picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                    picker.setTitleTextColor(Color.parseColor("#333333"));
                    picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                        @Override
                        public void onAddressPicked(Province province, City city, County county, Street street) {

                            // The label text is also request state, because loadfindWorkListPage
                            // reads tv_dq as the workCity of every request.
                            tv_dq.setText(city.getAreaName() + "");

                            // Going back to page 1 before the request makes the response replace
                            // the list instead of appending to it.
                            currentPage = 1;
                            loadfindWorkListPage(currentPage);
                        }
                    });
                    picker.show();
                }
            }
        });
        //选择筛选类型----------------------------------------
        rv_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Util.isFastClick()) {
                    // An empty token means no logged-in user. The filter screen opens only with a
                    // token; otherwise a dialog offers the login screen.
                    if (!"".equals(MyApplication.getInstance().getToken())) {
                        Intent intent2 = new Intent();
                        intent2.setClass(getContext(), TypeLabelActivity.class);
                        Bundle bu = new Bundle();
                        bu.putBoolean("isMul", true);
                        intent2.putExtras(bu);
                        // onActivityResult checks only resultCode, not this request code of 1.
                        startActivityForResult(intent2, 1);
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("温馨提示！")
                                .setMessage("你当前还未登录，是否跳转登录界面？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Util.gotoLoginActivity(getActivity());
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).create().show();
                    }
                }
            }
        });
        workAdapter = new WorkAdapter(getActivity(), dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(workAdapter);
        // onDraw fills the whole canvas under the items, and the 10-pixel bottom offset per item
        // lets that colour show as a gap between rows.
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                int color = Color.parseColor("#fff3f6f8");
                c.drawColor(color);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 10);
            }
        });

        //列表--------------------------------------------
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            public void onLoadMore() {


                // Example: with totalPage 3 and currentPage 3, currentPage becomes 4. Since 4 < 4
                // is false, the footer goes to LOADING_END. currentPage stays past totalPage, so
                // later scrolls take the same branch until a reset.
                isLoadMore = true;
                currentPage++;
                if(currentPage < totalPage + 1 )
                {
                    workAdapter.setLoadState(workAdapter.LOADING);
                    loadfindWorkListPage(currentPage);
                }else
                {
                    ToastUtil.showToast("没有更多数据");
                    workAdapter.setLoadState(workAdapter.LOADING_END);
                }
            }
        });

        // Initial load. Page 1 shows the blocking load dialog.
        currentPage = 1;
        loadfindWorkListPage(currentPage);
        refreshView.setColorSchemeColors(getActivity().getResources().getColor(R.color.YW));
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadfindWorkListPage(currentPage);
            }
        });
        // The swipe spinner starts hidden, and the load dialog shows progress for the first page
        // instead.
        refreshView.setRefreshing(false);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void loadfindWorkListPage(int currPage) {
        // Only page 1 blocks with the dialog. Later pages rely on the adapter's LOADING footer set
        // by onLoadMore.
        if (currPage == 1) {
            showLoadDialog("正在加载数据中...");
        }
        QqcsWorkHome qqcsWorkHome = new QqcsWorkHome();
        qqcsWorkHome.setCurrPage(currPage);
        qqcsWorkHome.setWorkCity(tv_dq.getText().toString());
        // Null filter fields are passed through unchanged, meaning no restriction for that
        // criterion.
        qqcsWorkHome.setEducations(xlyqList_str);
        qqcsWorkHome.setWelfares(fldyList_str);
        qqcsWorkHome.setExperienceValues(jyyqList_str);
        qqcsWorkHome.setCertificateIds(zsyqList_str);
        qqcsWorkHome.setEnterpriseSizeIds(gsgmList_str);
        qqcsWorkHome.setSalaryValue(xzdyList_str);
        DebugUtil.debug("------------------------学历要求:"+xlyqList_str);
        DebugUtil.debug("------------------------福利要求:"+fldyList_str);
        DebugUtil.debug("------------------------经验要求:"+jyyqList_str);
        DebugUtil.debug("------------------------证书要求:"+zsyqList_str);
        DebugUtil.debug("------------------------公司规模:"+gsgmList_str);
        DebugUtil.debug("------------------------薪资待遇:"+xzdyList_str);
        // currPage is captured by the listener, so each callback knows which page it answers,
        // whatever currentPage has become since.
        UserApi.getInstance().getWorkList(qqcsWorkHome, new HttpSubscriber<>(new SubscriberOnListener<WorkAll>() {

            @Override
            public void onSucceed(WorkAll workAll) {
                // A later page asked for before a refresh, city or filter went back to page 1 is
                // dropped.
                if (currPage > currentPage) {
                    // Example: page 3 is in flight when a refresh sets currentPage to 1. The page
                    // 3 response sees 3 > 1 and leaves the list, dialog and totalPage untouched.
                    return;
                }
                hideLoadDialog();
                refreshView.setRefreshing(false);
                // totalPage is refreshed on every accepted response, so filter or city changes
                // that shrink the result update the load-more limit.
                totalPage = workAll.getHomepagePositions().getPages();
                try {
                    // Records are rebuilt element by element through org.json and Gson into Work
                    // objects. A JSONException discards the whole page with only a stack trace,
                    // and the list stays as it was.
                    JSONArray jsonArray = new JSONArray(workAll.getHomepagePositions().getRecords());
                    Gson newgson = new Gson();
                    List<Work> resultList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        resultList.add(newgson.fromJson(jsonArray.getJSONObject(i).toString(), Work.class));
                    }
                    refershList(resultList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoadDialog();
                refreshView.setRefreshing(false);
                // A failed later page goes back, so the next scroll asks for it again.
                if (currPage > 1 && currPage == currentPage) {
                    // Example: page 4 fails while currentPage is 4, so currentPage drops to 3 and
                    // the next onLoadMore asks for page 4 again. A failed page 1 only shows the
                    // toast.
                    currentPage--;
                    workAdapter.setLoadState(workAdapter.LOADING_END);
                }
                ToastUtil.showToast(errorMessage);
            }
        }, getActivity()));
    }

    private void refershList(List<Work> list) {
        // Empty and null results share this branch.
        if (list == null || list.size() < 1) {

            // An empty later page keeps the items already shown and only ends the footer.
            // Otherwise the adapter gets this empty or null list, which clears earlier results.
            if (isLoadMore && currentPage > 1) {
                ToastUtil.showToast("没有更多数据");
                workAdapter.setLoadState(workAdapter.LOADING_END);
            } else {
                ToastUtil.showToast("没有数据！");
                dataList = list;
                workAdapter.setData(dataList);
                workAdapter.notifyDataSetChanged();
            }

            return;
        } else {
            if (currentPage == 1) {
                // Page 1 replaces the data. Later pages are appended inside the adapter, and
                // dataList is re-read so both refer to the adapter's list.
                dataList = list;
                workAdapter.setData(dataList);
                workAdapter.notifyDataSetChanged();
            } else {
                workAdapter.appendData(list);
                dataList = workAdapter.getData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is read as a filter result. 0, the value of Activity.RESULT_CANCELED,
        // and every other code leave the filters as they were.
        if (resultCode == 0) {
        } else {
            if(resultCode == 1)
            {
                Bundle bundle = data.getExtras();
                xlyqList_str = (List<String>) bundle.getSerializable("xlyq");
                fldyList_str = (List<String>) bundle.getSerializable("fldy");
                jyyqList_str =  (List<String>) bundle.getSerializable("jyyq");
                zsyqList_str =  (List<Integer>) bundle.getSerializable("zsyq");
                gsgmList_str =  (List<Integer>)bundle.getSerializable("gsgm");
                xzdyList_str = bundle.getString("xzdy");
                // Each empty list becomes null so the request carries no filter for it. The salary
                // string is not normalised this way.
                if(xlyqList_str.size() == 0)
                {
                    xlyqList_str = null;
                }

                if(fldyList_str.size() == 0)
                {
                    fldyList_str = null;
                }
                if(jyyqList_str.size() == 0)
                {
                    jyyqList_str = null;
                }
                if(zsyqList_str.size() == 0)
                {
                    zsyqList_str = null;
                }
                if(gsgmList_str.size() == 0)
                {
                    gsgmList_str = null;
                }
                // New filters restart paging from page 1, so the response replaces the list.
                currentPage = 1;
                loadfindWorkListPage(currentPage);
            }

        }
    }

    public void showLoadDialog(String title) {
        // The dialog is created lazily on first use and reused for every later page-1 load.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.show();
        loadDialog.setLoadMsg(title);
    }

    public void hideLoadDialog() {
        // Does nothing if no load has ever created the dialog.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
