// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served by Maven Central): the user that FirebaseAuth signed in, known by its generated uid.
package com.google.firebase.auth;

/**
 * Final and concrete here, where Firebase declares FirebaseUser abstract.
 */
public final class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
