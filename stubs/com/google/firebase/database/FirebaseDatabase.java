// Stand-in for the Firebase Realtime Database client: values held in memory on this machine, first read from the properties file named by system property firebase.database.file.
package com.google.firebase.database;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Properties seed = new Properties();
    private final Map<String, DatabaseReference> references = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("firebase.database.file");
            if (file != null) {
                try (Reader reader = new FileReader(file)) {
                    instance.seed.load(reader);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
        return instance;
    }

    public synchronized DatabaseReference getReference(String path) {
        // Values start as strings, unlike Firebase, which keeps typed JSON values.
        return references.computeIfAbsent(path, key -> new DatabaseReference(seed.getProperty(key)));
    }
}
