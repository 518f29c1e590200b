/*
 * Holds a single static Provider, built once when the class loads and shared by every reader of
 * the field.
 */
package filing;

import app.injection.UnreadBinding;

import javax.inject.Provider;

/**
 * The application graph's filing policy binding; nothing reads its value.
 */
public final class FilingPolicies {
    public static final Provider filingPolicy = new UnreadBinding("FilingPolicies.filingPolicy");
}
