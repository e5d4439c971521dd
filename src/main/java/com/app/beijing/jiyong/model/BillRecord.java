package com.app.beijing.jiyong.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Monthly bill, also kept in the local database; status 0 is still to be paid.
 */
@Table(name = "bill_record")
public class BillRecord {
    @Column(name = "_id", isId = true)
    private int _id;
    @Column(name = "month")
    private String month;
    @Column(name = "status")
    private int status;
    @Column(name = "order_num")
    private String order_num;

    /**
     * The database layer needs this no-arg constructor to build rows.
     */
    public BillRecord() {
    }

    public String getMonth() {
        return month;
    }

    public int getStatus() {
        return status;
    }

    public String getOrder_num() {
        return order_num;
    }
}
