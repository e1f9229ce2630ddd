package com.evvitra.gbwhatsplus2023.Model;

/**
 * Gson fills these fields by name, so each field name must match its JSON key exactly.
 */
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

    public void setApp_icon(String str) {
        this.app_icon = str;
    }

    public void setApp_name(String str) {
        this.app_name = str;
    }

    public void setApp_url(String str) {
        this.app_url = str;
    }

    public void setId(float f) {
        this.id = f;
    }
}
