/*
 * Wallet transaction row that xUtils maps to the deal_record table. It is also Serializable, so a
 * whole record can be put into an Intent or Bundle.
 */
package com.app.beijing.jiyong.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Wallet transaction, also kept in the local database.
 */
@Table(name = "deal_record")
public class DealRecord implements Serializable {
    /**
     * _id is the table's own key rather than a server id; Job, by contrast, sets autoGen = false
     * to keep the server's id.
     */
    @Column(name = "_id", isId = true)
    private int _id;
    @Column(name = "type")
    private int type;
    @Column(name = "today")
    private String today;
    @Column(name = "hour")
    private String hour;
    @Column(name = "business")
    private String business;
    @Column(name = "money")
    private String money;

    /**
     * xUtils needs the no-argument constructor to build the rows it reads back from the table.
     */
    public DealRecord() {
    }

    public int getType() {
        return type;
    }

    public String getToday() {
        return today;
    }

    public String getHour() {
        return hour;
    }

    public String getBusiness() {
        return business;
    }

    public String getMoney() {
        return money;
    }
}
