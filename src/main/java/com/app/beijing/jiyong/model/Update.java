/*
 * Update check result. Its boolean getter is named is_upgrade() after the field, and version,
 * content and url are plain strings.
 */
package com.app.beijing.jiyong.model;

/**
 * Result of the app update check.
 */
public class Update {
    private boolean is_upgrade;
    private String version;
    private String content;
    private String url;

    public boolean is_upgrade() {
        return is_upgrade;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
