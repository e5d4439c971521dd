package com.app.beijing.jiyong.model;

/**
 * Server-signed Alipay order string.
 */
public class AliPay {
    /**
     * Set only through deserialisation; no setter or constructor takes it.
     */
    private String sign;

    public String getSign() {
        return sign;
    }
}
