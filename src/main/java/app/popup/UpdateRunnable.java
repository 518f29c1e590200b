/*
 * Runnable that calls g on the wrapped popup; both type values take the same path, so type does
 * not change what it does.
 */
package app.popup;

import androidx.appcompat.widget.w_2;

public final class UpdateRunnable implements Runnable {
    public final int type;
    public final w_2 popup;

    public UpdateRunnable(w_2 popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                w_2 popup = this.popup;
                popup.g();
                return;
            default:
                w_2 popup2 = this.popup;
                popup2.g();
                return;
        }
    }
}
