/*
 * Wraps a single mutable token string with value equality, a matching hash and a labelled string
 * form.
 */
package firebase;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.Objects.ToStringHelper;

import java.util.Arrays;

public final class Token {
    public String token;

    public Token(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        // Objects.equal is null-safe, so two tokens that both hold null are equal.
        return Objects.equal(this.token, ((Token) obj).token);
    }

    @Override
    public final int hashCode() {
        // A one-element array hashes to 31 plus the token's hash, or to just 31 when the token is
        // null.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        ToStringHelper stringHelper = Objects.toStringHelper(this);
        stringHelper.add("token", this.token);
        return stringHelper.toString();
    }
}
