/*
 * A zero-argument function that asks its owner for the input method system service each time it
 * runs.
 */
package s;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that looks up a context's InputMethodManager; kind 17 is the only kind the
 * app builds.
 */
public final class d0 extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public d0(Object owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The owner context's input method service.
     */
    @Override
    public final Object invoke() {
        // owner must be a Context, or the cast throws ClassCastException. getSystemService can
        // return null, and the cast below then passes that null on.
        Object service = ((Context) this.owner).getSystemService(Context.INPUT_METHOD_SERVICE);
        return (InputMethodManager) service;
    }
}
