package com.evvitra.gbwhatsplus2023;

import static com.evvitra.gbwhatsplus2023.TextToolsTest.click;
import static com.evvitra.gbwhatsplus2023.TextToolsTest.err;
import static com.evvitra.gbwhatsplus2023.TextToolsTest.v;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.evvitra.gbwhatsplus2023.Activity.DirectChatActivity;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectChatTest {

    @Test
    public void sendOpensWhatsAppChatForTheNumber() throws Exception {
        Activity a = TextToolsTest.start(DirectChatActivity.class);
        click(a, R.id.tv_send);
        assertEquals("Please Enter Mobile Number.", err(a, R.id.et_mobile_number));
        v(a, R.id.et_mobile_number).setText("123456");
        click(a, R.id.tv_send);
        assertEquals("Please Enter Valid Mobile Number.", err(a, R.id.et_mobile_number));
        v(a, R.id.et_mobile_number).setText("7700900123");
        click(a, R.id.tv_send);
        assertEquals("Please Enter Message.", err(a, R.id.et_message));
        v(a, R.id.et_message).setText("hi there");
        click(a, R.id.tv_send);
        assertEquals("app not Installed ", ShadowToast.getTextOfLatestToast());

        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        pm.addActivityIfNotPresent(wa);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(wa, filter);
        ((CountryCodePicker) a.findViewById(R.id.ccp_country_code)).setCountryForNameCode("GB");
        click(a, R.id.tv_send);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=447700900123&text=hi+there", sent.getDataString());
    }
}
