/*
 * Read-only message that is Serializable, so a whole message can go into an Intent extra. id is
 * its only numeric field, and ctime stays text.
 */
package com.app.beijing.jiyong.model;

import java.io.Serializable;

/**
 * Push or system message.
 */
public class Message implements Serializable {
    private int id;
    private String title;
    private String content;
    private String ctime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }
}
