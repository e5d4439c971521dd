package com.app.beijing.jiyong.util;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * The app's local database (BillRecord, RepayRecord, Job, DealRecord).
 */
public class DbUtil {

    public static DbManager getDatabase() {
        // Every call names the same file, jiyong.db, so all callers share one database.
        return x.getDb(new DbManager.DaoConfig().setDbName("jiyong.db"));
    }
}
