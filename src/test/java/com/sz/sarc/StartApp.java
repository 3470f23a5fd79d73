/*
 * Starts the app as a launcher would. It resolves the manifest's launch intent and builds that
 * activity, taps the tick row and agree, advances the looper one second, and builds whichever
 * activity was started next. It then waits until that screen's news list has more than one item.
 * For each screen, show lays the window out at 1080x1920, prints every visible non-empty text in
 * view-tree order and writes a PNG under target/. Native graphics mode makes drawing produce real
 * pixels.
 */
package com.sz.sarc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): Robolectric starts MyApplication and the manifest's launcher activity, with the
 * server replacement running; prints the texts of each screen shown and saves a PNG of it in target/.
 * Run by name only (not a *Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Server replacement on " + server.baseUrl());
        Intent launch = MyApplication.getContext().getPackageManager()
                .getLaunchIntentForPackage(MyApplication.getContext().getPackageName());
        // The class is looked up by name from the intent, so the run follows whatever the manifest
        // declares.
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(launcher, "1-launcher");

        System.out.println("-> tapping the tick row and 同意");
        launcher.findViewById(R.id.rl_checked).performClick();
        launcher.findViewById(R.id.btn_agree).performClick();
        // One second of simulated time covers the launcher's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        RecyclerView news = main.findViewById(R.id.rv_list);
        // The null checks are there because the list and its adapter may not exist yet while
        // waiting.
        waitFor(() -> news != null && news.getAdapter() != null && news.getAdapter().getItemCount() > 1);
        show(main, "2-home");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the root to the full 1080x1920 whatever the window reports, and
        // layout places it at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file.getAbsolutePath() + ")");
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
