/*
 * Launches one activity under Robolectric and follows the in-app activities it starts for up to
 * five hops. It then prints the texts of every visible window and renders them all into one PNG.
 * Native graphics mode is needed so the bitmap receives real drawing. The screen is composed from
 * the window manager's list of root views, with the activity's decor drawn first and other windows
 * placed over it. System properties choose the start activity and the output path.
 */
package com.evvitra.gbwhatsplus2023;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric the way the launcher would (build/start.sh, see README): the
 * launcher activity, or the activity named by -Dstart.activity, follows the screens that it
 * starts, prints the screen shown with its visible texts and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "");
        // A bare "Activity.SplashActivity" becomes
        // "com.evvitra.gbwhatsplus2023.Activity.SplashActivity"; a name that already contains
        // ".evvitra." is taken as a full class name.
        if (name.isEmpty()) name = "Activity.SplashActivity";
        if (!name.contains(".evvitra.")) name = "com.evvitra.gbwhatsplus2023." + name;
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.evvitra.gbwhatsplus2023", name);
        Activity activity = null;
        // Each hop builds the activity from the intent the previous one started; after five hops,
        // a further start is not followed.
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Four seconds of looper time let delayed main-thread posts run before the started
            // intent is read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            for (int i = 0; i < 20; i++, Thread.sleep(25)) ShadowLooper.idleMainLooper(); // Glide and loaders post from threads
            intent = shadowOf(activity).getNextStartedActivity();
            ComponentName next = intent == null ? null : intent.getComponent();
            // An intent with no component, or one aimed at another package, ends the walk and is
            // printed so it is not lost silently.
            if (next == null || !next.getPackageName().equals(activity.getPackageName())) {
                if (intent != null) System.out.println("Started outside the app: " + intent);
                intent = null;
            }
        }
        System.out.println("Activity shown: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        // The window manager's private list holds the root view of every attached window, such as
        // the activity, dialogs and popups. It is copied so the edits below leave the original
        // intact.
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(ReflectionHelpers.callStaticMethod(
                Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews"));
        // Removing the decor view and then inserting it at the front makes it draw first, exactly
        // once, so the other windows paint over it.
        roots.remove(activity.getWindow().getDecorView());
        roots.add(0, activity.getWindow().getDecorView());
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            if (root.getVisibility() != View.VISIBLE) continue;
            System.out.println("Window: " + root.getClass().getSimpleName());
            printTexts(root, "  ");
            boolean full = root == activity.getWindow().getDecorView();
            // The activity window fills the screen exactly; other windows may be shorter, and
            // their measured height sets where they are placed.
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    full ? View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            canvas.save();
            if (!full) {
                ViewGroup.LayoutParams lp = root.getLayoutParams();
                if (lp instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // Dims the screen under the window: a dimAmount of 0.6 gives an alpha of
                    // (int)(255 × 0.6) = 153.
                    canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) lp).dimAmount), 0, 0, 0));
                }
                boolean bottom = lp instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) lp).gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                // A 600 × 800 dialog on a 1080 × 1920 screen moves 240 to the right and 560 down,
                // or 1120 down with bottom gravity.
                canvas.translate((w - root.getMeasuredWidth()) / 2f, bottom ? h - root.getMeasuredHeight() : (h - root.getMeasuredHeight()) / 2f);
            }
            root.draw(canvas);
            // Restoring drops the translation, so each window starts again from the top left.
            canvas.restore();
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // The output path comes from start.png and defaults to target/screen.png.
        String out = System.getProperty("start.png", "target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved: " + out);
    }

    /**
     * Prints the text, or else the hint, of each visible TextView in tree order; an invisible view
     * hides its whole subtree.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) System.out.println(indent + text);
            else if (hint != null && hint.length() > 0) System.out.println(indent + "(hint) " + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
