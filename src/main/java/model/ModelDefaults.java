/*
 * Three Provider constants, each an UnreadBinding labelled with its class and field name, all
 * created once when the class loads.
 */
package model;

import app.injection.UnreadBinding;

import javax.inject.Provider;

/**
 * The application graph's status, index and text bindings; nothing reads their values.
 */
public final class ModelDefaults {
    public static final Provider status = new UnreadBinding("ModelDefaults.status");
    public static final Provider index = new UnreadBinding("ModelDefaults.index");
    public static final Provider text = new UnreadBinding("ModelDefaults.text");
}
