// Stand-in for the Firebase Storage client: files kept under a folder on this machine (system property firebase.storage.dir).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final StorageReference reference;

    private FirebaseStorage(File root) {
        reference = new StorageReference(root);
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            File fallback = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
            instance = new FirebaseStorage(new File(System.getProperty("firebase.storage.dir", fallback.getPath())));
        }
        return instance;
    }

    public StorageReference getReference() {
        return reference;
    }
}
