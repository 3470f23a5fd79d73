/*
 * Shows a header image, an area selector and a vertical list of four fixed entries, all set up in
 * onCreate. It binds the views, parses city.json from the assets into Province objects, sizes the
 * header from the screen width and builds the list. Tapping the area row opens an AddressPicker
 * over the parsed data, and a picked city's name goes both to tv_area and into the adapter.
 */
package com.sz.sarc.activity.home.mnks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.mnks.MnksAdapter;
import com.sz.sarc.entity.Home_Mnks;
import com.sz.sarc.entity.userinfo.City;
import com.sz.sarc.entity.userinfo.County;
import com.sz.sarc.entity.userinfo.Province;
import com.sz.sarc.entity.userinfo.Street;
import com.sz.sarc.picker.AddressPicker;
import com.sz.sarc.util.ConvertUtils;
import com.sz.sarc.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MnksActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rl_goBack)
    RelativeLayout rl_goBack;

    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;

    @BindView(R.id.rl_area)
    RelativeLayout rl_area;

    @BindView(R.id.tv_area)
    TextView tv_area;


    /**
     * Created near the end of onCreate; the picker listener reads it only after a tap, by which
     * time it is set.
     */
    private MnksAdapter mnksAdapter;
    /**
     * Starts null, so the entries below are built the first time onCreate runs on this instance.
     */
    private List<Home_Mnks> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_mnks);
        // Must follow setContentView, since the bindings look the ids up in the window's content,
        // and every use of the bound fields below depends on them.
        ButterKnife.bind(this);

        rl_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes only when Util.isFastClick() returns true for this click.
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });


        String jsonData = null;
        // Only filled and never reassigned, so the click listener below can capture it.
        ArrayList<Province> jsonData1 = new ArrayList<>();

        try {
            jsonData = ConvertUtils.toString(getAssets().open("city.json"));//将json数据变成字符串

        } catch (IOException e) {
            e.printStackTrace();
        }


        // fastjson turns the top-level JSON array into Province objects; this one list is reused
        // by every picker opened later.
        jsonData1.addAll(JSON.parseArray(jsonData, Province.class));


        rl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap, each over the same parsed list.
                AddressPicker picker = new AddressPicker(MnksActivity.this,jsonData1);
                picker.setHideProvince(false);
                picker.setHideCounty(true);
                // With the county and fourth levels hidden, the listener below reads only the city
                // argument.
                picker.setHidefourth(true);
                picker.setSelectedItem("广东省", "深圳市");
                picker.setTextColor(Color.parseColor("#333333"),Color.parseColor("#B5B5B6"));
                picker.setCancelTextColor(Color.parseColor("#999999"));
                picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                picker.setTitleTextColor(Color.parseColor("#333333"));
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county, Street street) {
                        tv_area.setText(city.getAreaName()+"");
                        // The same city name is passed to the adapter, keeping it in step with the
                        // label.
                        mnksAdapter.setAddress(city.getAreaName()+"");



                    }
                });
                picker.show();


            }
        });

        //设置背景图自动适配的高度
        int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The decoded resource is passed with the display width to Util.get_Image_heigth, which
        // yields the header height.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mnks_top_bg);
        RelativeLayout.LayoutParams imgLayoutParams1 = (RelativeLayout.LayoutParams) rl_top_bg.getLayoutParams();
        imgLayoutParams1.height = Util.get_Image_heigth(displayWidth, bitmap);
        rl_top_bg.setLayoutParams(imgLayoutParams1);

        //创建RecyclerView列表
        RelativeLayout.LayoutParams imgLayoutParams2 = (RelativeLayout.LayoutParams) rv_list.getLayoutParams();
        // The list starts 96 pixels above the header's bottom edge, so it overlaps the image; a
        // 600-pixel header gives a top margin of 504.
        imgLayoutParams2.topMargin = imgLayoutParams1.height - 96;
        rv_list.setLayoutParams(imgLayoutParams2);

        if (null == dataList) {
            dataList = new ArrayList<>();

            // The second and third entries share a title and image and differ only in the second
            // line of text.
            Home_Mnks home_mnks1 = new Home_Mnks();
            home_mnks1.setTitle("初级");
            home_mnks1.setIntroduce1("消防设施操作员");
            home_mnks1.setIntroduce2("");
            home_mnks1.setImgUrl(R.mipmap.mnks_primary);
            dataList.add(home_mnks1);

            Home_Mnks home_mnks2 = new Home_Mnks();
            home_mnks2.setTitle("中级");
            home_mnks2.setIntroduce1("消防设施操作员");
            home_mnks2.setIntroduce2("监控操作方向");
            home_mnks2.setImgUrl(R.mipmap.mnks_intermediate1);
            dataList.add(home_mnks2);

            Home_Mnks home_mnks3 = new Home_Mnks();
            home_mnks3.setTitle("中级");
            home_mnks3.setIntroduce1("消防设施操作员");
            home_mnks3.setIntroduce2("检测维修保养方向");
            home_mnks3.setImgUrl(R.mipmap.mnks_intermediate1);
            dataList.add(home_mnks3);

            Home_Mnks home_mnks4 = new Home_Mnks();
            home_mnks4.setTitle("高级");
            home_mnks4.setIntroduce1("消防设施操作员");
            home_mnks4.setIntroduce2("监控操作方向");
            home_mnks4.setImgUrl(R.mipmap.mnks_advanced);
            dataList.add(home_mnks4);

        }
        // Built after dataList is filled, so the adapter receives all four entries.
        mnksAdapter = new MnksAdapter(this, dataList);
        // The adapter starts with the address shown in tv_area; a later pick updates both.
        mnksAdapter.setAddress(tv_area.getText().toString());
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mnksAdapter);
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // drawColor fills the whole canvas before items are drawn, so this colour shows in
                // the gaps between them.
                c.drawColor(Color.parseColor("#FFF3F6F8"));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 20-pixel gap under every item, through which the colour filled in
                // onDraw shows.
                outRect.set(0, 0, 0, 20);
            }
        });

    }
}
