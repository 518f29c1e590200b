// Stand-in for com.google.firebase.database (Firebase Realtime Database, not served by Maven Central): receives the value at a location when it is first read and after each change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
