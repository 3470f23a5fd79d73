/*
 * Renders the answer options of one question and forwards taps to a listener that the caller
 * registers. Each row gets a label derived from its position, the option text and a coloured mark
 * chosen from showAnswer, the mode type and the option's correct and checked flags. The setters
 * change no rows on their own; the caller must notify the adapter for the new data, mode or answer
 * display to appear.
 */
package com.sz.sarc.adapter.home.zhlx;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.R;
import com.sz.sarc.entity.home_zhlx.Answers;
import com.sz.sarc.util.Util;

import java.util.List;

/**
 * 答题选项adapter。type 1 学习模式、3 查看模式：只展示选项；type 2 练习模式：展示已选中的选项。
 * showAnswer 为 true 时标出正确选项（练习模式下还标出选错的选项）。
 */
public class ZhlxDtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Answers> datalist;
    /**
     * Mode: only 2 makes the checked flag visible; any other value ignores it.
     */
    private int type = 1;
    /**
     * When true, correct options are marked and, in mode 2, wrongly checked options are marked as
     * well.
     */
    private boolean showAnswer = false;
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the row view and the adapter position at the time of the click; selection logic is
     * left to the implementer.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ZhlxDtAdapter(Context context, List<Answers> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<Answers> datalist) {
        this.datalist = datalist;
    }

    /**
     * Does not notify the adapter; rows already bound keep their old marks until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhlx_dt_item, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        Answers answers = datalist.get(position);
        // The label comes from the row position through Util.int0ToStringA, so reordering datalist
        // changes which label each option gets.
        viewHolder.tv_option.setText(Util.int0ToStringA(position));
        viewHolder.tv_content.setText(answers.getContent());

        // A correct option with showAnswer on takes precedence, even if it is checked. In mode 2 a
        // checked option shows "已选" in orange before the answer is revealed and "选错" in red
        // afterwards. Every other case gets an empty mark in grey.
        String mark = "";
        int color = Color.parseColor("#999999");
        if (showAnswer && answers.isCorrect()) {
            mark = "正确答案";
            color = Color.parseColor("#2BB36A");
        } else if (type == 2 && answers.isChecked()) {
            if (showAnswer) {
                mark = "选错";
                color = Color.parseColor("#E5484D");
            } else {
                mark = "已选";
                color = Color.parseColor("#FD893C");
            }
        }
        viewHolder.tv_mark.setText(mark);
        viewHolder.tv_mark.setTextColor(color);
        // The option label background uses the same colour as the mark, so both change together.
        viewHolder.tv_option.setBackgroundColor(color);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the click happens rather than when the row is
                    // bound, so it stays correct after items move; it is RecyclerView.NO_POSITION
                    // (-1) while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return datalist == null ? 0 : datalist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_option;
        private TextView tv_content;
        private TextView tv_mark;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_option = itemView.findViewById(R.id.tv_option);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_mark = itemView.findViewById(R.id.tv_mark);
        }
    }
}
