// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth, not served by Maven Central): what a finished sign-in task yields.
package com.google.firebase.auth;

/**
 * A final class here, where Firebase declares AuthResult an interface.
 */
public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
