/*
 * Holds every config value as a String, statuses and counters included, and exposes only getters.
 * There are no setters or constructor, so values arrive through reflective field filling. Each
 * field name must therefore match its JSON key exactly, and renaming a field makes it read a
 * different key. A key missing from the JSON leaves its field null.
 */
package com.evvitra.gbwhatsplus2023.Model;

/**
 * App details as the config server sends them; Gson fills each field from the JSON key of the same name.
 */
public class AppsModelNin {
    /**
     * The tests set adstatus to '1' together with fbappname to make the main screen show its promo
     * icon.
     */
    private String adstatus;
    private String admobinter;
    private String admobnew;
    private String admobadstatus;
    private String facebookadstatus;
    /**
     * counter and admob3counter are numbers sent as text; callers must parse them and handle null
     * or non-numeric values.
     */
    private String counter;
    private String admob3counter;
    private String backbuttonscreen;
    /**
     * The tests store '1' here to make the tutorial's Skip open StartActivity instead of
     * MainActivity.
     */
    private String appscreennumber;
    /**
     * The settings screen uses this as its privacy link. The tests show that a missing or
     * whitespace-only value opens nothing, while a URL opens in a view intent.
     */
    private String privacy;
    private String qurekaurl;
    /**
     * The tests use this value as the link that the main screen's promo icon opens.
     */
    private String fbappname;
    private String fbbanner;
    private String fbinter;
    private String fbnative;
    private String fbreward;
    /**
     * The admob, admob2 and admob3 groups repeat the same suffixes (appid, appname, banner and so
     * on), so each group is read the same way.
     */
    private String admobappid;
    private String admobappname;
    private String admobbanner;
    private String admob2appid;
    private String admob2appname;
    private String admob2appopen;
    private String admob2banner;
    private String admob2interstitial;
    private String admob2native;
    private String admob2reward;
    private String admob3appid;
    private String admob3appname;
    private String admob3appopen;
    private String admob3banner;
    private String admob3interstitial;
    private String admob3native;
    private String admob3reward;

    public String getAdstatus() {
        return this.adstatus;
    }

    public String getAdmobinter() {
        return this.admobinter;
    }

    public String getAdmobnew() {
        return this.admobnew;
    }

    public String getAdmobadstatus() {
        return this.admobadstatus;
    }

    public String getFacebookadstatus() {
        return this.facebookadstatus;
    }

    public String getCounter() {
        return this.counter;
    }

    public String getAdmob3counter() {
        return this.admob3counter;
    }

    public String getBackbuttonscreen() {
        return this.backbuttonscreen;
    }

    public String getAppscreennumber() {
        return this.appscreennumber;
    }

    public String getPrivacy() {
        return this.privacy;
    }

    public String getQurekaurl() {
        return this.qurekaurl;
    }

    public String getFbappname() {
        return this.fbappname;
    }

    public String getFbbanner() {
        return this.fbbanner;
    }

    public String getFbinter() {
        return this.fbinter;
    }

    public String getFbnative() {
        return this.fbnative;
    }

    public String getFbreward() {
        return this.fbreward;
    }

    public String getAdmobappid() {
        return this.admobappid;
    }

    public String getAdmobappname() {
        return this.admobappname;
    }

    public String getAdmobbanner() {
        return this.admobbanner;
    }

    public String getAdmob2appid() {
        return this.admob2appid;
    }

    public String getAdmob2appname() {
        return this.admob2appname;
    }

    public String getAdmob2appopen() {
        return this.admob2appopen;
    }

    public String getAdmob2banner() {
        return this.admob2banner;
    }

    public String getAdmob2interstitial() {
        return this.admob2interstitial;
    }

    public String getAdmob2native() {
        return this.admob2native;
    }

    public String getAdmob2reward() {
        return this.admob2reward;
    }

    public String getAdmob3appid() {
        return this.admob3appid;
    }

    public String getAdmob3appname() {
        return this.admob3appname;
    }

    public String getAdmob3appopen() {
        return this.admob3appopen;
    }

    public String getAdmob3banner() {
        return this.admob3banner;
    }

    public String getAdmob3interstitial() {
        return this.admob3interstitial;
    }

    public String getAdmob3native() {
        return this.admob3native;
    }

    public String getAdmob3reward() {
        return this.admob3reward;
    }
}
