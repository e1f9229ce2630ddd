/*
 * Plain data holder for one promoted app entry: an icon location, a display name, a link and a
 * numeric id, each read and written through its own getter and setter with no checks or
 * conversion.
 */
package com.evvitra.gbwhatsplus2023.Model;

public class ModelToolAdd {
    private String app_icon;
    private String app_name;
    private String app_url;
    private float id;

    public String getApp_icon() {
        return this.app_icon;
    }

    public String getApp_name() {
        return this.app_name;
    }

    public String getApp_url() {
        return this.app_url;
    }

    public float getId() {
        return this.id;
    }

    public void setApp_icon(String appIcon) {
        this.app_icon = appIcon;
    }

    public void setApp_name(String appName) {
        this.app_name = appName;
    }

    public void setApp_url(String appUrl) {
        this.app_url = appUrl;
    }

    public void setId(float id) {
        this.id = id;
    }
}
