/*
 * Shows one bundled legal document: the "url" extra becomes the title, "用户协议" loads agreement.html
 * and any other value (null included) loads privacy.html, and the file is rendered with
 * Html.fromHtml. If the asset cannot be read, an error text is shown instead.
 */
package com.sz.sarc;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.util.ConvertUtils;
import com.sz.sarc.util.Util;

import java.io.IOException;

/**
 * Shows one of the app's documents: extra "url" names it ("隐私政策" or "用户协议"); its text is
 * the matching HTML file among the assets.
 */
public class HtmlActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_html)
    TextView tv_html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        // Binding looks views up in the window, so it must follow setContentView.
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("url");
        tv_title.setText(name);
        String file = "用户协议".equals(name) ? "agreement.html" : "privacy.html";
        try {
            String html = ConvertUtils.toString(getAssets().open(file));
            tv_html.setText(Html.fromHtml(html));
        } catch (IOException e) {
            tv_html.setText("文档加载失败");
        }
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes only when Util.isFastClick() returns true; taps it rejects do
                // nothing.
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });
    }
}
