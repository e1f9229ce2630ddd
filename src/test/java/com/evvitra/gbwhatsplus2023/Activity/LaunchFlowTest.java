/*
 * Robolectric tests of the launch and navigation flow: splash, the three tutorial pages, the start
 * screen, the main tiles, the settings entries and the promo icons. Each test launches real
 * activities through start, clicks views through click, and checks by class name which activity a
 * click started. Config values are saved as JSON through GlobalMyApplicationTest.save before the
 * screens that read them are created.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evvitra.gbwhatsplus2023.GlobalMyApplicationTest;
import com.evvitra.gbwhatsplus2023.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * setup() drives the activity through create, start and resume. A null intent is replaced by a
     * plain intent aimed at cls.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
    }

    /**
     * Idles the main looper after the click so that posted work runs, then pops the next started
     * intent. It returns null when nothing started, and each intent can be read only once.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Callers pass an intent from click, so a click that starts nothing makes this throw
     * NullPointerException.
     */
    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * The splash shows its dialog on launch. Retry leaves the dialog open, while quit both
     * dismisses it and finishes the splash.
     */
    @Test
    public void splashWithoutNetworkShowsDialogAndExitClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.retryRelative).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yesQuitRelative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    /**
     * Calls goToNextScreen twice, as when the countdown end and the fetch result both arrive, then
     * idles 250 ms. Exactly one MainActivity start is queued, so the second read is null.
     */
    @Test
    public void splashOpensTheNextScreenOnlyOnce() {
        SplashActivity splash = start(SplashActivity.class, null);
        splash.goToNextScreen(); // the countdown ends
        splash.goToNextScreen(); // then the fetch result arrives
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Walks Next through all three pages; on the last page the button reads Finish, opens
     * MainActivity, and all three pages finish together. With appscreennumber '1' saved, Skip on a
     * fresh first page opens StartActivity instead. Previous on the second page finishes it, as
     * back does.
     */
    @Test
    public void tutorialLeadsToMainOrStartAndClosesItsPages() {
        HowToUse1 page1 = start(HowToUse1.class, null);
        Intent next = click(page1, R.id.ll_next);
        HowToUse2 page2 = start(HowToUse2.class, next);
        HowToUse3 page3 = start(HowToUse3.class, click(page2, R.id.ll_next));
        assertEquals("Finish", page3.getTvNext().getText().toString());
        assertEquals(MainActivity.class.getName(), target(click(page3, R.id.ll_next)));
        assertTrue(page1.isFinishing() && page2.isFinishing() && page3.isFinishing());

        GlobalMyApplicationTest.save("{appscreennumber:'1'}");
        HowToUse1 again = start(HowToUse1.class, null);
        assertEquals(StartActivity.class.getName(), target(click(again, R.id.tv_skip)));
        assertTrue(again.isFinishing());

        HowToUse2 back = start(HowToUse2.class, null);
        click(back, R.id.ll_previous);
        assertTrue(back.isFinishing());
    }

    /**
     * With imsettingup true, the flag reaches the third page, whose Finish starts nothing yet
     * still closes all three pages.
     */
    @Test
    public void tutorialFromSettingsOnlyClosesItsPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowToUse1.class).putExtra("imsettingup", true);
        HowToUse1 page1 = start(HowToUse1.class, intent);
        HowToUse2 page2 = start(HowToUse2.class, click(page1, R.id.ll_next));
        Intent third = click(page2, R.id.ll_next);
        assertTrue(third.getBooleanExtra("imsettingup", false));
        HowToUse3 page3 = start(HowToUse3.class, third);
        assertNull(click(page3, R.id.ll_next));
        assertTrue(page1.isFinishing() && page2.isFinishing() && page3.isFinishing());
    }

    @Test
    public void startButtonOpensMain() {
        assertEquals(MainActivity.class.getName(), target(click(start(StartActivity.class, null), R.id.tv_start)));
    }

    /**
     * The media read permissions are granted before launch, so tiles that check them go on to
     * start their screens. Back on the main screen finishes it.
     */
    @Test
    public void mainTilesOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        MainActivity main = start(MainActivity.class, null);
        assertEquals(DirectChatActivity.class.getName(), target(click(main, R.id.ll_direct_chat)));
        assertEquals(TextToolsActivity.class.getName(), target(click(main, R.id.ll_text_tools)));
        assertEquals(MoreActivity.class.getName(), target(click(main, R.id.ll_more_tools)));
        assertEquals(ShakeToOpenActivity.class.getName(), target(click(main, R.id.ll_shake_to_open)));
        assertEquals(StatusSaverActivity.class.getName(), target(click(main, R.id.ll_status_saver)));
        assertEquals(SelectVideoActivity.class.getName(), target(click(main, R.id.ll_video_splitter)));
        assertEquals(SettingActivity.class.getName(), target(click(main, R.id.iv_menu)));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Each entry is clicked on a fresh SettingActivity. Share wraps a text intent in a chooser
     * whose text holds the app name and ends with the store details id. Privacy starts nothing and
     * shows a toast when no link is saved, and a whitespace-only link also starts nothing.
     */
    @Test
    public void settingsEntries() {
        Intent chooser = click(start(SettingActivity.class, null), R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(RuntimeEnvironment.getApplication().getString(R.string.app_name)));
        assertTrue(text.endsWith("details?id=com.evvitra.gbwhatsplus2023"));

        Intent rate = click(start(SettingActivity.class, null), R.id.ll_rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evvitra.gbwhatsplus2023", rate.getDataString());

        assertNull(click(start(SettingActivity.class, null), R.id.ll_privacy));
        assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
        GlobalMyApplicationTest.save("{privacy:'  '}");
        assertNull(click(start(SettingActivity.class, null), R.id.ll_privacy));
        // Only a non-blank privacy link is opened, as the view intent's data.
        GlobalMyApplicationTest.save("{privacy:'https://example.org/privacy'}");
        assertEquals("https://example.org/privacy", click(start(SettingActivity.class, null), R.id.ll_privacy).getDataString());

        // The tutorial opened from settings carries imsettingup true, which decides what its
        // Finish does.
        Intent howTo = click(start(SettingActivity.class, null), R.id.ll_hoe_to_use);
        assertEquals(HowToUse1.class.getName(), target(howTo));
        assertTrue(howTo.getBooleanExtra("imsettingup", false));
    }

    /**
     * Without config, both promo views are GONE. With adstatus '1' and a fbappname link, only
     * iconPredImg becomes visible, and clicking it views that link.
     */
    @Test
    public void promoIconsShowOnlyWithDetailsAndOpenTheirLink() {
        MainActivity plain = start(MainActivity.class, null);
        assertEquals(View.GONE, plain.findViewById(R.id.iconPredImg).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.nativePred1).getVisibility());

        GlobalMyApplicationTest.save("{adstatus:'1', fbappname:'https://example.org/app'}");
        MainActivity main = start(MainActivity.class, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iconPredImg).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nativePred1).getVisibility());
        Intent tab = click(main, R.id.iconPredImg);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.org/app", tab.getDataString());
    }
}
