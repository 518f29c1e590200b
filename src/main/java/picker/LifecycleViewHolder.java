/*
 * A view holder that keeps the host lifecycle owner and the child lifecycle owner for the current
 * bind, which the list adapter creates and destroys.
 */
package picker;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.DestroyableProxyLifecycleOwner;

public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder {
    public final LifecycleOwner lifecycleOwner;
    /**
     * Null until the first bind. The adapter replaces it on each bind and destroys it on rebind
     * and on recycle.
     */
    public DestroyableProxyLifecycleOwner lifecycleJob;

    public LifecycleViewHolder(
            LifecycleOwner lifecycleOwner,
            View itemView
    ) {
        super(itemView);
        this.lifecycleOwner = lifecycleOwner;
    }
}
