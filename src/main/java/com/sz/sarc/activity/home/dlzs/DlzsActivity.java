/*
 * Shows a paged list of schools, filtered by a city and an education level, under a one-image
 * banner carousel. onCreate wires the views. Every filter change resets currentPage to 1 and calls
 * getSchoolList: a picked city, one of three level tabs, or pull-to-refresh. Scrolling near the
 * end asks for the next page instead. getSchoolList sends the page, a page size of 10,
 * educationStr and cityStr to the server, and its success callback passes the records to
 * refershList, which replaces the list for page 1 and appends for later pages. currentPage,
 * totalPage and isLoadMore are shared by the scroll listener, the request callbacks and
 * refershList.
 */
package com.sz.sarc.activity.home.dlzs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.dlzs.DlzsAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.Dlzs;
import com.sz.sarc.entity.DlzsSublevel;
import com.sz.sarc.entity.userinfo.City;
import com.sz.sarc.entity.userinfo.County;
import com.sz.sarc.entity.userinfo.Province;
import com.sz.sarc.entity.userinfo.Street;
import com.sz.sarc.httpservice.httpentity.HttpResultData;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.picker.AddressPicker;
import com.sz.sarc.util.ConvertUtils;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;
import com.sz.sarc.view.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DlzsActivity extends BaseActivity {
	@BindView(R.id.rv_list)
	RecyclerView rv_list;

	@BindView(R.id.rl)
	RelativeLayout rl;

	@BindView(R.id.titleTextView)
	TextView titleTextView;

	@BindView(R.id.goBack)
	RelativeLayout goBack;

	@BindView(R.id.rl_area)
	RelativeLayout rl_area;

	@BindView(R.id.tv_area)
	TextView tv_area;

	@BindView(R.id.ll_search)
	RelativeLayout ll_search;

	@BindView(R.id.refreshView)
	SwipeRefreshLayout refreshView;

	@BindView(R.id.roll_view_pager)
	RollPagerView rollPagerView;

	@BindView(R.id.tv_college)
	TextView tv_college;

	@BindView(R.id.tv_secondary)
	TextView tv_secondary;

	@BindView(R.id.tv_bachelor)
	TextView tv_bachelor;

	private DlzsAdapter dlzsAdapter;
	public LoadDialog loadDialog;
	private NormalAdapter normalAdapter;
	private int currentPage = 1;//当前页面，从1开始
	private int totalPage;//总页数
	/**
	 * Set to true on the first scroll-triggered load and never set back here; refershList uses it
	 * to choose "no more data" over "no data" for an empty page.
	 */
	private boolean isLoadMore = false;
	/**
	 * The list the adapter shows: replaced outright for page 1, and re-read from the adapter after
	 * an append.
	 */
	private List<DlzsSublevel> dataList;
	/**
	 * Filter values sent with every request; these defaults serve the first load before any city
	 * or tab is picked.
	 */
	private String cityStr = "深圳市";
	private String educationStr = "大专";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_dlzs);
		ButterKnife.bind(this);
		rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
		titleTextView.setText("代理招生");
		titleTextView.setTextColor(Color.parseColor("#FF000000"));
		goBack.setVisibility(View.VISIBLE);
		goBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// finish() runs only when Util.isFastClick() returns true; the same gate guards
				// the area and search taps.
				if (Util.isFastClick()) {
					finish();
				}
			}
		});

		// city.json is read from assets once, and the parsed provinces are reused every time the
		// picker opens.
		final ArrayList<Province> jsonData = new ArrayList<>();
		String json = null;
		try {
			InputStream inputStream = getAssets().open("city.json");
			json = ConvertUtils.toString(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		jsonData.addAll(JSON.parseArray(json, Province.class));

		rl_area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Util.isFastClick()) {
					// A new picker is built on each tap, showing province and city only, and it
					// always preselects the same province and city rather than the last pick.
					AddressPicker picker = new AddressPicker(DlzsActivity.this, jsonData);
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
						public void onAddressPicked(Province province, City city, County county, Street street) {
							tv_area.setText(city.getAreaName() + "");
							// cityStr is read back from tv_area and trimmed, so the filter is
							// whatever the label now shows.
							cityStr = tv_area.getText().toString().trim();
							currentPage = 1;
							getSchoolList(currentPage);
						}
					});
					picker.show();
				}
			}
		});

		ll_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Util.isFastClick()) {
					ToastUtil.showToast("当前功能还未开放");
				}
			}
		});

		if (dataList == null) {
			dataList = new ArrayList<>();
		}

		// The adapter is handed the same list instance held in dataList.
		dlzsAdapter = new DlzsAdapter(this, dataList);
		rv_list.setLayoutManager(new LinearLayoutManager(this));
		rv_list.setAdapter(dlzsAdapter);

		rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.onDraw(c, parent, state);
				// Fills the whole list canvas before the rows draw, so this colour shows only in
				// the gaps that getItemOffsets leaves.
				c.drawColor(Color.parseColor("#FFF3F6F8"));
			}

			@Override
			public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.onDrawOver(c, parent, state);
			}

			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				// Adds a 10-pixel gap below every row.
				outRect.set(0, 0, 0, 10);
			}
		});

		rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
			@Override
			public void onLoadMore() {
				isLoadMore = true;
				currentPage++;
				// With totalPage = 3 and currentPage at 3, the increment gives 4, and 4 < 4 is
				// false, so the end message shows instead of a request.
				if (currentPage < totalPage + 1) {
					dlzsAdapter.setLoadState(dlzsAdapter.LOADING);
					getSchoolList(currentPage);
				} else {
					ToastUtil.showToast("没有更多数据");
					dlzsAdapter.setLoadState(dlzsAdapter.LOADING_END);
				}
			}
		});

		// First load, with the default city and level.
		currentPage = 1;
		getSchoolList(currentPage);

		refreshView.setColorSchemeColors(getResources().getColor(R.color.YW));
		refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				currentPage = 1;
				getSchoolList(currentPage);
			}
		});
		refreshView.setRefreshing(false);

		//======轮播==========
		int[] images = {R.mipmap.banner};
		normalAdapter = new NormalAdapter(images);
		// Slides advance every 3000 ms and each transition animates for 500 ms.
		rollPagerView.setPlayDelay(3000);
		rollPagerView.setAnimationDurtion(500);
		rollPagerView.setAdapter(normalAdapter);
		rollPagerView.setHintView(new ColorPointHintView(this, getResources().getColor(R.color.YW), getResources().getColor(R.color.white)));

		tv_college.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each tab sets its level, highlights itself, resets the other two tabs'
				// background and text colour, and reloads from page 1.
				educationStr = "大专";
				tv_college.setBackgroundResource(R.drawable.tv_dlzs_bg);
				tv_secondary.setBackgroundResource(R.drawable.tv_bg);
				tv_bachelor.setBackgroundResource(R.drawable.tv_bg);
				tv_college.setTextColor(getResources().getColor(R.color.white));
				tv_secondary.setTextColor(getResources().getColor(R.color.black));
				tv_bachelor.setTextColor(getResources().getColor(R.color.black));
				currentPage = 1;
				getSchoolList(currentPage);
			}
		});
		tv_secondary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				educationStr = "中专";
				tv_secondary.setBackgroundResource(R.drawable.tv_dlzs_bg);
				tv_college.setBackgroundResource(R.drawable.tv_bg);
				tv_bachelor.setBackgroundResource(R.drawable.tv_bg);
				tv_secondary.setTextColor(getResources().getColor(R.color.white));
				tv_college.setTextColor(getResources().getColor(R.color.black));
				tv_bachelor.setTextColor(getResources().getColor(R.color.black));
				currentPage = 1;
				getSchoolList(currentPage);
			}
		});

		tv_bachelor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				educationStr = "本科";
				tv_bachelor.setBackgroundResource(R.drawable.tv_dlzs_bg);
				tv_college.setBackgroundResource(R.drawable.tv_bg);
				tv_secondary.setBackgroundResource(R.drawable.tv_bg);
				tv_bachelor.setTextColor(getResources().getColor(R.color.white));
				tv_college.setTextColor(getResources().getColor(R.color.black));
				tv_secondary.setTextColor(getResources().getColor(R.color.black));
				currentPage = 1;
				getSchoolList(currentPage);
			}
		});
	}

	private class NormalAdapter extends StaticPagerAdapter {

		private int[] imgs;

		public NormalAdapter(int[] imgs) {
			this.imgs = imgs;
		}

		@Override
		public View getView(ViewGroup container, int position) {
			// A new rounded, stretched image view is built for each position and fills the pager.
			RoundedImageView view = new RoundedImageView(container.getContext());
			view.setImageResource(imgs[position]);
			view.setCornerRadius(10);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return view;
		}

		@Override
		public int getCount() {
			return imgs.length;
		}
	}

	public void getSchoolList(int index) {
		// The blocking dialog is shown only for page 1; later pages rely on the adapter's loading
		// state.
		if (index == 1) showLoadDialog("正在加载数据中...");
		// The application flag is set to 2 for this request and put back to 0 in both callbacks.
		MyApplication.setIsToken(2);
		// The page number and the page size "10" are sent as strings.
		UserApi.getInstance().getSchoolList(MyApplication.getBaseURL() + "school/applet/page", String.valueOf(index), "10", educationStr, cityStr,
				new HttpSubscriber<>(new SubscriberOnListener<HttpResultData>() {
					@Override
					public void onSucceed(HttpResultData data) {
						hideLoadDialog();
						refreshView.setRefreshing(false);
						MyApplication.setIsToken(0);
						// A later page asked for before a filter change went back to page 1 is
						// dropped.
						if (index > currentPage) {
							return;
						}
						Gson gson = new Gson();
						// The generic payload is turned into a typed Dlzs by serialising it to
						// JSON and parsing that JSON again.
						Dlzs schoolList = gson.fromJson(gson.toJson(data.getData()), Dlzs.class);
						// The server's page count is kept for onLoadMore's bound check.
						totalPage = schoolList.getSchoolList().getPages();
						refershList(schoolList.getSchoolList().getRecords());
					}

					@Override
					public void onError(int code, String msg) {
						MyApplication.setIsToken(0);
						hideLoadDialog();
						refreshView.setRefreshing(false);
						// A failed later page goes back, so the next scroll asks for it again.
						if (index > 1 && index == currentPage) {
							currentPage--;
							dlzsAdapter.setLoadState(dlzsAdapter.LOADING_END);
						}
						ToastUtil.showToast(msg);
					}
				}, this));
	}


	//加载数据到列表中
	private void refershList(List<DlzsSublevel> lineslist) {
		if (lineslist != null && lineslist.size() >= 1) {
			// This branch keys on currentPage rather than the requested index, which is why
			// onSucceed drops results for pages beyond currentPage.
			if (currentPage == 1) {
				dataList = lineslist;
				dlzsAdapter.setData(dataList);
				dlzsAdapter.notifyDataSetChanged();
			} else {
				dlzsAdapter.appendData(lineslist);
				dataList = dlzsAdapter.getData();
			}
		} else {
			// An empty page reached by scrolling only marks the list as ended and keeps the rows
			// already shown.
			if (isLoadMore && currentPage > 1) {
				ToastUtil.showToast("没有更多数据");
				dlzsAdapter.setLoadState(dlzsAdapter.LOADING_END);
			} else {
				ToastUtil.showToast("没有数据！");
				// An empty page 1 replaces the shown rows with what the server returned, clearing
				// the list.
				dataList = lineslist;
				dlzsAdapter.setData(dataList);
				dlzsAdapter.notifyDataSetChanged();
			}
		}
	}

	public void showLoadDialog(String s) {
		// The dialog is created on first use and reused afterwards.
		if (loadDialog == null) {
			loadDialog = new LoadDialog(this);
		}
		loadDialog.show();
		loadDialog.setLoadMsg(s);
	}

	public void hideLoadDialog() {
		// Does nothing if no dialog was ever created, as when only later pages have been
		// requested.
		if (loadDialog != null) {
			loadDialog.dismiss();
		}
	}
}
