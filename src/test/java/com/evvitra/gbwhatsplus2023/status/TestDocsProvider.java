package com.evvitra.gbwhatsplus2023.status;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Test helper: the external storage documents provider serving a folder (document id "primary:" + path).
 * A plain ContentProvider answering the documents contract, because Robolectric's resolver calls the
 * query form that DocumentsProvider refuses (final, "Pre-Android-O query format not supported").
 */
public class TestDocsProvider extends ContentProvider {
    static File root;

    static void install(File folder) {
        root = folder;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        Robolectric.buildContentProvider(TestDocsProvider.class).create(info);
    }

    static File file(Uri uri) {
        return new File(root, DocumentsContract.getDocumentId(uri).substring("primary:".length()));
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor c = new MatrixCursor(projection);
        String id = DocumentsContract.getDocumentId(uri);
        File f = file(uri);
        if (uri.getPath().endsWith("/children")) {
            for (String name : f.list()) {
                File child = new File(f, name);
                row(c, id + "/" + name, child);
                // Files open as plain streams: a ParcelFileDescriptor cannot close on JDK 17 without --add-opens java.io.
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                        DocumentsContract.buildDocumentUriUsingTree(uri, id + "/" + name), () -> open(child));
            }
        } else if (f.exists()) {
            row(c, id, f);
        }
        return c;
    }

    static void row(MatrixCursor c, String id, File f) {
        c.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE)
                .add(Document.COLUMN_LAST_MODIFIED, f.lastModified());
    }

    static InputStream open(File f) {
        try {
            return new FileInputStream(f);
        } catch (IOException e) {
            return null;
        }
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
