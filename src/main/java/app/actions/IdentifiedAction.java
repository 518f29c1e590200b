/*
 * Gives an action a fixed string id, set once at construction and returned by getId.
 */
package app.actions;

import mapping.Identifiable;

public abstract class IdentifiedAction implements Identifiable {
    public final String id;

    public IdentifiedAction(String id) {
        this.id = id;
    }

    @Override
    public final String getId() {
        return id;
    }
}
