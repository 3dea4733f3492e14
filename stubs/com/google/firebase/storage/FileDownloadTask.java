// Stand-in for the Firebase Storage download: copies the reference's file on this machine to the destination file.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(File file, File destination) {
        // Copies synchronously; Firebase downloads in the background.
        super(() -> {
            Files.copy(file.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new TaskSnapshot();
        });
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
