/*
 * A RecyclerView adapter whose list is diffed by an AsyncListDiffer on the camera executor, with
 * the results applied to this adapter. The event handler turns each item into a view type, which
 * is used as a layout id. onCreateViewHolder inflates that layout and passes it to the holder
 * factory. Each bind gives the holder a new child lifecycle owner and destroys the previous one,
 * and recycling destroys it too, so observers started in bind stop when the row changes.
 */
package picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import camera.threading.CameraComponents;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import checks.Preconditions;
import app.lifecycle.DestroyableProxyLifecycleOwner;
import mapping.Identifiable;

public final class ThemeListAdapter extends RecyclerView.Adapter {
    /**
     * Takes the inflated view and the view type, and must return a BaseBindingViewHolder, because
     * onBindViewHolder casts to that type.
     */
    public final Function2 holderFactory;
    /**
     * Maps an item to its view type, which onCreateViewHolder inflates as a layout resource, so it
     * must return a Number.
     */
    public final Function1 eventHandler;
    public AsyncListDiffer differ;

    public ThemeListAdapter(
            CameraComponents components,
            Function2 holderFactory,
            Function1 eventHandler
    ) {
        this.holderFactory = holderFactory;
        this.eventHandler = eventHandler;
        Object mainThreadExecutor = null;
        AdapterListUpdateCallback listUpdateCallback = new AdapterListUpdateCallback(this);
        ThemeDiffCallback diffCallback = new ThemeDiffCallback(1);
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(diffCallback);
        // Diffing runs on the camera executor, and AsyncListDiffer still posts the results on the
        // main thread by default.
        builder.setBackgroundThreadExecutor(components.cameraExecutor);
        AsyncDifferConfig config = builder.build();
        differ = new AsyncListDiffer(listUpdateCallback, config);
        // Stable ids come from getItemId, which is the hash of each item's id.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LifecycleViewHolder holderImpl = (LifecycleViewHolder) holder;
        Identifiable item = getItem(position);
        // The previous bind's owner is destroyed first, so observers left from an old item cannot
        // update this row.
        DestroyableProxyLifecycleOwner owner = holderImpl.lifecycleJob;
        if (owner != null) {
            owner.destroy();
        }

        owner = new DestroyableProxyLifecycleOwner(holderImpl.lifecycleOwner);
        BaseBindingViewHolder bindingHolder = (BaseBindingViewHolder) holderImpl;
        bindingHolder.bind(bindingHolder.binding, item, owner);
        // Storing the owner lets onViewRecycled and the next bind destroy it.
        holderImpl.lifecycleJob = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        // viewType is a layout id because getItemViewType returns whatever the event handler gives
        // for the item.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        Function2 factory = this.holderFactory;
        Preconditions.checkNotNullExpressionValue(view, "view");
        return (LifecycleViewHolder) factory.invoke(view, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        LifecycleViewHolder holderImpl = (LifecycleViewHolder) holder;
        Preconditions.checkNotNullParameter(holderImpl, "holder");
        DestroyableProxyLifecycleOwner owner = holderImpl.lifecycleJob;
        // The destroyed owner stays in the field until the next bind replaces it.
        if (owner != null) {
            owner.destroy();
        }

    }

    public List currentItems() {
        // This is the differ's list, which changes only after a submitted diff has been
        // dispatched.
        List items = this.differ.getCurrentList();
        Preconditions.checkNotNullExpressionValue(items, "helper.currentList");
        return items;
    }

    @Override
    public int getItemCount() {
        return this.currentItems().size();
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the id's hashCode widened to long; for example, a String id maps to its
        // String hash.
        return (long) this.getItem(position).getId().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return ((Number) this.eventHandler.invoke(this.getItem(position))).intValue();
    }

    public Identifiable getItem(int pos) {
        return (Identifiable) currentItems().get(pos);
    }

    public void submitList(List items) {
        // Diffing is asynchronous, so getItemCount and getItem keep returning the old list until
        // the result is dispatched.
        differ.submitList(items);
    }
}
