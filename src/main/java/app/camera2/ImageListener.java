package app.camera2;

import android.os.Handler;

import xf.b_2;

/**
 * Pairs a callback with the handler it should run on; handler may be null.
 */
public final class ImageListener {
    public final Handler handler;
    public final kh.c_2 action;

    public ImageListener(Handler handler, kh.c_2 action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageListener)) return false;

        ImageListener other = (ImageListener) obj;
        if (!b_2.j(handler, other.handler)) return false;
        if (!b_2.j(action, other.action)) return false;
        return true;
    }

    /**
     * A null handler hashes as 0; action must be non-null or hashing throws.
     */
    @Override
    public final int hashCode() {
        int result = handler == null ? 0 : handler.hashCode();
        result = 31 * result + action.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ImageListener(handler=" + handler + ", action=" + action + ")";
    }
}
