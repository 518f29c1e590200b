/*
 * Holds two shared s6.a_2 instances, created once when the class loads, with the arguments 1 and
 * 2.
 */
package auth;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final s6.a_2 primaryScope;
    public static final s6.a_2 secondaryScope;

    static {
        primaryScope = new s6.a_2(1);
        secondaryScope = new s6.a_2(2);

        new Scope("profile");
        new Scope("email");
    }
}
