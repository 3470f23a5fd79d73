/*
 * Makes each tab supply its content view through createView. onCreateView hands its three
 * arguments straight to createView and returns whatever it builds, so subclasses implement
 * createView rather than onCreateView. container and savedInstanceState may be null there too.
 */
package com.sz.sarc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the tabs: each tab builds (and binds) its view in createView.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
