package com.sz.sarc.my;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.sz.sarc.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.time.Duration;

public class MyDebugTmpTest extends AppTestBase {
    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
            + (v instanceof RecyclerView ? " items=" + ((RecyclerView) v).getAdapter().getItemCount() + " lm=" + ((RecyclerView) v).getLayoutManager(): ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void dumpTab() {
        MyApplication.setToken("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_fragment_my).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        dump(main.getWindow().getDecorView(), "");
    }
}
