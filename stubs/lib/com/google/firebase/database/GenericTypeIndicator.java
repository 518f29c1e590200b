// Stand-in for com.google.firebase.database (Firebase Realtime Database, not served by Maven Central): a type token whose subclass names the generic type that DataSnapshot.getValue should build.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
