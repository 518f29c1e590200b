/*
 * Holds one named binding, an UnreadBinding labelled with its class and field name, which serves
 * as the graph's provider.
 */
package popups;

import app.injection.UnreadBinding;

import javax.inject.Provider;

/**
 * The application graph's general issue binding; nothing reads its value.
 */
public final class PopupIssues {
    public static final Provider generalIssue = new UnreadBinding("PopupIssues.generalIssue");
}
