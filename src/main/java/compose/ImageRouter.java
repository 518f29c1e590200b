/*
 * Brings the gallery grid or the image pager to the chosen image once the adapter holds items.
 * kind picks the branch, and adapter, first and second are cast to that branch's types, so callers
 * must pass matching objects. Both branches look the image up by id with indexOfId and leave the
 * view as it is when it is not among the current items.
 */
package compose;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.gallery.GalleryArgs;
import app.gallery.ImagePagerArgs;
import app.gallery.ScrollOnLayoutListener;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import mapping.Identifiable;
import picker.ThemeListAdapter;
import picker.ThemePagerAdapter;

/**
 * Runs once the gallery's first items are in the adapter and brings the chosen image into view.
 * Kind 6: the grid scrolls to the image last shown by the pager, else to the one in its arguments.
 * Kind 7: the pager opens on the image in its arguments.
 */
public final class ImageRouter extends Lambda implements Function0 {
    public final Object adapter;
    public final Object first;
    public final Object second;
    public final int kind;

    public ImageRouter(Object adapter, Object first, Object second, int kind) {
        super(0);
        this.adapter = adapter;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Position of the item with the id, or -1 when it is absent or the id is null.
     */
    public static int indexOfId(List items, String id) {
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            // Every item must be Identifiable or the cast throws; an item whose id is null never
            // matches.
            if (id.equals(((Identifiable) items.get(i)).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6: {
                GalleryFragment fragment = (GalleryFragment) this.first;
                RecyclerView recyclerView = (RecyclerView) this.second;
                String selected = fragment.selectedImageId;
                // The arguments are read only when the fragment holds no selection.
                String id = selected != null ? selected : ((GalleryArgs) fragment.confirmationViewModelLazy.getValue()).imageId;
                int position = indexOfId(((ThemeListAdapter) this.adapter).currentItems(), id);
                if (position >= 0) {
                    // The scroll is handed to a layout-change listener for this position rather
                    // than made at once.
                    recyclerView.addOnLayoutChangeListener(new ScrollOnLayoutListener(recyclerView, position));
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 6 comes here, so any other kind is treated as the pager.
            default: {
                ViewPager2 viewPager = (ViewPager2) this.first;
                ImagePagerFragment fragment = (ImagePagerFragment) this.second;
                String id = ((ImagePagerArgs) fragment.sharedViewModelLazy.getValue()).imageId;
                int position = indexOfId(((ThemePagerAdapter) this.adapter).currentItems(), id);
                if (position >= 0) {
                    // false jumps without a smooth scroll, so the pager opens already on the
                    // image.
                    viewPager.setCurrentItem(position, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
