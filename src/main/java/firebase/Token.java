package firebase;

import c5.o;

import app.metrics.m3;

import java.util.Arrays;

/**
 * Value type: two tokens are equal exactly when their strings are, and null strings compare equal.
 */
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
        return o.b(this.token, ((Token) obj).token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        m3 stringHelper = o.l(this);
        stringHelper.d("token", this.token);
        return stringHelper.toString();
    }
}
