/*
 * Maps a request failure to a toast: an HttpException or ConnectException shows the network-error
 * message, and any other Throwable, including null, shows the data-format message.
 */
package com.app.beijing.jiyong.net;

import android.content.Context;

import com.app.beijing.jiyong.util.ToastUtil;

import java.net.ConnectException;

import org.xutils.ex.HttpException;

public class NetError {
    public static void showNetException(Throwable ex, Context context) {
        if (ex instanceof HttpException || ex instanceof ConnectException) {
            ToastUtil.showNetworkError(context);
        } else {
            ToastUtil.showDataFormatError(context);
        }
    }
}
