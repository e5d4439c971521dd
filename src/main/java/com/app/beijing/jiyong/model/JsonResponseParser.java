/*
 * Implements the xUtils ResponseParser by turning a response string into the requested type with
 * Gson, with two fallbacks when the first parse throws.
 */
package com.app.beijing.jiyong.model;

import com.app.beijing.jiyong.net.NetResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class JsonResponseParser implements ResponseParser {

    /**
     * Every response is accepted, because no status or header check happens here.
     */
    @Override
    public void checkResponse(UriRequest request) {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Object parsed = null;
        try {
            parsed = gson.fromJson(result, resultType);
        } catch (Exception e) {
            // retry without the "data" part, or wrap the raw text
            int dataIndex = result.indexOf("data");
            // Cuts the text just before the first "data" and closes it with a brace:
            // {"code":1,"data":x} gives index 11, minus 2 is 9, so the result is {"code":1}. An
            // exception from this second parse is not caught here.
            if (dataIndex >= 0) {
                dataIndex -= 2;
                String json = result.substring(0, dataIndex) + "}";
                parsed = gson.fromJson(json, resultType);
            } else {
                // With no "data" in the text, the raw string becomes the data of a
                // NetResult<String>, whatever resultType asked for.
                NetResult<String> raw = new NetResult<>();
                raw.setData(result);
                parsed = raw;
            }
        }
        return parsed;
    }
}
