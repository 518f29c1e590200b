/*
 * Common base for onboarding pages; each subclass supplies its id through Identifiable.
 */
package app.flow2;

import mapping.Identifiable;

public abstract class PagerItem implements Identifiable {
}
