/*
 * Resolves Lottie Font entries to Typeface objects with two caches: one by family for the base
 * typeface, and one by family and style for the styled result. getTypeface checks the styled cache
 * first, then loadTypeface picks a base typeface, then applyStyle derives the requested style from
 * it. The asset manager comes from the View that the constructor receives as the drawable
 * callback.
 */
package font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.FontAssetDelegate;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

public class FontLoader {
    private final MutablePair<String> tempKey = new MutablePair<String>();
    private final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap<MutablePair<String>, Typeface>();
    private final Map<String, Typeface> typefaceByName = new HashMap<String, Typeface>();
    private final AssetManager assets;
    private String extension = ".ttf";

    /**
     * When the callback is not a View, assets stays null, and a font without its own typeface gets
     * the default typeface.
     */
    public FontLoader(Drawable.Callback callback, FontAssetDelegate delegate) {
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }

    /**
     * Looks up in order: the family cache, the font's own typeface, Typeface.DEFAULT when there
     * are no assets, and last the asset fonts/<family><extension>, e.g. fonts/Title.ttf with the
     * default extension. Only a typeface loaded from assets is cached by family.
     */
    private Typeface loadTypeface(Font font) {
        String family = font.getFamily();
        Typeface typeface = typefaceByName.get(family);
        if (typeface != null) return typeface;
        if (font.getTypeface() != null) {
            return font.getTypeface();
        }
        if (assets == null) return Typeface.DEFAULT;
        String fontPath = "fonts/" + family + extension;
        typeface = Typeface.createFromAsset(assets, fontPath);
        typefaceByName.put(family, typeface);
        return typeface;
    }

    /**
     * Style names are matched by substring: "Bold Italic" gives BOLD_ITALIC and "Regular" gives
     * NORMAL. The input typeface is returned unchanged when it already has that style.
     */
    private Typeface applyStyle(Typeface typeface, String style) {
        int styleInt = Typeface.NORMAL;
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        if (italic && bold) {
            styleInt = Typeface.BOLD_ITALIC;
        } else if (italic) {
            styleInt = Typeface.ITALIC;
        } else if (bold) {
            styleInt = Typeface.BOLD;
        }
        return typeface.getStyle() == styleInt ? typeface : Typeface.create(typeface, styleInt);
    }

    public Typeface getTypeface(Font font) {
        tempKey.set(font.getFamily(), font.getStyle());
        Typeface typeface = typefaceByKey.get(tempKey);
        if (typeface != null) return typeface;
        typeface = loadTypeface(font);
        typeface = applyStyle(typeface, font.getStyle());
        typefaceByKey.put(tempKey, typeface);
        return typeface;
    }

    public void setDelegate(FontAssetDelegate delegate) {
    }

    /**
     * Affects only families not yet in the family cache.
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }
}
