// Stand-in for the Firebase Realtime Database error: the values on this machine are never refused, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
