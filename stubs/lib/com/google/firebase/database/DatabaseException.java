// Stand-in for com.google.firebase.database (Firebase Realtime Database, not served by Maven Central): thrown when a value cannot be stored or converted, or the database is misused.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
