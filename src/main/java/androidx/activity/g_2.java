package androidx.activity;

import androidx.lifecycle.y1_2;

/**
 * Holder with one public mutable field, null until assigned.
 */
public final class g_2 {
    public y1_2 a;
}
