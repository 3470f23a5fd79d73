/*
 * Stand-in for org.sufficientlysecure.htmltextview.HtmlTextView, a library that is not served here.
 * Written from the app's callers: only the members they call.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows HTML; the pictures of its img tags come from the given image getter.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the HTML (null shows nothing); links in it can be followed.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= 24) {
            setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        } else {
            setText(Html.fromHtml(source, imageGetter, null));
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
