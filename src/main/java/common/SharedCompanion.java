/*
 * Holds one int, kind, fixed when it is built; the constructor stores nothing else.
 */
package common;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object shared by several classes; kind says which class it stands for. Its users
 * only hold it as their Companion value.
 */
public final class SharedCompanion {
    public final int kind;

    public SharedCompanion(DefaultConstructorMarker marker, int kind) {
        this.kind = kind;
    }
}
