/*
 * Mutable holder for a single ViewModelStore reference in field a.
 */
package androidx.activity;

import androidx.lifecycle.ViewModelStore;

public final class g_2 {
    public ViewModelStore a;
}
