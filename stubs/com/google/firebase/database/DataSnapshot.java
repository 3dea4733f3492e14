// Stand-in for the Firebase Realtime Database snapshot: the value of a reference at one moment.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    // A missing value, or one that is not of the asked type, gives null.
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        // Mismatch gives null; Firebase would throw.
        if (type == int.class || type == Integer.class) {
            try {
                return (T) Integer.valueOf(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
