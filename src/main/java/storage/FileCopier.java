/*
 * Picks the save folder from StatusSaverActivity's static isWhatsAppSelected flag and the
 * activity's two path fields. The activity passed in must be a StatusSaverActivity, or the cast
 * throws ClassCastException.
 */
package storage;

import android.app.Activity;
import android.net.Uri;

import com.evvitra.gbwhatsplus2023.Activity.StatusSaverActivity;

import java.io.File;

/**
 * Where a status document is saved: the selected app's save folder, under the document's name.
 */
public class FileCopier {
    public static File getDestinationFile(Activity activity, Uri uri) {
        StatusSaverActivity saver = (StatusSaverActivity) activity;
        String folder = StatusSaverActivity.isWhatsAppSelected ? saver.waStatusPath : saver.wabStatusPath;
        // A document id ends with the document's path, whose last part is its name.
        return new File(folder, new File(uri.getLastPathSegment()).getName());
    }
}
