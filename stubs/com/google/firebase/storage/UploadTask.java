// Stand-in for the Firebase Storage upload: writes the bytes to the reference's file on this machine.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.nio.file.Files;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    UploadTask(File file, byte[] bytes) {
        // Synchronous, unlike Firebase's background upload.
        super(() -> {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            return new TaskSnapshot();
        });
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
