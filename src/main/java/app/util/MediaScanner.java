/*
 * Asks the system media scanner to index one file: the constructor connects, the connected
 * callback scans the stored path, and the completion callback disconnects, so an instance serves
 * one scan.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection scanner;
    private File file;
    
    public MediaScanner(Context context, File file) {
        this.file = file;
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }
    
    @Override
    public void onMediaScannerConnected() {
        scanner.scanFile(file.getAbsolutePath(), null);
    }
    
    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }
}
