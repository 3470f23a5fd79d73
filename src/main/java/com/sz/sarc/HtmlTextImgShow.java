/*
 * Detail screen for one news item. It sets up a fixed header with a back button, copies the title,
 * source and time extras into their views, and renders the "content" extra as HTML. An image
 * getter bound to the same HtmlTextView loads the pictures inside that HTML.
 */
package com.sz.sarc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.util.Util;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * @Title 资讯详情: one news article from the extras content (HTML with pictures), title, source and
 * time (already formatted).
 */
public class HtmlTextImgShow extends BaseActivity {
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_html)
    HtmlTextView tv_html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_html_text_img_show);
        // Must come after setContentView, because binding looks the views up in the window.
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("资讯详情");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only when Util.isFastClick() returns true; other taps are ignored.
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });

        Intent intent = getIntent();
        // Each plain-text extra passes through Util.nullSet before display; the HTML content below
        // is passed on without it.
        tv_title.setText(Util.nullSet(intent.getStringExtra("title")));
        tv_source.setText(Util.nullSet(intent.getStringExtra("source")));
        tv_time.setText(Util.nullSet(intent.getStringExtra("time")));
        // 正文是HTML，其中的图片由HtmlHttpImageGetter下载后显示
        tv_html.setHtml(intent.getStringExtra("content"), new HtmlHttpImageGetter(tv_html));
    }
}
