/*
 * Turns an Alipay authorisation result map into three fields. resultStatus is copied as it is,
 * while result_code and auth_code are picked out of the key=value pairs in the result entry.
 */
package com.app.beijing.jiyong.alipay;

import java.util.Map;

/**
 * Result map of an Alipay authorisation; result is a key=value&... string holding result_code
 * ("200" is a success) and auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or a map without result, leaves the missing fields null, so callers must
        // null-check the getters.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Only the first '=' splits a pair, so a value may itself contain '='. Pairs with no '='
        // are skipped, and a repeated key overwrites the earlier value. For example,
        // result_code=200&auth_code="ab" with removeBrackets gives 200 and ab.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // The length check stops a lone quote character, which both starts and ends with a
            // quote, from reaching substring(1, 0).
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
