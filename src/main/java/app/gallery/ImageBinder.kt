package app.gallery

import app.gallery2.GalleryItem
import com.renrirel.imagegallery.ui.fragments.ImageFragment
import databinding.FragmentImageBinding

class ImageBinder(
    private val binding: FragmentImageBinding,
    private val fragment: ImageFragment,
) {

    suspend operator fun invoke(
        image: GalleryItem?,
    ) {
        // A null item leaves the previous bindings and listeners untouched.
        if (image == null) return
        binding.imageView.apply {
            // The item ID serves as the shared-element transition name, so it has to match the one
            // set on the gallery side.
            transitionName = image.itemId
            tag = image.itemId
        }
        with(fragment) {
            binding.editButton.setOnClickListener { onEditClicked(image) }
            binding.shareButton.setOnClickListener { onSharePhoto(view) }
            binding.deleteButton.setOnClickListener { onDeleteClicked(image) }
        }

        // The image is shown only once the shared transition state allows, and again on every
        // later emission.
        image.afterTransition(fragment.sharedViewModel.inTransition)
            .collect { fragment.showImage(binding, image, it) }
    }
}
