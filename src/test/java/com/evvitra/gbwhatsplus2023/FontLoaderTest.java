/*
 * Checks how FontLoader turns a Font's style name into a Typeface style and caches the result. It
 * builds the loader around a view from the Robolectric application and a default
 * FontAssetDelegate. The second test passes no view, so it reaches the fallback path.
 */
package com.evvitra.gbwhatsplus2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.view.View;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.Font;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import font.FontLoader;

@RunWith(RobolectricTestRunner.class)
public class FontLoaderTest {

    @Test
    public void ownTypefaceGetsTheStyleAndIsCached() {
        FontLoader loader = new FontLoader(new View(RuntimeEnvironment.getApplication()), new FontAssetDelegate());
        Font font = new Font("F", "F Bold Italic", "Bold Italic", 0f);
        // The first Font carries its own typeface, so no asset lookup is needed to get a result.
        font.setTypeface(Typeface.DEFAULT);
        Typeface typeface = loader.getTypeface(font);
        assertEquals(Typeface.BOLD_ITALIC, typeface.getStyle());
        // A new Font with the same family and style, and no typeface set, must return the very
        // same instance, so the cache is keyed on those names rather than on the Font object.
        assertSame(typeface, loader.getTypeface(new Font("F", "F Bold Italic", "Bold Italic", 0f)));
    }

    @Test
    public void withoutAViewAFontFallsBackToTheDefaultTypeface() {
        FontLoader loader = new FontLoader(null, new FontAssetDelegate());
        assertEquals(Typeface.BOLD, loader.getTypeface(new Font("F", "F Bold", "Bold", 0f)).getStyle());
    }
}
