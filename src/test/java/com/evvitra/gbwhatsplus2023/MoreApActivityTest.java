/*
 * Checks MoreApActivity against the list saved through MyVersionToolApplication, which the @Config
 * line makes the test application, and checks the splash screen's offline dialog. The grid test
 * saves three entries before building the activity, because the screen reads the list when it is
 * set up. The second test saves nothing and gets the empty state.
 */
package com.evvitra.gbwhatsplus2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.gbwhatsplus2023.Model.ModelToolAdd;
import com.evvitra.gbwhatsplus2023.commonss.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyVersionToolApplication.class)
public class MoreApActivityTest {

    @Test
    public void gridShowsSavedAppsAndOpensTheirUrl() {
        ArrayList<ModelToolAdd> apps = new ArrayList<>();
        for (String name : new String[]{"One", "Two", "Three"}) {
            ModelToolAdd app = new ModelToolAdd();
            app.setApp_name(name);
            // Each entry gets a distinct URL, so the click below can be matched to the second
            // item.
            app.setApp_url("https://example.com/" + name);
            apps.add(app);
        }
        MyVersionToolApplication.getInstance().saveAdList(apps);
        MoreApActivity activity = Robolectric.buildActivity(MoreApActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_more_apps);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data_found).getVisibility());
        // All three entries fit on screen, so the child views map one-to-one to list positions.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(apps.get(i).getApp_name(), ((TextView) grid.getChildAt(i).findViewById(R.id.tvAppName)).getText().toString());
        }
        grid.getChildAt(1).performClick();
        // The click must start an ACTION_VIEW intent whose data is that item's URL.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/Two", started.getDataString());
    }

    @Test
    public void noSavedListShowsNoDataText() {
        MoreApActivity activity = Robolectric.buildActivity(MoreApActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_found).getVisibility());
        // With no saved list, the grid is hidden and only the no-data text shows.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_more_apps).getVisibility());
    }

    @Test
    public void splashWithoutNetworkOffersRetryAndExit() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setup alone must show the dialog in this environment.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Thread.sleep(1300); // Retry ignores taps in its first 1.2 s, by the wall clock
        dialog.findViewById(R.id.r_retry).performClick();
        // Retry, still without network, shows a toast and leaves the dialog open; only the yes
        // button dismisses it and finishes the splash activity.
        assertTrue(ShadowToast.showedToast(""));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
