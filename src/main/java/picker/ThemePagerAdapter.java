/*
 * A ViewPager2 adapter that shows one fragment per Identifiable item and diffs its list on the
 * camera executor, as the list adapter does. Item ids are hashes of the items' ids. containsItem
 * looks for that hash in the current list, which lets FragmentStateAdapter decide whether a saved
 * fragment still belongs to a page. The event handler builds the fragment for each item.
 */
package picker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Iterator;
import java.util.List;

import camera.threading.CameraComponents;
import kotlin.jvm.functions.Function1;
import checks.Preconditions;
import mapping.Identifiable;

public final class ThemePagerAdapter extends FragmentStateAdapter {
    public final Function1 eventHandler;
    public AsyncListDiffer differ;

    public ThemePagerAdapter(
            CameraComponents components,
            Fragment fragment,
            Function1 eventHandler
    ) {
        super(fragment);
        Preconditions.checkNotNullParameter(fragment, "fragment");
        this.eventHandler = eventHandler;
        Object mainThreadExecutor = null;
        AdapterListUpdateCallback listUpdateCallback = new AdapterListUpdateCallback(this);
        ThemeDiffCallback diffCallback = new ThemeDiffCallback(0);
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(diffCallback);
        builder.setBackgroundThreadExecutor(components.cameraExecutor);
        AsyncDifferConfig config = builder.build();
        this.differ = new AsyncListDiffer(listUpdateCallback, config);
    }

    @Override
    public long getItemId(int position) {
        // This must use the same hash as containsItem, or FragmentStateAdapter would treat
        // restored fragments as removed.
        return (long) ((Identifiable) currentItems().get(position)).getId().hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        List items = currentItems();
        boolean found;
        // An empty list cannot contain any id.
        if (items.isEmpty()) {
            found = false;
        } else {
            Iterator iterator = items.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                Identifiable element = (Identifiable) iterator.next();
                // The loop stops at the first element whose id hash equals itemId and returns
                // false once elements run out. For example, with hashes 5 and 9, containsItem(9)
                // checks 5, then 9, and returns true.
                found = element.getId().hashCode() == itemId;
            } while (!found);
            found = true;
        }
        return found;
    }

    public List currentItems() {
        List items = this.differ.getCurrentList();
        Preconditions.checkNotNullExpressionValue(items, "helper.currentList");
        return items;
    }

    @Override
    public int getItemCount() {
        return this.currentItems().size();
    }

    public void submitList(List items) {
        // Pages change only after the diff is dispatched to this adapter.
        this.differ.submitList(items);
    }

    /**
     * The page for the item at position comes from the event handler, which maps an item to its
     * fragment.
     */
    @Override
    public Fragment createFragment(int position) {
        return (Fragment) this.eventHandler.invoke(currentItems().get(position));
    }
}
