// Stand-in for the Firebase Storage reference: a file path under the storage folder on this machine.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(file, bytes);
    }

    public FileDownloadTask getFile(Uri destination) {
        return new FileDownloadTask(file, new File(destination.getPath()));
    }
}
