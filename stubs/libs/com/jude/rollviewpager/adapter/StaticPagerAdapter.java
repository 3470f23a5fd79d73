/*
 * Stand-in for com.jude.rollviewpager.adapter.StaticPagerAdapter, a library that is not served here.
 * Written from the app's callers: only the members they call.
 */
package com.jude.rollviewpager.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter whose pages are views made once by getView and kept.
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    private final SparseArray<View> views = new SparseArray<>();

    public abstract View getView(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        if (view == null) {
            view = getView(container, position);
            views.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
