package com.sz.sarc.util;

import android.widget.Toast;

import com.sz.sarc.MyApplication;

/**
 * 提示工具: shows a short toast through the application context.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        if (MyApplication.getContext() == null) {
            return;
        }
        Toast.makeText(MyApplication.getContext(), msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }
}
