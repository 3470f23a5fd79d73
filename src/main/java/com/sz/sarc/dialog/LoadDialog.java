/*
 * Builds a dialog in code: a spinner and a message on a rounded, translucent black panel, with a
 * transparent window background. Touching outside does not dismiss it, but the back key still
 * cancels it because setCancelable is not changed. The message starts as "加载中..." and can be
 * replaced through setLoadMsg.
 */
package com.sz.sarc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中 dialog: a spinner and a message, not cancelable by touch outside.
 */
public class LoadDialog extends Dialog {

    private TextView tv_msg;

    public LoadDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // 16 dp in pixels; at density 2 this is 32 px, and the panel gets 64 px side padding and
        // 16 px corners.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        tv_msg = new TextView(context);
        tv_msg.setTextColor(Color.WHITE);
        // The single-argument setTextSize uses sp units.
        tv_msg.setTextSize(14);
        tv_msg.setPadding(0, pad / 2, 0, 0);
        tv_msg.setText("加载中...");
        layout.addView(tv_msg);
        setContentView(layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Makes the default window background transparent so that only the rounded panel
            // shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The text under the spinner; may be called while showing.
     */
    public void setLoadMsg(String msg) {
        tv_msg.setText(msg);
    }
}
