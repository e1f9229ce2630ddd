/*
 * Serves a folder in place of the external storage documents provider, mapping each document id
 * made of "primary:" plus a relative path to a file under root. install sets root and registers
 * the provider under that authority, so the test's content resolver calls on tree and document
 * URIs reach query and openFile. Only reading is served; insert, update and delete return null or
 * zero.
 */
package com.evvitra.gbwhatsplus2023.status;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Test helper: the external storage documents provider, serving a folder (document id "primary:" + path).
 * A plain ContentProvider: Robolectric's resolver calls the query form DocumentsProvider refuses.
 */
public class TestDocsProvider extends ContentProvider {
    /**
     * Shared by all calls and set by install before any query.
     */
    static File root;

    static void install(File folder) {
        root = folder;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        Robolectric.buildContentProvider(TestDocsProvider.class).create(info);
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor c = new MatrixCursor(projection);
        String id = DocumentsContract.getDocumentId(uri);
        // The id "primary:Android/media" maps to root/Android/media.
        File f = new File(root, id.substring("primary:".length()));
        // A plain document URI returns one row for that file, or none if it is missing; a children
        // URI lists the folder's contents.
        if (!uri.getPath().endsWith("/children")) {
            if (f.exists()) row(c, id, f);
            return c;
        }
        for (File child : f.listFiles()) {
            // Child ids append "/name" to the parent id, so they map back to files through the
            // same prefix rule.
            row(c, id + "/" + child.getName(), child);
        }
        return c;
    }

    static void row(MatrixCursor c, String id, File f) {
        // Every row offers the create and delete flags; folders get the directory MIME type and
        // files a generic binary one.
        c.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE);
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = new File(root, DocumentsContract.getDocumentId(uri).substring("primary:".length()));
        // Always opens the file read-only, whatever mode is asked for.
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
