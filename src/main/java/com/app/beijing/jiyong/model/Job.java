package com.app.beijing.jiyong.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Occupation option, also kept in the local database under the server's id.
 */
@Table(name = "job")
public class Job {
    /**
     * autoGen is false, so the id must be set before saving; it is the server's id, not generated.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "name")
    private String name;

    public Job() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
