// Stand-in for the Firebase Realtime Database reference: one value on this machine and the listeners told of it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DatabaseReference {
    private final List<ValueEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Object value;

    DatabaseReference(Object value) {
        this.value = value;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        deliver(listener, value);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    // How the value changes on this machine; every listener then hears of it.
    public void setValue(Object value) {
        this.value = value;
        for (ValueEventListener listener : listeners) {
            deliver(listener, value);
        }
    }

    private static void deliver(ValueEventListener listener, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(value)));
    }
}
