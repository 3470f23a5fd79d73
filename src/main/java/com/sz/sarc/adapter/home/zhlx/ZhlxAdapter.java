/*
 * Fills a RecyclerView with one card per ZhlxAll entry and turns taps on each card's six count
 * rows into launches of ZhlxDtActivity. onBindViewHolder picks, by position 0 to 3, the Primary,
 * Intermediate, MiddleHigh or Senior pair of Basics and Practice groups from the entry's data and
 * shows their single, many and judge sizes. Each row's listener builds a QqrcZhlxTm whose level is
 * position plus one, whose type is 1 for Basics or 2 for Practice, and whose subjectType is 1, 2
 * or 3. A tap then checks the application token and the group's count, and ends in the activity, a
 * toast or a login dialog.
 */
package com.sz.sarc.adapter.home.zhlx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.home.zhlx.ZhlxDtActivity;
import com.sz.sarc.entity.home_zhlx.ZhlxAll;
import com.sz.sarc.entity.requestParameter.QqrcZhlxTm;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.List;

/**
 * Holds no state beyond the context and the list. Everything a card shows is read from datalist
 * during binding, and the click listeners read datalist again when tapped rather than keeping the
 * values bound earlier.
 */
public class ZhlxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to create each Intent, to build the AlertDialogs and, on the login path, cast to
     * Activity. A context that is not an Activity still binds, but throws ClassCastException once
     * the user agrees to log in.
     */
    private Context context;
    /**
     * Entry i is handled by the level i + 1 branch in onBindViewHolder, so the order of this list
     * decides which level getters each card reads. An entry at index 4 or later only gets its
     * title set.
     */
    private List<ZhlxAll> datalist;

    /**
     * Stores both references as given. The list must be non-null, because getItemCount and
     * onBindViewHolder call into it without checking.
     */
    public ZhlxAdapter(Context context, List<ZhlxAll> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    /**
     * Swaps in a new list reference without telling the RecyclerView, so the caller has to follow
     * it with a notify call before the cards show the new data. Listeners that are already bound
     * read from the new list at the index they captured.
     */
    public void setData(List<ZhlxAll> datalist) {
        this.datalist = datalist;
    }

    //指定item布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item layout params from
        // the RecyclerView while leaving the attaching of the view to the RecyclerView itself.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_zhlx_item, parent, false);
        // Every view type gets this same holder, and that is what lets onBindViewHolder cast the
        // holder without looking at viewType.
        return new MyViewHolder(mView);
    }


    /**
     * Caches the card's title, six clickable LinearLayout rows and six count TextViews, so binding
     * does no view lookups. Rows and count views are paired by name, for example ll_duoxt2 with
     * tv_duoxt2_num.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        /**
         * The views whose names end in 1 are bound to a level's Basics group, and their listeners
         * send type 1.
         */
        private LinearLayout ll_danxt1;
        private TextView tv_danxt1_num;
        private LinearLayout ll_duoxt1;
        private TextView tv_duoxt1_num;
        private LinearLayout ll_pandt1;
        private TextView tv_pandt1_num;
        /**
         * The views whose names end in 2 are bound to the same level's Practice group and send
         * type 2. Within each trio the danxt, duoxt and pandt rows send subjectType 1, 2 and 3 and
         * check getSingleSize, getManySize and getJudgeSize.
         */
        private LinearLayout ll_danxt2;
        private TextView tv_danxt2_num;
        private LinearLayout ll_duoxt2;
        private TextView tv_duoxt2_num;
        private LinearLayout ll_pandt2;
        private TextView tv_pandt2_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Every one of these ids has to exist in home_zhlx_item. A missing id leaves its field
            // null, and binding then fails at the first setText or setOnClickListener on it.
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_danxt1 = itemView.findViewById(R.id.ll_danxt1);
            tv_danxt1_num = itemView.findViewById(R.id.tv_danxt1_num);
            ll_duoxt1 = itemView.findViewById(R.id.ll_duoxt1);
            tv_duoxt1_num = itemView.findViewById(R.id.tv_duoxt1_num);
            ll_pandt1 = itemView.findViewById(R.id.ll_pandt1);
            tv_pandt1_num = itemView.findViewById(R.id.tv_pandt1_num);
            ll_danxt2 = itemView.findViewById(R.id.ll_danxt2);
            tv_danxt2_num = itemView.findViewById(R.id.tv_danxt2_num);
            ll_duoxt2 = itemView.findViewById(R.id.ll_duoxt2);
            tv_duoxt2_num = itemView.findViewById(R.id.tv_duoxt2_num);
            ll_pandt2 = itemView.findViewById(R.id.ll_pandt2);
            tv_pandt2_num = itemView.findViewById(R.id.tv_pandt2_num);
        }
    }

    /**
     * Runs on every bind, including when a recycled holder is bound again, and replaces all six
     * listeners each time. A holder moved from position 0 to position 2 therefore stops sending
     * level 1 and sends level 3. Each branch dereferences getData() and the chosen groups without
     * null checks.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The concatenation calls toString on the entry's data for the log line. Because
        // datalist.get runs here first, a position outside the list fails with
        // IndexOutOfBoundsException before anything is drawn.
        DebugUtil.debug("------------------------" + datalist.get(position).getData());
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The title is set before the branch, so it is the only field written for every position,
        // including positions past 3.
        viewHolder.tv_title.setText(datalist.get(position).getTitle());
        // Position 0 reads the Primary groups and sends level 1. The branches for positions 1, 2
        // and 3 repeat this block with Intermediate and level 2, MiddleHigh and level 3, and
        // Senior and level 4.
        if (position == 0) {
            // Appending an empty string turns the count into a String, so setText shows the digits
            // instead of looking up a string resource with that number as its id.
            viewHolder.tv_danxt1_num.setText(datalist.get(position).getData().getPrimaryBasics().getSingleSize() + "");
            viewHolder.tv_duoxt1_num.setText(datalist.get(position).getData().getPrimaryBasics().getManySize() + "");
            viewHolder.tv_pandt1_num.setText(datalist.get(position).getData().getPrimaryBasics().getJudgeSize() + "");

            // The second row of counts comes from getPrimaryPractice. For example, a Practice
            // group whose judge size is 7 shows 7 in tv_pandt2_num, and a logged-in tap on
            // ll_pandt2 then opens the activity.
            viewHolder.tv_danxt2_num.setText(datalist.get(position).getData().getPrimaryPractice().getSingleSize() + "");
            viewHolder.tv_duoxt2_num.setText(datalist.get(position).getData().getPrimaryPractice().getManySize() + "");
            viewHolder.tv_pandt2_num.setText(datalist.get(position).getData().getPrimaryPractice().getJudgeSize() + "");

            // Tapping this row sends level 1, type 1 and subjectType 1. It opens the activity only
            // if getPrimaryBasics().getSingleSize() is non-zero at the moment of the tap.
            viewHolder.ll_danxt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every listener does nothing unless Util.isFastClick() returns true. A false
                    // result drops the tap with no toast and no dialog.
                    if (Util.isFastClick()) {
                        // A new QqrcZhlxTm is made for each accepted tap, so the fields set for
                        // one row cannot leak into another row's request.
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        // Level, type and subjectType are the only fields set here. Any other
                        // field keeps whatever the no-argument constructor gives it.
                        entity.setLevel(1);
                        entity.setType(1);
                        entity.setSubjectType(1);

                        // The login test comes before the count test, so a user without a token
                        // sees the login dialog even for an empty group. The logged-out path is
                        // taken when getToken() returns an empty string.
                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // This reads datalist again at click time instead of using the text on
                            // the card. After setData, the check therefore uses the new list's
                            // entry at the same index.
                            if (datalist.get(position).getData().getPrimaryBasics().getSingleSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                // The request goes in under the key "entity", and ZhlxDtActivity
                                // has to read it back with that same key to learn the level, type
                                // and subjectType.
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                // A zero count stops here with a toast and does not start
                                // ZhlxDtActivity.
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            // Built fresh on every logged-out tap and never stored, so the adapter
                            // keeps no handle to the dialog after show().
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The positive button hands the context to
                                            // Util.gotoLoginActivity as an Activity. The request
                                            // built for this tap is dropped, so after logging in
                                            // the user has to tap the row again.
                                            Util.gotoLoginActivity((Activity) context);
                                        }
                                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The negative button closes the dialog and leaves the user on
                                    // the list with nothing launched.
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    }

                }
            });

            // Same flow for the duoxt1 row of the level 1 card: level 1, type 1, subjectType 2,
            // gated on getPrimaryBasics().getManySize().
            viewHolder.ll_duoxt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(1);
                        entity.setType(1);
                        // subjectType 2 goes with the getManySize() count checked below, and that
                        // pairing is the same on all four cards.
                        entity.setSubjectType(2);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // If getManySize() returns 0 here, the tap ends in the toast. If it
                            // returns 12, ZhlxDtActivity opens with level 1, type 1, subjectType
                            // 2.
                            if (datalist.get(position).getData().getPrimaryBasics().getManySize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The cast runs only when this button is pressed, so a
                                            // context of the wrong type surfaces at this point and
                                            // not at bind time.
                                            Util.gotoLoginActivity((Activity) context);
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

            // The pandt1 row sends subjectType 3 with level 1 and type 1, and its count check uses
            // getJudgeSize() of the Primary Basics group.
            viewHolder.ll_pandt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(1);
                        entity.setType(1);
                        entity.setSubjectType(3);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // The value tested here comes from the same getter whose text went
                            // into tv_pandt1_num. A card showing 0 refuses the tap unless the list
                            // has changed since binding.
                            if (datalist.get(position).getData().getPrimaryBasics().getJudgeSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The first row of the second trio switches to the Practice group: level 1, type 2,
            // subjectType 1, gated on getPrimaryPractice().getSingleSize().
            viewHolder.ll_danxt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(1);
                        // Type 2 is the only value that sets this request apart from the ll_danxt1
                        // one. Level 1 and subjectType 1 are the same in both.
                        entity.setType(2);
                        entity.setSubjectType(1);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // Note the Practice getter here. If it were swapped for the Basics
                            // one, a tap would be checked against one group while the request asks
                            // for the other.
                            if (datalist.get(position).getData().getPrimaryPractice().getSingleSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The duoxt2 row at position 0 sends level 1, type 2 and subjectType 2, and takes its
            // count from getPrimaryPractice().getManySize().
            viewHolder.ll_duoxt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(1);
                        entity.setType(2);
                        entity.setSubjectType(2);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // For instance, a Primary Practice many size of 9 shows "9" on the
                            // card and lets a logged-in tap start the activity with type 2 and
                            // subjectType 2.
                            if (datalist.get(position).getData().getPrimaryPractice().getManySize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The last row of the level 1 card sends level 1, type 2 and subjectType 3, and takes
            // its count from getPrimaryPractice().getJudgeSize().
            viewHolder.ll_pandt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(1);
                        entity.setType(2);
                        entity.setSubjectType(3);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // Worked case: a token is present and getJudgeSize() returns 4, so the
                            // Intent carries level 1, type 2, subjectType 3. A value of 0 shows
                            // the toast instead.
                            if (datalist.get(position).getData().getPrimaryPractice().getJudgeSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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
        } else if (position == 1) {
            // Position 1 uses the Intermediate groups both for the counts shown and for the count
            // checks, and every request from this card carries level 2.
            viewHolder.tv_danxt1_num.setText(datalist.get(position).getData().getIntermediateBasics().getSingleSize() + "");
            viewHolder.tv_duoxt1_num.setText(datalist.get(position).getData().getIntermediateBasics().getManySize() + "");
            viewHolder.tv_pandt1_num.setText(datalist.get(position).getData().getIntermediateBasics().getJudgeSize() + "");

            // Intermediate Practice fills the second row. These six setText calls run before the
            // listeners are set, so a card's numbers and its click checks read the same entry.
            viewHolder.tv_danxt2_num.setText(datalist.get(position).getData().getIntermediatePractice().getSingleSize() + "");
            viewHolder.tv_duoxt2_num.setText(datalist.get(position).getData().getIntermediatePractice().getManySize() + "");
            viewHolder.tv_pandt2_num.setText(datalist.get(position).getData().getIntermediatePractice().getJudgeSize() + "");

            // On the level 2 card the danxt1 row sends type 1 and subjectType 1, gated on
            // getIntermediateBasics().getSingleSize().
            viewHolder.ll_danxt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        // Level 2 must stay in step with the Intermediate getter used in the check
                        // below. Changing one without the other would send a level whose counts
                        // were never checked.
                        entity.setLevel(2);
                        entity.setType(1);
                        entity.setSubjectType(1);

                        // getToken() is read afresh on each tap, so a login that finished
                        // elsewhere takes effect here without rebinding the card.
                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getIntermediateBasics().getSingleSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The login route from the level 2 card works as on
                                            // the level 1 card and, likewise, keeps nothing of the
                                            // level 2 request.
                                            Util.gotoLoginActivity((Activity) context);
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

            // The duoxt1 row of the level 2 card sends type 1 and subjectType 2, with its count
            // from getIntermediateBasics().getManySize(). If that getter gives 5, the card showed
            // "5" and a logged-in tap opens the activity.
            viewHolder.ll_duoxt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(2);
                        entity.setType(1);
                        entity.setSubjectType(2);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // The many size is read from datalist at tap time, not from
                            // tv_duoxt1_num, so editing the shown text would not change this
                            // decision.
                            if (datalist.get(position).getData().getIntermediateBasics().getManySize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The pandt1 row of the level 2 card sends type 1 and subjectType 3, with its count
            // from getIntermediateBasics().getJudgeSize().
            viewHolder.ll_pandt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(2);
                        entity.setType(1);
                        entity.setSubjectType(3);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getIntermediateBasics().getJudgeSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The danxt2 row of the level 2 card sends type 2 and subjectType 1, with its count
            // from getIntermediatePractice().getSingleSize().
            viewHolder.ll_danxt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(2);
                        entity.setType(2);
                        entity.setSubjectType(1);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // Example: entry 1 with an Intermediate Practice single size of 3
                            // passes this test and starts ZhlxDtActivity with level 2, type 2,
                            // subjectType 1.
                            if (datalist.get(position).getData().getIntermediatePractice().getSingleSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The duoxt2 row of the level 2 card sends type 2 and subjectType 2, with its count
            // from getIntermediatePractice().getManySize().
            viewHolder.ll_duoxt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(2);
                        entity.setType(2);
                        entity.setSubjectType(2);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getIntermediatePractice().getManySize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                // Every empty group shows this same toast text, so the message
                                // does not say which level or row was tapped.
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The pandt2 row of the level 2 card sends type 2 and subjectType 3, with its count
            // from getIntermediatePractice().getJudgeSize().
            viewHolder.ll_pandt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(2);
                        entity.setType(2);
                        entity.setSubjectType(3);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getIntermediatePractice().getJudgeSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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
        } else if (position == 2) {
            // Position 2 binds the MiddleHigh groups, and every request from this card carries
            // level 3.
            viewHolder.tv_danxt1_num.setText(datalist.get(position).getData().getMiddleHighBasics().getSingleSize() + "");
            viewHolder.tv_duoxt1_num.setText(datalist.get(position).getData().getMiddleHighBasics().getManySize() + "");
            viewHolder.tv_pandt1_num.setText(datalist.get(position).getData().getMiddleHighBasics().getJudgeSize() + "");

            // MiddleHigh Practice feeds the second row, matching the type 2 listeners set below
            // for ll_danxt2, ll_duoxt2 and ll_pandt2.
            viewHolder.tv_danxt2_num.setText(datalist.get(position).getData().getMiddleHighPractice().getSingleSize() + "");
            viewHolder.tv_duoxt2_num.setText(datalist.get(position).getData().getMiddleHighPractice().getManySize() + "");
            viewHolder.tv_pandt2_num.setText(datalist.get(position).getData().getMiddleHighPractice().getJudgeSize() + "");

            // The danxt1 row of the level 3 card sends type 1 and subjectType 1, checked against
            // getMiddleHighBasics().getSingleSize().
            viewHolder.ll_danxt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(3);
                        entity.setType(1);
                        entity.setSubjectType(1);

                        // A tap passes the checks in this order: isFastClick, then token, then
                        // count. For instance, with a token present and a single size of 0, the
                        // user sees the toast and never the dialog.
                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getMiddleHighBasics().getSingleSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The duoxt1 row of the level 3 card sends type 1 and subjectType 2, checked against
            // getMiddleHighBasics().getManySize().
            viewHolder.ll_duoxt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(3);
                        entity.setType(1);
                        entity.setSubjectType(2);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getMiddleHighBasics().getManySize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The pandt1 row of the level 3 card sends type 1 and subjectType 3, checked against
            // getMiddleHighBasics().getJudgeSize().
            viewHolder.ll_pandt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(3);
                        entity.setType(1);
                        entity.setSubjectType(3);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getMiddleHighBasics().getJudgeSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The danxt2 row of the level 3 card sends type 2 and subjectType 1, checked against
            // getMiddleHighPractice().getSingleSize().
            viewHolder.ll_danxt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(3);
                        entity.setType(2);
                        entity.setSubjectType(1);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getMiddleHighPractice().getSingleSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Accepting leaves the list for the login screen, and
                                            // the level 3 request built for this tap is discarded.
                                            Util.gotoLoginActivity((Activity) context);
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

            // The duoxt2 row of the level 3 card sends type 2 and subjectType 2, checked against
            // getMiddleHighPractice().getManySize().
            viewHolder.ll_duoxt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(3);
                        entity.setType(2);
                        entity.setSubjectType(2);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getMiddleHighPractice().getManySize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The pandt2 row of the level 3 card sends type 2 and subjectType 3, checked against
            // getMiddleHighPractice().getJudgeSize().
            viewHolder.ll_pandt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(3);
                        entity.setType(2);
                        entity.setSubjectType(3);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // Each row checks only its own size. With single and many sizes above
                            // 0 but a judge size of 0, only this row answers with the toast while
                            // the other two Practice rows still open the activity.
                            if (datalist.get(position).getData().getMiddleHighPractice().getJudgeSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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
        } else if (position == 3) {
            // Position 3 is the last index with a branch: it binds the Senior groups and sends
            // level 4. Entries at index 4 and up get no counts and no new listeners from any
            // branch.
            viewHolder.tv_danxt1_num.setText(datalist.get(position).getData().getSeniorBasics().getSingleSize() + "");
            viewHolder.tv_duoxt1_num.setText(datalist.get(position).getData().getSeniorBasics().getManySize() + "");
            viewHolder.tv_pandt1_num.setText(datalist.get(position).getData().getSeniorBasics().getJudgeSize() + "");

            // Senior Practice fills the second row and is read from the same getData() result as
            // the Basics row above.
            viewHolder.tv_danxt2_num.setText(datalist.get(position).getData().getSeniorPractice().getSingleSize() + "");
            viewHolder.tv_duoxt2_num.setText(datalist.get(position).getData().getSeniorPractice().getManySize() + "");
            viewHolder.tv_pandt2_num.setText(datalist.get(position).getData().getSeniorPractice().getJudgeSize() + "");

            // The danxt1 row of the level 4 card sends type 1 and subjectType 1, checked against
            // getSeniorBasics().getSingleSize().
            viewHolder.ll_danxt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(4);
                        entity.setType(1);
                        entity.setSubjectType(1);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getSeniorBasics().getSingleSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The duoxt1 row of the level 4 card sends type 1 and subjectType 2, checked against
            // getSeniorBasics().getManySize().
            viewHolder.ll_duoxt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(4);
                        entity.setType(1);
                        entity.setSubjectType(2);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getSeniorBasics().getManySize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The pandt1 row of the level 4 card sends type 1 and subjectType 3, checked against
            // getSeniorBasics().getJudgeSize().
            viewHolder.ll_pandt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(4);
                        entity.setType(1);
                        entity.setSubjectType(3);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getSeniorBasics().getJudgeSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The danxt2 row of the level 4 card sends type 2 and subjectType 1, checked against
            // getSeniorPractice().getSingleSize().
            viewHolder.ll_danxt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(4);
                        entity.setType(2);
                        entity.setSubjectType(1);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getSeniorPractice().getSingleSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The duoxt2 row of the level 4 card sends type 2 and subjectType 2, checked against
            // getSeniorPractice().getManySize().
            viewHolder.ll_duoxt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(4);
                        entity.setType(2);
                        entity.setSubjectType(2);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            if (datalist.get(position).getData().getSeniorPractice().getManySize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Util.gotoLoginActivity((Activity) context);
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

            // The pandt2 row of the level 4 card is the last of the 24 listeners across the four
            // branches. It sends level 4, type 2 and subjectType 3, checked against
            // getSeniorPractice().getJudgeSize().
            viewHolder.ll_pandt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        QqrcZhlxTm entity = new QqrcZhlxTm();
                        entity.setLevel(4);
                        entity.setType(2);
                        entity.setSubjectType(3);

                        if (!"".equals(MyApplication.getInstance().getToken())) {
                            // Example trace: entry 3, token present, Senior Practice judge size of
                            // 2, so the Intent extra holds level 4, type 2, subjectType 3.
                            if (datalist.get(position).getData().getSeniorPractice().getJudgeSize() != 0) {
                                Intent intent = new Intent(context, ZhlxDtActivity.class);
                                intent.putExtra("entity", entity);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast("当前没有练习题！");
                            }
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("你当前还未登录，是否跳转登录界面？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // As in every branch, the cast to Activity happens
                                            // when the user accepts, not when the dialog is built
                                            // or shown.
                                            Util.gotoLoginActivity((Activity) context);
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
        }
    }

    /**
     * Reports one card per entry in the list currently held. A list longer than four still creates
     * cards, but those past index 3 show only their title.
     */
    @Override
    public int getItemCount() {
        return datalist.size();
    }
}
