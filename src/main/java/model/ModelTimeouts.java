/*
 * One Provider constant, an UnreadBinding labelled with its class and field name.
 */
package model;

import app.injection.UnreadBinding;

import javax.inject.Provider;

/**
 * The application graph's error timeout binding; nothing reads its value.
 */
public final class ModelTimeouts {
    public static final Provider errorTimeout = new UnreadBinding("ModelTimeouts.errorTimeout");
}
