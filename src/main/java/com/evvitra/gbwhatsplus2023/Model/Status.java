/*
 * Fixed after construction: the constructor takes the saved file, a timestamp and the uri string.
 * getTitle reads its name from file, so file must not be null.
 */
package com.evvitra.gbwhatsplus2023.Model;

import java.io.File;

/**
 * One status document: the file it is saved to, its time and the document's uri string.
 */
public class Status {
    private File file;
    private long timestamp;
    private String path;

    public Status(File file, long timestamp, String path) {
        this.file = file;
        this.timestamp = timestamp;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return file.getName();
    }
}
