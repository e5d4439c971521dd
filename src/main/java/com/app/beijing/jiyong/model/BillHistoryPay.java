package com.app.beijing.jiyong.model;

/**
 * Amount due for one monthly bill.
 */
public class BillHistoryPay {
    /**
     * Kept as text, not a number, so nothing is rounded here.
     */
    private String money;

    public String getMoney() {
        return money;
    }
}
