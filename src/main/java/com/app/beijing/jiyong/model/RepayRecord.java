package com.app.beijing.jiyong.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Repayment of a monthly bill, also kept in the local database; status 1 is a success.
 */
@Table(name = "repay_record")
public class RepayRecord {
    @Column(name = "_id", isId = true)
    private int _id;
    @Column(name = "month")
    private String month;
    @Column(name = "money")
    private String money;
    @Column(name = "ctime")
    private String ctime;
    /**
     * Only 1 is a success; every other value, 0 included, is not.
     */
    @Column(name = "status")
    private int status;

    /**
     * The database layer needs this no-arg constructor to build rows.
     */
    public RepayRecord() {
    }

    public String getMonth() {
        return month;
    }

    public String getMoney() {
        return money;
    }

    public String getCtime() {
        return ctime;
    }

    public int getStatus() {
        return status;
    }
}
