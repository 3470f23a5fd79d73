/*
 * Builds the profile screen: a header showing the avatar, name and level or a login button, two
 * four-column grids of counters read from the user that MyApplication holds, and a four-column
 * menu grid. createView fills the three lists once and attaches the adapters and click handlers.
 * onStart then either resets every counter to "-" when the token is empty or fetches the user;
 * success and failure both end in initData, which redraws from U(). initData also starts
 * findResumeAndRecommenAll, whose reply decides where the letter and resume menu items lead.
 */
package com.sz.sarc.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.my.MyFileActivity;
import com.sz.sarc.activity.my.PerfectJlActivity;
import com.sz.sarc.activity.my.PerfectZjxActivity;
import com.sz.sarc.activity.my.SmrzActivity;
import com.sz.sarc.activity.my.set.UserNumberSetActivity;
import com.sz.sarc.activity.my.userinfo.UserInfoActivity;
import com.sz.sarc.entity.MyTitle;
import com.sz.sarc.entity.UMenu;
import com.sz.sarc.entity.userinfo.ResumesAndRecommen;
import com.sz.sarc.entity.userinfo.UserInfo;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {

    @BindView(R.id.rv1_title)
    RecyclerView rv1_title;//功能中心
    @BindView(R.id.rv2_title)
    RecyclerView rv2_title;//招聘中心
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;//菜单按钮
    @BindView(R.id.img_head)
    RoundedImageView img_head;//头像
    @BindView(R.id.tv_userName)
    TextView tv_userName;//用户名
    @BindView(R.id.tv_userLevel)
    TextView tv_userLevel;//用户级别
    @BindView(R.id.tv_login)
    TextView tv_login;//登录按钮

    private Context context;
    private View view;

    private MyAdapter myAdapter1;
    private MyAdapter myAdapter2;
    private MenuAdapter menuAdapter;
    /**
     * Four study counters in fixed order (questions studied, wrong-answer book, real exam tests,
     * mock exams); initData rewrites them by index 0 to 3, so this order must stay in step with
     * it.
     */
    private List<MyTitle> dataList1;
    /**
     * Four recruitment counters in fixed order (resumes sent, self-recommendations, resume
     * downloads, interview invitations); the index branches in initData assume this order.
     */
    private List<MyTitle> dataList2;
    /**
     * Menu entries whose positions 0 to 3 are what the menu click handler switches on, so
     * reordering them changes which screen each icon opens.
     */
    private List<UMenu> dataList;
    /**
     * Set by findResumeAndRecommenAll after a successful user load, and cleared when the user is
     * logged out or fails to load. While it is null, the letter and resume menu items open the
     * "complete" screens instead of MyFileActivity.
     */
    private ResumesAndRecommen resumesAndRecommen;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, null);
        // Binding must happen before any view field is touched; the listeners below and onStart
        // both dereference these fields without null checks.
        ButterKnife.bind(this, view);

        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is acted on only when Util.isFastClick() returns true; the same guard
                // wraps every navigation tap in this class.
                if (Util.isFastClick()){
                    enterTargetActivity(new UserInfoActivity());
                }
            }
        });

        // The lists are built only on the first view creation; when the view is recreated, the
        // existing lists are reused with whatever counts initData last wrote, and only the
        // adapters are rebuilt.
        if (dataList1 == null) {
            dataList1 = new ArrayList<>();
            MyTitle myTitle1 = new MyTitle();
            // Each study tile shows "-" unless both U() and its subject-user record exist; a total
            // of 12, for example, becomes the text "12" through string concatenation.
            if (MyApplication.getInstance().U() != null) {
                if (MyApplication.getInstance().U().getSubjectUser() != null) {
                    myTitle1.setNum(MyApplication.getInstance().U().getSubjectUser().getTotalNum() + "");
                } else {
                    myTitle1.setNum("-");
                }
            } else {
                myTitle1.setNum("-");
            }
            myTitle1.setTitle("学习题目");
            dataList1.add(myTitle1);
            MyTitle myTitle2 = new MyTitle();
            if (MyApplication.getInstance().U() != null) {
                if (MyApplication.getInstance().U().getSubjectUser() != null) {
                    myTitle2.setNum(MyApplication.getInstance().U().getSubjectUser().getWrongNum() + "");

                } else {
                    myTitle2.setNum("-");
                }
            } else {
                myTitle2.setNum("-");
            }
            myTitle2.setTitle("错题本");
            dataList1.add(myTitle2);
            MyTitle myTitle3 = new MyTitle();
            if (MyApplication.getInstance().U() != null) {
                if (MyApplication.getInstance().U().getSubjectUser() != null) {
                    myTitle3.setNum(MyApplication.getInstance().U().getSubjectUser().getTrueAnswerCount() + "");
                } else {
                    myTitle3.setNum("-");
                }
            } else {
                myTitle3.setNum("-");
            }
            myTitle3.setTitle("真题测试");
            dataList1.add(myTitle3);
            MyTitle myTitle4 = new MyTitle();
            if (MyApplication.getInstance().U() != null) {
                if (MyApplication.getInstance().U().getSubjectUser() != null) {
                    myTitle4.setNum(MyApplication.getInstance().U().getSubjectUser().getAnswerCount() + "");
                } else {
                    myTitle4.setNum("-");
                }
            } else {
                myTitle4.setNum("-");
            }
            myTitle4.setTitle("模拟考试");
            dataList1.add(myTitle4);
        }

        // A new adapter is made on every view creation because the RecyclerView is new. It shares
        // dataList1, so later in-place edits to the list reach it.
        myAdapter1 = new MyAdapter(getActivity(), dataList1);
        rv1_title.setAdapter(myAdapter1);

        // Four columns for four tiles puts each grid in a single row.
        GridLayoutManager mGridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        rv1_title.setLayoutManager(mGridLayoutManager1);

        myAdapter1.setOnItemClickListener(new MyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Util.isFastClick();
            }
        });


        // Recruitment counts come straight from U() and need no subject-user record, so each tile
        // has a single null check.
        if (dataList2 == null) {
            dataList2 = new ArrayList<>();
            MyTitle myTitle1 = new MyTitle();
            if (MyApplication.getInstance().U() != null) {
                myTitle1.setNum(MyApplication.getInstance().U().getThrowResumeCount() + "");
            } else {
                myTitle1.setNum("-");
            }
            myTitle1.setTitle("已投递简历");
            dataList2.add(myTitle1);
            MyTitle myTitle2 = new MyTitle();
            if (MyApplication.getInstance().U() != null) {
                myTitle2.setNum(MyApplication.getInstance().U().getRecommenCount() + "");
            } else {
                myTitle2.setNum("-");
            }
            myTitle2.setTitle("已自荐");
            dataList2.add(myTitle2);
            MyTitle myTitle3 = new MyTitle();
            if (MyApplication.getInstance().U() != null) {
                myTitle3.setNum(MyApplication.getInstance().U().getDownloadCount() + "");
            } else {
                myTitle3.setNum("-");
            }
            myTitle3.setTitle("简历被下载");
            dataList2.add(myTitle3);
            MyTitle myTitle4 = new MyTitle();
            if (MyApplication.getInstance().U() != null) {
                myTitle4.setNum(MyApplication.getInstance().U().getInvitationCount() + "");
            } else {
                myTitle4.setNum("-");
            }
            myTitle4.setTitle("面试邀约");
            dataList2.add(myTitle4);
        }

        myAdapter2 = new MyAdapter(getActivity(), dataList2);
        rv2_title.setAdapter(myAdapter2);

        GridLayoutManager mGridLayoutManager2 = new GridLayoutManager(getActivity(), 4);
        rv2_title.setLayoutManager(mGridLayoutManager2);

        myAdapter2.setOnItemClickListener(new MyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        // Menu labels and icons are fixed; unlike the counter lists, nothing changes them after
        // this.
        if (dataList == null) {
            dataList = new ArrayList<>();
            UMenu uMenu1 = new UMenu();
            uMenu1.setName("实名认证");
            uMenu1.setImgurl(R.mipmap.my_menu_smrz);
            dataList.add(uMenu1);
            UMenu uMenu2 = new UMenu();
            uMenu2.setName("完善自荐信");
            uMenu2.setImgurl(R.mipmap.my_menu_wszjx);
            dataList.add(uMenu2);
            UMenu uMenu3 = new UMenu();
            uMenu3.setName("完善简历");
            uMenu3.setImgurl(R.mipmap.my_menu_wsjl);
            dataList.add(uMenu3);
            UMenu uMenu4 = new UMenu();
            uMenu4.setName("账号设置");
            uMenu4.setImgurl(R.mipmap.my_menu_zhsz);
            dataList.add(uMenu4);
        }


        menuAdapter = new MenuAdapter(getActivity(), dataList);
        rv_menu.setAdapter(menuAdapter);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rv_menu.setLayoutManager(mGridLayoutManager);

        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Positions follow dataList: 0 is identity verification, 1 the self-recommendation
                // letter, 2 the resume, and anything else account settings.
                if (position == 0) {//实名认证
                    if (Util.isFastClick()){
                        enterTargetActivity(new SmrzActivity());
                    }
                } else if (position == 1) {//完善自荐信
                    if (Util.isFastClick()){
                        // Same login test as enterTargetActivity, written out here because the
                        // destination depends on resumesAndRecommen. A null token passes this
                        // check ("".equals(null) is false) and is left to the U() test.
                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (MyApplication.getInstance().U() != null) {
                                // resumesAndRecommen stays null until findResumeAndRecommenAll
                                // replies, so a tap in that window opens PerfectZjxActivity even
                                // if a letter exists.
                                if (resumesAndRecommen != null && resumesAndRecommen.getRecommen() != null) {//有自荐信
                                    Intent intent = new Intent(getActivity(), MyFileActivity.class);
                                    // putExtra with an object compiles only if ResumesAndRecommen
                                    // is Serializable or Parcelable.
                                    intent.putExtra("resumesAndRecommen", resumesAndRecommen);
                                    startActivity(intent);
                                } else {//无自荐信
                                    enterTargetActivity(new PerfectZjxActivity());
                                }
                                // Returning here skips the dialog below, which is reached only
                                // when the token is empty or no user is loaded.
                                return;
                            }
                        }
                        new android.app.AlertDialog.Builder(getActivity())
                                .setTitle("温馨提示！")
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
                                })
                                .create()
                                .show();
                    }

                } else if (position == 2) {//完善简历
                    if (Util.isFastClick()){
                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (MyApplication.getInstance().U() != null) {
                                // Same rule as position 1, but it checks the resume part instead
                                // of the letter.
                                if (resumesAndRecommen != null && resumesAndRecommen.getResumes() != null) {//有简历
                                    Intent intent = new Intent(getActivity(), MyFileActivity.class);
                                    intent.putExtra("resumesAndRecommen", resumesAndRecommen);
                                    startActivity(intent);
                                } else {//无简历
                                    enterTargetActivity(new PerfectJlActivity());
                                }
                                return;
                            }
                        }
                        new android.app.AlertDialog.Builder(getActivity())
                                .setTitle("温馨提示！")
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
                                })
                                .create()
                                .show();
                    }

                }  else {//账号设置
                    // Every position other than 0 to 2 lands here, so an extra menu entry would
                    // also open settings.
                    if (Util.isFastClick()){
                        enterTargetActivity(new UserNumberSetActivity());
                    }
                }

            }
        });

        // This button is visible only while logged out; onStart and initData toggle it.
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    Util.gotoLoginActivity(getActivity());
                }
            }
        });


        return view;
    }

    /**
     * Only the class of targetActivity is used to build the Intent; the instance passed in is
     * never started itself. A non-empty token and a loaded U() are both required. Otherwise a
     * dialog offers the login screen, and choosing no only dismisses it.
     */
    private void enterTargetActivity(Activity targetActivity){
        if (!"".equals(MyApplication.getInstance().getToken())) {
            if (MyApplication.getInstance().U() != null) {
                // With a valid login and a null target, nothing happens and no dialog appears.
                if (targetActivity == null) {
                    return;
                }
                startActivity(new Intent(getActivity(), targetActivity.getClass()));
                return;
            }
        }
        new android.app.AlertDialog.Builder(getActivity())
                .setTitle("温馨提示！")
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
                })
                .create()
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the fragment starts, so returning from login or settings fetches
        // the user again or resets the screen.
        if (!"".equals(MyApplication.getInstance().getToken())) {
            getUserInfo();
        } else {
            img_head.setImageResource(R.mipmap.fc_gstx);
            // Dropping the cached letter and resume data means they cannot outlive a logout.
            resumesAndRecommen = null;
            tv_login.setVisibility(View.VISIBLE);
            tv_userName.setVisibility(View.GONE);
            tv_userLevel.setVisibility(View.GONE);

            // The list is cleared and refilled with "-" entries rather than updated in place; this
            // relies on createView having created dataList1 before onStart.
            dataList1.clear();

            MyTitle myTitle1 = new MyTitle();
            myTitle1.setNum("-");
            myTitle1.setTitle("学习题目");
            dataList1.add(myTitle1);
            MyTitle myTitle2 = new MyTitle();
            myTitle2.setNum("-");
            myTitle2.setTitle("错题本");
            dataList1.add(myTitle2);
            MyTitle myTitle3 = new MyTitle();
            myTitle3.setNum("-");
            myTitle3.setTitle("真题测试");
            dataList1.add(myTitle3);
            MyTitle myTitle4 = new MyTitle();
            myTitle4.setNum("-");
            myTitle4.setTitle("模拟考试");
            dataList1.add(myTitle4);

            // A fresh adapter is attached even though the list object is the same; setData and
            // notifyDataSetChanged then redraw it.
            myAdapter1 = new MyAdapter(getActivity(), dataList1);
            rv1_title.setAdapter(myAdapter1);

            myAdapter1.setData(dataList1);
            myAdapter1.notifyDataSetChanged();

            // Same reset for the recruitment counters, in the same title order as createView.
            dataList2.clear();

            MyTitle myTitle11 = new MyTitle();
            myTitle11.setNum("-");
            myTitle11.setTitle("已投递简历");
            dataList2.add(myTitle11);
            MyTitle myTitle22 = new MyTitle();
            myTitle22.setNum("-");
            myTitle22.setTitle("已自荐");
            dataList2.add(myTitle22);
            MyTitle myTitle33 = new MyTitle();
            myTitle33.setNum("-");
            myTitle33.setTitle("简历被下载");
            dataList2.add(myTitle33);
            MyTitle myTitle44 = new MyTitle();
            myTitle44.setNum("-");
            myTitle44.setTitle("面试邀约");
            dataList2.add(myTitle44);

            myAdapter2 = new MyAdapter(getActivity(), dataList2);
            rv2_title.setAdapter(myAdapter2);

            myAdapter2.setData(dataList2);
            myAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * On success, the result is stored with setUserInfo and the screen is redrawn from U(). On
     * failure, setUserInfo(null) is called, the letter and resumes are dropped, the screen is
     * redrawn as logged out and the message is shown.
     */
    private void getUserInfo() {

        UserApi.getInstance().getUserInfo(new HttpSubscriber<>(new SubscriberOnListener<UserInfo>() {
            @Override
            public void onSucceed(UserInfo userInfo) {
                // The user is stored before initData because initData reads every value back
                // through U().
                MyApplication.getInstance().setUserInfo(userInfo);

                initData();

            }

            @Override
            public void onError(int errorCode, String msg) {

                // Clearing the user before initData makes it draw the logged-out header and "-"
                // counters while the token stays non-empty, so the next onStart fetches again.
                MyApplication.getInstance().setUserInfo(null);
                resumesAndRecommen = null;
                initData();

                ToastUtil.showToast(msg);
            }
        }, getActivity()));


    }


    /**
     * Redraws the header and both counter grids from the current U(). It must run after binding
     * and after the lists exist, since it uses both without checks.
     */
    private void initData() {
        if (MyApplication.getInstance().U() == null) {
            tv_login.setVisibility(View.VISIBLE);
            tv_userName.setVisibility(View.GONE);
            tv_userLevel.setVisibility(View.GONE);
        } else {
            tv_login.setVisibility(View.GONE);
            tv_userName.setVisibility(View.VISIBLE);
            tv_userLevel.setVisibility(View.VISIBLE);

            // Loaded with the application context and circle-cropped, with a placeholder shown
            // until the avatar arrives.
            Glide.with(MyApplication.getContext()).load(MyApplication.getInstance().U().getAvatar())
                    .placeholder(R.mipmap.placeholder).circleCrop()
                    .into(img_head);

            // The phone number stands in when no name is set.
            if (MyApplication.getInstance().U().getName() != null) {
                tv_userName.setText(MyApplication.getInstance().U().getName());
            } else {
                tv_userName.setText(MyApplication.getInstance().U().getPhone());
            }

            // The level text is the star level followed by the suffix "人才"; a level of 3 shows
            // "3人才".
            tv_userLevel.setText(MyApplication.getInstance().U().getStarLevel() + "人才");

            // Requested only when a user is loaded; the reply arrives later and only updates
            // resumesAndRecommen, not the screen.
            findResumeAndRecommenAll();
        }

        // Tiles are updated in place by index, so index i must match the title order from
        // createView and onStart; index 1, for example, always receives getWrongNum().
        for (int i = 0; i < dataList1.size(); i++) {
            if (i == 0) {//学习题目
                if (MyApplication.getInstance().U() != null) {
                    if (MyApplication.getInstance().U().getSubjectUser() != null) {
                        dataList1.get(i).setNum(MyApplication.getInstance().U().getSubjectUser().getTotalNum() + "");
                    } else {
                        dataList1.get(i).setNum("-");
                    }
                } else {
                    dataList1.get(i).setNum("-");
                }
            } else if (i == 1) {//错题本
                if (MyApplication.getInstance().U() != null) {
                    if (MyApplication.getInstance().U().getSubjectUser() != null) {
                        dataList1.get(i).setNum(MyApplication.getInstance().U().getSubjectUser().getWrongNum() + "");
                    } else {
                        dataList1.get(i).setNum("-");
                    }
                } else {
                    dataList1.get(i).setNum("-");
                }
            } else if (i == 2) {//真题测试
                if (MyApplication.getInstance().U() != null) {
                    if (MyApplication.getInstance().U().getSubjectUser() != null) {
                        dataList1.get(i).setNum(MyApplication.getInstance().U().getSubjectUser().getTrueAnswerCount() + "");
                    } else {
                        dataList1.get(i).setNum("-");
                    }
                } else {
                    dataList1.get(i).setNum("-");
                }
            } else if (i == 3) {//模拟考试
                if (MyApplication.getInstance().U() != null) {
                    if (MyApplication.getInstance().U().getSubjectUser() != null) {
                        dataList1.get(i).setNum(MyApplication.getInstance().U().getSubjectUser().getAnswerCount() + "");
                    } else {
                        dataList1.get(i).setNum("-");
                    }
                } else {
                    dataList1.get(i).setNum("-");
                }
            }
        }
        myAdapter1.setData(dataList1);
        myAdapter1.notifyDataSetChanged();

        // Same in-place update for the recruitment counters; a getDownloadCount() of 5 shows "5"
        // on the third tile.
        for (int i = 0; i < dataList2.size(); i++) {
            if (i == 0) {//已投递简历数
                if (MyApplication.getInstance().U() != null) {
                    dataList2.get(i).setNum(MyApplication.getInstance().U().getThrowResumeCount() + "");
                } else {
                    dataList2.get(i).setNum("-");
                }
            } else if (i == 1) {//已自荐数
                if (MyApplication.getInstance().U() != null) {
                    dataList2.get(i).setNum(MyApplication.getInstance().U().getRecommenCount() + "");
                } else {
                    dataList2.get(i).setNum("-");
                }
            } else if (i == 2) {//简历被下载数
                if (MyApplication.getInstance().U() != null) {
                    dataList2.get(i).setNum(MyApplication.getInstance().U().getDownloadCount() + "");
                } else {
                    dataList2.get(i).setNum("-");
                }
            } else if (i == 3) {//面试邀约数
                if (MyApplication.getInstance().U() != null) {
                    dataList2.get(i).setNum(MyApplication.getInstance().U().getInvitationCount() + "");
                } else {
                    dataList2.get(i).setNum("-");
                }
            }
        }

        myAdapter2.setData(dataList2);
        myAdapter2.notifyDataSetChanged();
    }


    /**
     * On success only the field is replaced and nothing is redrawn, since the menu handler reads
     * it at tap time.
     */
    private void findResumeAndRecommenAll() {
        UserApi.getInstance().findResumeAndRecommenAll(new HttpSubscriber<>(new SubscriberOnListener<ResumesAndRecommen>() {
            @Override
            public void onSucceed(ResumesAndRecommen info) {
                resumesAndRecommen = info;
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Error code -1 shows a load-failure toast. Any other code is treated as an
                // expired login: it shows that toast and opens the login screen. The field keeps
                // its previous value in both cases.
                if (errorCode == -1){
                    ToastUtil.showToast("数据加载失败！");
                } else {
                    ToastUtil.showToast("登录身份已失效！");
                    Util.gotoLoginActivity(getActivity());
                }
            }
        }, getActivity()));
    }
}
