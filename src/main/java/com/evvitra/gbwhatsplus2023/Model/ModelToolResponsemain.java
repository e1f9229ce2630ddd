/*
 * Pairs one AppsModelNin detail record with a list of ModelToolAdd entries; the list starts empty
 * rather than null, but setAdsdetail can replace it with any list, null included.
 */
package com.evvitra.gbwhatsplus2023.Model;

import java.util.ArrayList;

public class ModelToolResponsemain {
    private AppsModelNin appdetail;
    private ArrayList<ModelToolAdd> adsdetail = new ArrayList<>();

    public ArrayList<ModelToolAdd> getAdsdetail() {
        return this.adsdetail;
    }

    public AppsModelNin getAppdetail() {
        return this.appdetail;
    }

    public void setAdsdetail(ArrayList<ModelToolAdd> adsdetail) {
        this.adsdetail = adsdetail;
    }

    public void setAppdetail(AppsModelNin appdetail) {
        this.appdetail = appdetail;
    }
}
