// Stand-in for com.google.firebase.database (Firebase Realtime Database, not served by Maven Central): the reason a listener was cancelled.
package com.google.firebase.database;

/**
 * Carries only a message here; Firebase's DatabaseError also has an error code and details.
 */
public final class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
