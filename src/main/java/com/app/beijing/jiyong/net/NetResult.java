/*
 * Generic reply envelope that xUtils builds through the JsonResponseParser named in @HttpResponse,
 * with T as the type of data. setData is its only setter; code and msg have getters only.
 */
package com.app.beijing.jiyong.net;

import com.app.beijing.jiyong.model.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * Reply envelope {code, msg, data}: code 0 is success, 301 an expired login.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class NetResult<T> {
    private int code;
    private String msg;
    private T data;

    /**
     * The no-argument constructor lets an empty envelope be created before its fields are filled.
     */
    public NetResult() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
