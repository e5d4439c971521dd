/*
 * Short and long toasts, plus two fixed short error toasts for network and data format failures.
 * Each call builds and shows a new Toast, so the calling thread needs a Looper, normally the UI
 * thread.
 */
package com.app.beijing.jiyong.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showNetworkError(Context context) {
        showToast(context, "网络错误");
    }

    public static void showDataFormatError(Context context) {
        showToast(context, "数据格式错误");
    }
}
