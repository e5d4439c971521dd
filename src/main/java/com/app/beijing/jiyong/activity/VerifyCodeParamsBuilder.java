/*
 * Turns on cookies for each verify code image request and returns the same params object it was
 * given, with nothing else changed.
 */
package com.app.beijing.jiyong.activity;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;

class VerifyCodeParamsBuilder implements ImageOptions.ParamsBuilder {

    final ImageVerifyCodeActivity activity;

    VerifyCodeParamsBuilder(ImageVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public RequestParams buildParams(RequestParams params, ImageOptions options) {
        params.setUseCookie(true);
        return params;
    }
}
