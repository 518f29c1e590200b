/*
 * Value type pairing an optional Android Handler with an untyped action function. Two listeners
 * are equal when both their handlers and their actions are equal.
 */
package app.camera2;

import android.os.Handler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageListener {
    public final Handler handler;
    public final Function1 action;

    public ImageListener(Handler handler, Function1 action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageListener)) return false;

        ImageListener other = (ImageListener) obj;
        if (!Intrinsics.areEqual(handler, other.handler)) return false;
        if (!Intrinsics.areEqual(action, other.action)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null handler contributes 0, so a listener with no handler hashes to 31 * 0 +
        // action.hashCode(), which is just the action's hash.
        int result = handler == null ? 0 : handler.hashCode();
        result = 31 * result + action.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ImageListener(handler=" + handler + ", action=" + action + ")";
    }
}
