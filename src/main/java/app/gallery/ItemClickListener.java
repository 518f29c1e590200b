/*
 * Click handler for a gallery thumbnail that forwards the tapped item's binding and the item
 * itself to the view holder's imageLoader callback.
 */
package app.gallery;

import android.view.View;

import app.gallery2.GalleryItem;
import checks.Preconditions;
import databinding.GalleryItemBinding;

public final class ItemClickListener implements View.OnClickListener {
    public final GalleryItemViewHolder viewHolder;
    public final GalleryItemBinding binding;
    public final GalleryItem item;

    public ItemClickListener(GalleryItemViewHolder galleryItemViewHolder, GalleryItemBinding galleryItemBinding, GalleryItem galleryItem) {
        this.viewHolder = galleryItemViewHolder;
        this.binding = galleryItemBinding;
        this.item = galleryItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalleryItemViewHolder galleryItemViewHolder = this.viewHolder;
        GalleryItemBinding galleryItemBinding = this.binding;
        GalleryItem galleryItem = this.item;
        // All three captured values were fixed when bind created this listener. The checks make
        // sure none is null before the callback runs.
        Preconditions.checkNotNullParameter(galleryItemViewHolder, "this$0");
        Preconditions.checkNotNullParameter(galleryItemBinding, "$this_bind");
        Preconditions.checkNotNullParameter(galleryItem, "$item");
        galleryItemViewHolder.imageLoader.invoke(galleryItemBinding, galleryItem);
    }
}
