/*
 * Loads six sets of job-filter options over the network, shows them as labelled groups in a
 * selectable grid, and returns the user's choices to the calling screen. Each time the screen
 * starts, the requests run one after another, each success callback starting the next: company
 * size, salary, experience, certificates, benefits, then education. Only after the last one does
 * initData build the groups and setViewData hand them to the grid. On confirm, each selected label
 * is matched back to its loaded item to collect a value, id or name, and these are sent back as
 * the result before the screen closes.
 */
package com.sz.sarc.dataFilter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.entity.Filtrate;
import com.sz.sarc.entity.Filtrate_Fl;
import com.sz.sarc.entity.Filtrate_Xl;
import com.sz.sarc.entity.Filtrate_Zs;
import com.sz.sarc.httpservice.httpList.HttpResultList;
import com.sz.sarc.httpservice.httpList.HttpSubscriberList;
import com.sz.sarc.httpservice.httpList.SubscriberOnListenerList;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.sz.sarc.MyApplication;

/**
 * The six source lists are filled by the request chain and read again on confirm to turn label
 * text back into values, so they must stay in step with what the grid shows.
 */
public class TypeLabelActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    /**
     * Grid that renders typeLabelLists and reports the current selection as strings through
     * getLabelData.
     */
    @BindView(R.id.lgl_label)
    TypeLabelGridLayout lglLabel;
    @BindView(R.id.tv_reset)
    Button tvReset;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;

    /**
     * One FilterBean per group, in the order initData adds them; cleared and rebuilt on every load
     * so groups do not repeat.
     */
    private List<FilterBean> typeLabelLists;
    /**
     * Taken from the launching intent's "isMul" extra (false when absent) and passed to the grid's
     * setMulEnable.
     */
    private boolean isMul;

    //数据列表
    private List<Filtrate_Xl> xlyqList;
    private List<Filtrate> xzdyList;
    private List<Filtrate> jyyqList;
    private List<Filtrate> gsgmList;
    private List<Filtrate_Zs> zsyqList;
    private List<Filtrate_Fl> fldyList;

    //回调数据
    private List<String> xlyqList_str;//学历要求
    private List<String> xzdyList_str;//薪资待遇
    private List<String> jyyqList_str;//经验要求
    /**
     * Holds entity ids parsed to Integer rather than names, as does zsyqList_str below.
     */
    private List<Integer> gsgmList_str;//公司规模
    private List<Integer> zsyqList_str;//证书要求
    private List<String> fldyList_str;//福利待遇

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_label);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("筛选");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only runs when Util.isFastClick returns true.
                if(Util.isFastClick()){
                    finish();
                }
            }
        });

        // Each list is created only if still null, so the onStart chain and the confirm handler
        // never see a null list.
        if(typeLabelLists==null){
            typeLabelLists=new ArrayList<>();
        }
        if(xlyqList==null){
            xlyqList=new ArrayList<>();
        }
        if(xzdyList==null){
            xzdyList=new ArrayList<>();
        }
        if(jyyqList==null){
            jyyqList=new ArrayList<>();
        }
        if(gsgmList==null){
            gsgmList=new ArrayList<>();
        }
        if(zsyqList==null){
            zsyqList=new ArrayList<>();
        }
        if(fldyList==null){
            fldyList=new ArrayList<>();
        }

        if(xlyqList_str==null){
            xlyqList_str=new ArrayList<>();
        }
        if(xzdyList_str==null){
            xzdyList_str=new ArrayList<>();
        }
        if(jyyqList_str==null){
            jyyqList_str=new ArrayList<>();
        }
        if(gsgmList_str==null){
            gsgmList_str=new ArrayList<>();
        }
        if(zsyqList_str==null){
            zsyqList_str=new ArrayList<>();
        }
        if(fldyList_str==null){
            fldyList_str=new ArrayList<>();
        }

        Intent intent_mul = getIntent();
        isMul = intent_mul.getBooleanExtra("isMul", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads all groups from the first
        // request.
        loadfindByTypeData(1);
    }

    /**
     * Handles types 1 to 3 of the range endpoint: 1 fills gsgmList, 2 xzdyList, 3 jyyqList; any
     * other type stores nothing but still moves on.
     */
    private void loadfindByTypeData(final int type){
        String url= MyApplication.getBaseURL() + "recruit/range/findByType/"+type;
        UserApi.getInstance().findByType(url, new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<Filtrate>>() {
            @Override
            public void onSucceed(HttpResultList<Filtrate> data) {
                Gson gson=new Gson();
                if(type==1){
                    gsgmList.clear();
                    for(int a=0;a<data.getEntry().size();a++){
                        // Serialising each entry and parsing it again as Filtrate gives the list
                        // typed objects whatever type the elements of getEntry came back as.
                        Filtrate filtrate=gson.fromJson(gson.toJson(data.getEntry().get(a)),Filtrate.class);
                        gsgmList.add(filtrate);
                    }
                }else if(type==2){
                    xzdyList.clear();
                    for(int a=0;a<data.getEntry().size();a++){
                        Filtrate filtrate=gson.fromJson(gson.toJson(data.getEntry().get(a)),Filtrate.class);
                        xzdyList.add(filtrate);
                    }
                }else if(type==3){
                    jyyqList.clear();
                    for(int a=0;a<data.getEntry().size();a++){
                        Filtrate filtrate=gson.fromJson(gson.toJson(data.getEntry().get(a)),Filtrate.class);
                        jyyqList.add(filtrate);
                    }
                }

                // Walks types 1, 2, 3 in turn; e.g. after type 3 the condition fails and the
                // certificate request starts. A failed request only shows a toast, so the later
                // requests and the grid update never run.
                if(type<3){
                    loadfindByTypeData(type+1);
                }else {
                    loadfindByTypeZSData(2);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        },this));
    }

    /**
     * Called with type 2 from the range chain; fills zsyqList from the certificate endpoint and
     * then requests benefits.
     */
    private void loadfindByTypeZSData(int type){
        String url= MyApplication.getBaseURL() + "recruit/certificate/findByType/"+type;
        UserApi.getInstance().findByTypeZS(url, new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<Filtrate_Zs>>() {
            @Override
            public void onSucceed(HttpResultList<Filtrate_Zs> data) {
                Gson gson=new Gson();
                zsyqList.clear();
                for(int a=0;a<data.getEntry().size();a++){
                    Filtrate_Zs filtrate=gson.fromJson(gson.toJson(data.getEntry().get(a)),Filtrate_Zs.class);
                    zsyqList.add(filtrate);
                }
                // The next request starts only after zsyqList is filled, which keeps the chain
                // strictly ordered.
                loadfindAllFLData();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        },this));
    }
    /**
     * Fills fldyList with every benefit entry and then requests education levels.
     */
    private void loadfindAllFLData(){
        UserApi.getInstance().findAllFL(new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<Filtrate_Fl>>() {
            @Override
            public void onSucceed(HttpResultList<Filtrate_Fl> data) {
                Gson gson=new Gson();
                fldyList.clear();
                for(int a=0;a<data.getEntry().size();a++){
                    Filtrate_Fl filtrate=gson.fromJson(gson.toJson(data.getEntry().get(a)),Filtrate_Fl.class);
                    fldyList.add(filtrate);
                }
                loadfindByTypeXLData(2);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        },this));
    }
    /**
     * Last link in the chain: fills xlyqList from the dictionaries endpoint with type 2, then
     * builds and shows the grid.
     */
    private void loadfindByTypeXLData(int type){
        String url= MyApplication.getBaseURL() + "recruit/dictionaries/findByType/"+type;
        UserApi.getInstance().findByTypeXL(url, new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<Filtrate_Xl>>() {
            @Override
            public void onSucceed(HttpResultList<Filtrate_Xl> data) {
                Gson gson=new Gson();
                xlyqList.clear();
                for(int a=0;a<data.getEntry().size();a++){
                    Filtrate_Xl filtrate=gson.fromJson(gson.toJson(data.getEntry().get(a)),Filtrate_Xl.class);
                    xlyqList.add(filtrate);
                }
                // Runs only here, after all six lists are loaded, so every group is built from the
                // current data.
                initData();
                setViewData();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        },this));
    }

    //初始化数据
    private void initData(){
        //每次重新加载时先清空旧的分组，避免重复
        typeLabelLists.clear();

        //学历要求
        List<FilterBean.TableMode> xlyqLists=new ArrayList<>();
        for(int a=0;a<xlyqList.size();a++){
            Filtrate_Xl filtrate=xlyqList.get(a);
            FilterBean.TableMode tableMode=new FilterBean.TableMode(filtrate.getDictionariesName());
            xlyqLists.add(tableMode);
        }
        // Each group is made from its title, a TableMode with empty text, and one TableMode per
        // loaded item, e.g. three education levels give three labels.
        typeLabelLists.add(new FilterBean("学历要求", new FilterBean.TableMode(""), xlyqLists));


        //薪资待遇
        List<FilterBean.TableMode> xzdyLists=new ArrayList<>();
        for(int a=0;a<xzdyList.size();a++){
            Filtrate filtrate=xzdyList.get(a);
            FilterBean.TableMode tableMode=new FilterBean.TableMode(filtrate.getRangeName());
            xzdyLists.add(tableMode);
        }
        typeLabelLists.add(new FilterBean("薪资待遇", new FilterBean.TableMode(""), xzdyLists));


        //经验要求
        List<FilterBean.TableMode> jyyqLists=new ArrayList<>();
        for(int a=0;a<jyyqList.size();a++){
            Filtrate filtrate=jyyqList.get(a);
            FilterBean.TableMode tableMode=new FilterBean.TableMode(filtrate.getRangeName());
            jyyqLists.add(tableMode);
        }
        typeLabelLists.add(new FilterBean("经验要求", new FilterBean.TableMode(""), jyyqLists));


        //公司规模
        List<FilterBean.TableMode> gsgmLists=new ArrayList<>();
        for(int a=0;a<gsgmList.size();a++) {
            Filtrate filtrate=gsgmList.get(a);
            FilterBean.TableMode tableMode=new FilterBean.TableMode(filtrate.getRangeName());
            gsgmLists.add(tableMode);
        }
        typeLabelLists.add(new FilterBean("公司规模", new FilterBean.TableMode(""), gsgmLists));


        //证书要求
        List<FilterBean.TableMode> zsyqLists = new ArrayList<>();
        for(int a=0;a<zsyqList.size();a++) {
            Filtrate_Zs filtrate=zsyqList.get(a);
            FilterBean.TableMode tableMode = new FilterBean.TableMode(filtrate.getName());
            zsyqLists.add(tableMode);

        }
        typeLabelLists.add(new FilterBean("证书要求", new FilterBean.TableMode(""), zsyqLists));

        //福利待遇
        List<FilterBean.TableMode> flLists=new ArrayList<>();
        for(int a=0;a<fldyList.size();a++){
            Filtrate_Fl filtrate_fl = fldyList.get(a);
            // The benefit label is the entity's getAnme value; on confirm the stripped label text
            // itself is returned for this group.
            FilterBean.TableMode tableMode=new FilterBean.TableMode(filtrate_fl.getAnme());
            flLists.add(tableMode);
        }
        typeLabelLists.add(new FilterBean("福利待遇", new FilterBean.TableMode(""), flLists));
    }

    private void setViewData() {
        if (isMul) {
            lglLabel.setMulEnable(true);
        } else {
            lglLabel.setMulEnable(false);
        }
        // Labels are laid out three per row with the flow_popup background; setGridData comes last
        // so it draws with these settings.
        lglLabel.setColumnCount(3);
        lglLabel.setLabelBg(R.drawable.flow_popup);
        lglLabel.setGridData(typeLabelLists);
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset://重置
                // Clears the grid's selection; the source lists and loaded groups stay as they
                // are.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lglLabel.resetData();
                    }
                });

                break;
            case R.id.tv_confirm://确定
                DebugUtil.debug(""+lglLabel.getLabelData());
                // Each selected label is treated as "group-item": the group is found by its title,
                // then the "title-" prefix is removed and the rest trimmed. E.g. "经验要求-3年" becomes
                // "3年" and is compared with each experience item's range name.
                for(int a=0;a<lglLabel.getLabelData().size();a++){
                    if(lglLabel.getLabelData().get(a).indexOf("薪资待遇")!=-1){
                        for(int b=0;b<xzdyList.size();b++){
                            Filtrate filtrate=xzdyList.get(b);
                            // Salary and experience return the matched item's getValue, not its
                            // displayed name.
                            if(lglLabel.getLabelData().get(a).replace("薪资待遇-","").trim().equals(filtrate.getRangeName())){
                                xzdyList_str.add(filtrate.getValue());
                            }
                        }
                    }
                    if(lglLabel.getLabelData().get(a).indexOf("经验要求")!=-1){
                        for(int b=0;b<jyyqList.size();b++){
                            Filtrate filtrate=jyyqList.get(b);
                            if(lglLabel.getLabelData().get(a).replace("经验要求-","").trim().equals(filtrate.getRangeName())){
                                jyyqList_str.add(filtrate.getValue());
                            }
                        }
                    }
                    if(lglLabel.getLabelData().get(a).indexOf("公司规模")!=-1){
                        for(int b=0;b<gsgmList.size();b++){
                            Filtrate filtrate=gsgmList.get(b);
                            if(lglLabel.getLabelData().get(a).replace("公司规模-","").trim().equals(filtrate.getRangeName())){
                                // Company size and certificates return the matched item's id
                                // parsed to an Integer.
                                gsgmList_str.add(Integer.valueOf(filtrate.getId()));
                            }
                        }
                    }
                    if(lglLabel.getLabelData().get(a).indexOf("证书要求")!=-1){
                        for(int b=0;b<zsyqList.size();b++){
                            Filtrate_Zs filtrate=zsyqList.get(b);
                            if(lglLabel.getLabelData().get(a).replace("证书要求-","").trim().equals(filtrate.getName())){
                                zsyqList_str.add(Integer.valueOf(filtrate.getId()));
                            }
                        }
                    }
                    if(lglLabel.getLabelData().get(a).indexOf("福利待遇")!=-1){
                        // Benefits and education need no lookup: the stripped label text is
                        // returned as is.
                        fldyList_str.add(lglLabel.getLabelData().get(a).replace("福利待遇-","").trim());
                    }
                    if(lglLabel.getLabelData().get(a).indexOf("学历要求")!=-1){
                        xlyqList_str.add(lglLabel.getLabelData().get(a).replace("学历要求-","").trim());
                    }
                }

                // Result keys: xlyq, fldy, jyyq, zsyq and gsgm carry the lists as Serializable,
                // while xzdy carries the salary values joined into one string by
                // Util.listToString.
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("xlyq",(Serializable)xlyqList_str);
                bundle.putSerializable("fldy",(Serializable)fldyList_str);
                bundle.putSerializable("jyyq",(Serializable)jyyqList_str);
                bundle.putSerializable("zsyq",(Serializable)zsyqList_str);
                bundle.putSerializable("gsgm",(Serializable)gsgmList_str);
                bundle.putString("xzdy",Util.listToString(xzdyList_str));
                intent.putExtras(bundle);
                // Result code 1 signals the caller that filter data is attached.
                setResult(1,intent);
                finish();
                break;
        }
    }
}
