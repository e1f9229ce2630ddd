/*
 * Drives GlobalMyApplication's ad settings through saveAppDetails and reads them back through its
 * getters. The three saves in the one test build on each other, so each block's expectations
 * depend on the values left by the block before it.
 */
package com.evvitra.gbwhatsplus2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvitra.gbwhatsplus2023.Model.AppsModelNin;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalMyApplicationTest {

    /**
     * Gson reads the lenient JSON used here, with unquoted keys and single-quoted values, into the
     * model that gets saved.
     */
    public static void save(String json) {
        GlobalMyApplication.getInstance().saveAppDetails(new Gson().fromJson(json, AppsModelNin.class));
    }

    @Test
    public void adRulesFollowTheSavedDetails() {
        GlobalMyApplication app = GlobalMyApplication.getInstance();
        // Before any save, ads and interstitials are off, the counter is 3, the screen number is 0
        // and both flags are off.
        assertTrue(app.isAdDisabled());
        assertTrue(app.isInterstitialAdDisabled());
        assertEquals(3, GlobalMyApplication.getAdCounter());
        assertEquals(0, GlobalMyApplication.getAppScreenNumber());
        assertFalse(GlobalMyApplication.isBackButtonScreenEnabled());
        assertFalse(GlobalMyApplication.isFacebookAdEnabled());

        save("{adstatus:'1', counter:'abc', appscreennumber:'2', backbuttonscreen:'1', facebookadstatus:'1', admobadstatus:'0'}");
        assertFalse(app.isAdDisabled());
        assertTrue(app.isInterstitialAdDisabled());
        // The counter "abc" is not a number, so the counter stays at 3.
        assertEquals(3, GlobalMyApplication.getAdCounter());
        assertEquals(2, GlobalMyApplication.getAppScreenNumber());
        assertTrue(GlobalMyApplication.isBackButtonScreenEnabled());
        assertTrue(GlobalMyApplication.isFacebookAdEnabled());
        assertFalse(GlobalMyApplication.isAdmobAdEnabled());

        save("{adstatus:'0', admobinter:'x', counter:'5', backbuttonscreen:'2', admobadstatus:'1'}");
        assertTrue(app.isAdDisabled());
        // Interstitials stay off while adstatus is "0", even with an admobinter value present.
        assertTrue(app.isInterstitialAdDisabled());
        assertEquals(5, GlobalMyApplication.getAdCounter());
        // Only "1" turns the back-button screen on, so "2" turns it off.
        assertFalse(GlobalMyApplication.isBackButtonScreenEnabled());
        assertTrue(GlobalMyApplication.isAdmobAdEnabled());

        save("{adstatus:'1', admobinter:'x'}");
        // Interstitials come on only once adstatus is "1" and an admobinter value is also present.
        assertFalse(app.isInterstitialAdDisabled());
    }
}
