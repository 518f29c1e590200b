// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Play services auth, not served by Maven Central): a signed-in Google account read back from its stored JSON form.
package com.google.android.gms.auth.api.signin;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read back by fromJson only, with null for any key the JSON lacks; the real class carries more
 * account data, such as tokens and a photo URL.
 */
public final class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;

    private GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    /**
     * Reads an account from stored JSON; returns null for empty input and throws on malformed JSON.
     */
    public static GoogleSignInAccount fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject object = new JSONObject(json);
        return new GoogleSignInAccount(
                object.optString("id", null),
                object.optString("email", null),
                object.optString("displayName", null));
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
