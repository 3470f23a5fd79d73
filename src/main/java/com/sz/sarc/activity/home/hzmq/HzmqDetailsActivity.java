/*
 * Shows one company's details and its recommended positions, with the company id taken from the
 * int extra "idInt". onCreate binds the views, sets up the position list and sends one request
 * whose URL ends in that id. On success the images are loaded with Glide, the text views are
 * filled and the adapter data is replaced; on failure a toast shows the message.
 */
package com.sz.sarc.activity.home.hzmq;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.hzmq.HzmqDetailsAdapter;
import com.sz.sarc.entity.Work;
import com.sz.sarc.entity.home_hzmq.HzmqDetails;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title 合作名企详情
 */
public class HzmqDetailsActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.img_gs)
    ImageView img_gs;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.tv_gs_name)
    TextView tv_gs_name;
    @BindView(R.id.tv_gs_js)
    TextView tv_gs_js;

    /**
     * Empty until the response arrives, then replaced by the recommended positions.
     */
    private List<Work> dataList;
    private HzmqDetailsAdapter hzmqDetailsAdapter;

    /**
     * Company id read once from the intent and used as the last path segment of the request URL.
     */
    private int idInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home_hzmq_details);
        ButterKnife.bind(this);

        //设置标题
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("公司详情");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        //初始化返回按钮
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });

        // The starting intent must carry extras. If the "idInt" key is missing, getInt returns 0
        // and that 0 is sent in the URL.
        Bundle bundle = getIntent().getExtras();
        idInt = bundle.getInt("idInt");

        //adapter
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        hzmqDetailsAdapter = new HzmqDetailsAdapter(this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(hzmqDetailsAdapter);

        // The data is loaded only once per creation, unlike the list screen, which reloads in
        // onStart.
        getEnterpriseDetails();
    }

    /**
     * @Title 根据id 获取企业详情
     */
    public void getEnterpriseDetails() {
       // The URL is built by concatenation, so id 12 gives the base URL followed by
       // recruit/enterprise-info/enterpriseDetails/12.
       UserApi.getInstance().enterpriseDetails(MyApplication.getBaseURL() + "recruit/enterprise-info/enterpriseDetails/" + idInt, new HttpSubscriber<>(new SubscriberOnListener<HzmqDetails>() {
            @Override
            public void onSucceed(HzmqDetails hzmqDetails) {
                // Glide is tied to the application context rather than this activity. The
                // placeholder shows until each image loads, and the main image is scaled with
                // fitCenter.
                Glide.with(MyApplication.getContext()).load(hzmqDetails.getImages()).placeholder(R.mipmap.placeholder).fitCenter().into(img_gs);
                Glide.with(MyApplication.getContext()).load(hzmqDetails.getLogo()).placeholder(R.mipmap.placeholder).into(img_logo);
                tv_gs_name.setText(hzmqDetails.getCorporateName());
                // Industry and size are joined by four spaces; a null value appears as the text
                // "null" through string concatenation.
                tv_gs_js.setText(hzmqDetails.getIndustryName() + "    " + hzmqDetails.getEnterpriseSizeName());
                tv_address.setText(hzmqDetails.getAddress());

                tv_content.setText(hzmqDetails.getAbbreviation());

                // The adapter is given the response's list, and the empty list from onCreate is
                // dropped.
                dataList = hzmqDetails.getRecommendedPosition();
                hzmqDetailsAdapter.setData(dataList);
                hzmqDetailsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only the message is shown, and the views keep their layout contents.
                ToastUtil.showToast(msg);
            }
        }, this));
    }

}
