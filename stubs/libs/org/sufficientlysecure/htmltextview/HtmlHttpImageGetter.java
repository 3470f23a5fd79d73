/*
 * Stand-in for org.sufficientlysecure.htmltextview.HtmlHttpImageGetter, a library that is not served
 * here. Written from the app's callers: only the members they call.
 */
package org.sufficientlysecure.htmltextview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the pictures of an HTML text over HTTP on a plain thread. Each picture first takes no room;
 * once it has arrived it is drawn, scaled down to the text view's width when wider, and the text is
 * laid out again.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable drawable = new UrlDrawable();
        if (source == null || !(source.startsWith("http://") || source.startsWith("https://"))) {
            return drawable;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(source);
                if (bitmap == null) {
                    return;
                }
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        drawable.show(container.getResources(), bitmap, container.getWidth()
                                - container.getPaddingLeft() - container.getPaddingRight());
                        // Lays the text out again so that the picture gets its room.
                        container.setText(container.getText());
                    }
                });
            }
        }, "html-image");
        thread.setDaemon(true);
        thread.start();
        return drawable;
    }

    private static Bitmap fetch(String source) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The picture of one img tag; empty until it has been fetched. */
    static class UrlDrawable extends BitmapDrawable {
        private Drawable picture;

        void show(Resources resources, Bitmap bitmap, int maxWidth) {
            picture = new BitmapDrawable(resources, bitmap);
            int width = picture.getIntrinsicWidth();
            int height = picture.getIntrinsicHeight();
            if (maxWidth > 0 && width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            picture.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }
    }
}
