/*
 * Runs a callback the first time items are inserted into the given adapter, then detaches itself
 * so that later inserts do nothing.
 */
package picker;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView.Adapter adapter;
    public final Function0 callback;

    public AdapterChangeObserver(RecyclerView.Adapter adapter, Function0 callback) {
        super();
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Unregistering before invoking makes this one-shot: each registration triggers the
        // callback at most once.
        this.adapter.unregisterAdapterDataObserver(this);
        this.callback.invoke();
    }
}
