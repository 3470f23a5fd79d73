/*
 * Builds the home screen: a two-image banner carousel, an eight-entry menu grid, shortcut tiles,
 * and a paged news list with pull-to-refresh and load-more on scroll. Each search, menu and tile
 * click passes through Util.isFastClick and then enterTargetActivity, which asks for login first
 * when called with state 0. News flows from loadfindJournalismPage through the network callback
 * into refershList, which replaces the list on page 1 and appends on later pages. The scroll
 * listener, the refresh listener and both callbacks share currentPage and totalPage. The counter
 * is moved before a request, stepped back when a later page fails, and used to drop late results
 * after a refresh.
 */
package com.sz.sarc.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.home.ctjg.CtjgActivity;
import com.sz.sarc.activity.home.dlzs.DlzsActivity;
import com.sz.sarc.activity.home.gwcx.GwcxActivity;
import com.sz.sarc.activity.home.hydt.HydtActivity;
import com.sz.sarc.activity.home.hzmq.HzmqActivity;
import com.sz.sarc.activity.home.jyqz.JyqzActivity;
import com.sz.sarc.activity.home.mnks.MnksActivity;
import com.sz.sarc.activity.home.tmcx.TmcxActivity;
import com.sz.sarc.activity.home.yctk.YctkActivity;
import com.sz.sarc.activity.home.zcfg.ZcfgActivity;
import com.sz.sarc.activity.home.zhlx.ZhlxActivity;
import com.sz.sarc.activity.home.zjxx.ZjxxActivity;
import com.sz.sarc.activity.home.ztmn.ZtmnActivity;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.Hydt;
import com.sz.sarc.entity.Page;
import com.sz.sarc.entity.UMenu;
import com.sz.sarc.entity.requestParameter.QqcsJournalismHome;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;
import com.sz.sarc.view.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollPagerView;
    @BindView(R.id.rv_bkxx)
    RelativeLayout rv_bkxx;
    @BindView(R.id.rv_gwcx)
    RelativeLayout rv_gwcx;
    @BindView(R.id.rv_hydt)
    RelativeLayout rv_hydt;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.rv_zcfg)
    RelativeLayout rv_zcfg;
    @BindView(R.id.rv_hzmq)
    RelativeLayout rv_hzmq;
    @BindView(R.id.ll_search)
    RelativeLayout ll_search;


    private View view;
    private MenuAdapter menuAdapter;
    private List<UMenu> uMenuList;

    private List<Hydt> dataList;
    private NormalAdapter normalAdapter;
    private int[] imgs;
    private HomeAdapter homeAdapter;
    /**
     * Set from each successful page response. It is 0 until the first response arrives, so a
     * scroll before then finds no more pages.
     */
    private int totalPage; //咨询的总页数
    /**
     * The scroll listener raises it before requesting, the first load and refresh reset it to 1,
     * and the callbacks compare against it.
     */
    private int currentPage = 1; //当前所在页数
    /**
     * Set by the scroll listener; refershList reads it to tell an empty later page from an empty
     * first page.
     */
    private boolean isLoadMore = false;
    public LoadDialog loadDialog;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's own layout parameters from the XML
        // are not applied here.
        view = inflater.inflate(R.layout.fragment_home, null);
        // Binds the annotated fields to views in the inflated layout; they are null until this
        // runs.
        ButterKnife.bind(this, view);
        titleTextView.setText("胜安人才");

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Util.isFastClick()){
                   // State 1 opens the screen without a login check.
                   enterTargetActivity(new TmcxActivity(),1);
                }
            }
        });

        //轮播图
        normalAdapter = new NormalAdapter(new int[]{R.mipmap.banner_1, R.mipmap.banner_2});
        rollPagerView.setPlayDelay(3000);
        rollPagerView.setAnimationDurtion(500);
        rollPagerView.setAdapter(normalAdapter);
        rollPagerView.setHintView(new ColorPointHintView(getActivity(), getResources().getColor(R.color.YW), getResources().getColor(R.color.white)));

        //菜单
        if (uMenuList == null) {
            uMenuList = new ArrayList<>();
            UMenu uMenu1 = new UMenu();
            uMenu1.setName("章节学习");
            uMenu1.setImgurl(R.mipmap.home_menu_zjxx);
            uMenuList.add(uMenu1);
            UMenu uMenu2 = new UMenu();
            uMenu2.setName("综合练习");
            uMenu2.setImgurl(R.mipmap.home_menu_zhlx);
            uMenuList.add(uMenu2);
            UMenu uMenu3 = new UMenu();
            uMenu3.setName("模拟考试");
            uMenu3.setImgurl(R.mipmap.home_menu_mnks);
            uMenuList.add(uMenu3);
            UMenu uMenu4 = new UMenu();
            uMenu4.setName("错题加固");
            uMenu4.setImgurl(R.mipmap.home_menu_ctjg);
            uMenuList.add(uMenu4);
            UMenu uMenu5 = new UMenu();
            uMenu5.setName("真题模拟");
            uMenu5.setImgurl(R.mipmap.home_menu_ztmn);
            uMenuList.add(uMenu5);
            UMenu uMenu6 = new UMenu();
            uMenu6.setName("题目查询");
            uMenu6.setImgurl(R.mipmap.home_menu_tmcx);
            uMenuList.add(uMenu6);
            UMenu uMenu7 = new UMenu();
            uMenu7.setName("就业求职");
            uMenu7.setImgurl(R.mipmap.home_menu_jyqz);
            uMenuList.add(uMenu7);
            UMenu uMenu8 = new UMenu();
            uMenu8.setName("代理招生");
            uMenu8.setImgurl(R.mipmap.home_menu_dlzs);
            uMenuList.add(uMenu8);
        }
        menuAdapter = new MenuAdapter(getActivity(), uMenuList);
        rv_menu.setAdapter(menuAdapter);
        // Four columns, so the eight entries form two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rv_menu.setLayoutManager(gridLayoutManager);
        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(Util.isFastClick()){
                    // Entries are told apart by their image resource id, so each entry needs its
                    // own image and a matching case here. MnksActivity and CtjgActivity use state
                    // 0 and need login.
                    switch (uMenuList.get(position).getImgurl()) {
                        case R.mipmap.home_menu_zjxx:
                            enterTargetActivity(new ZjxxActivity(),1);
                            break;
                        case R.mipmap.home_menu_zhlx:
                            enterTargetActivity(new ZhlxActivity(),1);
                            break;
                        case R.mipmap.home_menu_mnks:
                            enterTargetActivity(new MnksActivity(),0);
                            break;
                        case R.mipmap.home_menu_ctjg:
                            enterTargetActivity(new CtjgActivity(),0);
                            break;
                        case R.mipmap.home_menu_ztmn:
                            enterTargetActivity(new ZtmnActivity(),1);
                            break;
                        case R.mipmap.home_menu_tmcx:
                            enterTargetActivity(new TmcxActivity(),1);
                            break;
                        case R.mipmap.home_menu_jyqz:
                            enterTargetActivity(new JyqzActivity(),1);
                            break;
                        case R.mipmap.home_menu_dlzs:
                            enterTargetActivity(new DlzsActivity(),1);
                            break;
                    }
                }

            }
        });

        rv_bkxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Util.isFastClick()){
                    // State 0, so YctkActivity goes through the login check.
                    enterTargetActivity(new YctkActivity(),0);
                }
            }
        });

        rv_gwcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Util.isFastClick()){
                    enterTargetActivity(new GwcxActivity(),1);
                }
            }
        });

        //列表
        if (dataList == null) dataList = new ArrayList<>();
        homeAdapter = new HomeAdapter(getContext(), dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(homeAdapter);
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Fills the whole list canvas with this color beneath the rows, so it shows
                // through the gaps added by getItemOffsets.
                c.drawColor(Color.parseColor("#FFF3F6F8"));
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10-pixel gap below each row, the footer included.
                outRect.set(0, 0, 0, 10);
            }
        });

        //上拉加载更多
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page counter moves before the range check. Example: with totalPage 3 and
                // currentPage 1, it becomes 2, and since 2 < 4 page 2 is requested. From
                // currentPage 3 it becomes 4, fails 4 < 4, and the footer shows the end text.
                isLoadMore = true;
                currentPage++;
                // Same as currentPage <= totalPage.
                if (currentPage < (totalPage + 1)) {
                    homeAdapter.setLoadState(homeAdapter.LOADING);
                    loadfindJournalismPage(currentPage);
                } else {
                    ToastUtil.showToast("没有更多数据");
                    homeAdapter.setLoadState(homeAdapter.LOADING_END);
                }
            }
        });


        rv_hydt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Util.isFastClick()){
                    enterTargetActivity(new HydtActivity(),1);
                }
            }
        });

        rv_zcfg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Util.isFastClick()){
                    enterTargetActivity(new ZcfgActivity(),1);
                }
            }
        });

        rv_hzmq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Util.isFastClick()){
                    // HzmqActivity, like YctkActivity, uses state 0 and needs login.
                    enterTargetActivity(new HzmqActivity(),0);
                }
            }
        });

        //初始加载数据
        currentPage = 1;
        loadfindJournalismPage(currentPage);

        refreshView.setColorSchemeColors(getActivity().getResources().getColor(R.color.YW));
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSucceed drop any later page still in flight, since the
                // page that was requested is now above the field.
                currentPage = 1;
                loadfindJournalismPage(currentPage);
            }
        });
        // The initial load is signalled by the load dialog, not the refresh spinner.
        refreshView.setRefreshing(false);

        return view;
    }

    //判断登录（0：需要检验是否登陆登陆、其他：不需要登录验证）
    private void enterTargetActivity(Activity activity,int state){
        switch (state){
            case 0:
                if("".equals(MyApplication.getInstance().getToken())){
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle("温馨提示！")
                            .setMessage("你当前还未登录，是否跳转登录界面？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Util.gotoLoginActivity(getActivity());
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create();
                    alertDialog.show();
                }else{
                    if(activity != null) startActivity(new Intent(getActivity(),activity.getClass()));
                }
                break;
            default:
                if(activity != null) startActivity(new Intent(getActivity(),activity.getClass()));
                break;
        }
    }

    @Override

    public void onStart() {
        super.onStart();
    }

    //加载指定页的数据
    private void loadfindJournalismPage(int currentPage) {

        // Only page 1, from the first load or a refresh, shows the dialog; later pages show the
        // footer's loading text instead.
        if (currentPage == 1) showLoadDialog("正在加载数据中...");

        // Only the page number is set on the request.
        QqcsJournalismHome request = new QqcsJournalismHome();
        request.setCurrPage(currentPage);
        // Inside the callbacks, currentPage is this method's parameter, meaning the page that was
        // requested, while HomeFragment.this.currentPage is the shared counter.
        UserApi.getInstance().getJournalismHome(request, new HttpSubscriber<Page<Hydt>>(new SubscriberOnListener<Page<Hydt>>() {
            @Override
            public void onSucceed(Page<Hydt> obj) {
                // A later page asked for before a refresh went back to page 1 is dropped.
                if (currentPage > HomeFragment.this.currentPage) return;
                // The dialog is hidden for every accepted page, even when only page 1 opened it.
                hideLoadDialog();
                refreshView.setRefreshing(false); //结束刷新
                // Updated on every success, so the load-more limit follows the latest response.
                totalPage = obj.getPages(); //获取总页数
                // refershList chooses between replacing and appending from the field currentPage,
                // not from the page that was requested.
                refershList(obj.getRecords());
            }

            @Override
            public void onError(int code, String errmsg) {
                // Both indicators are cleared whichever page failed.
                hideLoadDialog();
                refreshView.setRefreshing(false); //结束刷新
                // A failed later page goes back, so the next scroll asks for it again.
                if (currentPage > 1 && currentPage == HomeFragment.this.currentPage) {
                    // Example: page 3 fails while the counter is 3, so it drops to 2 and the next
                    // scroll requests page 3 again. A failed page 1 leaves the counter at 1.
                    HomeFragment.this.currentPage--;
                    homeAdapter.setLoadState(homeAdapter.LOADING_END);
                }
                ToastUtil.showToast(errmsg);
            }
        }, getActivity()));
    }

    //刷新列表
    private void refershList(List<Hydt> temList) {
        // An empty or null later page ends load-more. An empty page 1 (first load or refresh)
        // replaces the list, and a null list leaves just the footer.
        if (temList == null || temList.size() < 1) {
            // Example: page 1 comes back empty on a refresh, so currentPage is 1 and the list is
            // replaced, even if isLoadMore is still true.
            if (isLoadMore && currentPage > 1) {
                ToastUtil.showToast("没有更多数据");
                homeAdapter.setLoadState(homeAdapter.LOADING_END);
            } else {
                ToastUtil.showToast("没有数据！");
                dataList = temList;
                homeAdapter.setData(dataList);
                homeAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Page 1 replaces the list object outright; later pages are added into the adapter's list.
        if (currentPage == 1) {
            dataList = temList;
            homeAdapter.setData(dataList);
            homeAdapter.notifyDataSetChanged();
        } else {
            homeAdapter.appendData(temList);
            // Re-read so that dataList stays the same object the adapter holds.
            dataList = homeAdapter.getData();
        }


    }

    public void showLoadDialog(String msg) {
        // Created lazily once and reused for later loads.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    public void hideLoadDialog() {
        // Does nothing when no dialog has been created yet.
        if (loadDialog != null){
            loadDialog.dismiss();
        }
    }

    /**
     * Makes a new rounded image view for each banner page from a resource id. The page count is
     * the array length, which is two here.
     */
    private class NormalAdapter extends StaticPagerAdapter {

        private int[] imgs;

        public NormalAdapter(int[] imgs) {

            this.imgs = imgs;

        }

        @Override
        public View getView(ViewGroup container, int position) {
            RoundedImageView view = new RoundedImageView(container.getContext());
            // position runs from 0 to getCount() - 1, indexing the resource array.
            view.setImageResource(imgs[position]);
            view.setCornerRadius(10);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }
    }

}
