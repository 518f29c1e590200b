/*
 * Binds one gallery item to the image screen: tags the image view, wires the info, share and
 * remove buttons, then renders the item's picture for as long as the view model's sharing flag is
 * observed.
 */
package app.gallery

import app.gallery2.GalleryItem
import com.renrirel.imagegallery.ui.fragments.ImageFragment
import databinding.FragmentImageBinding
import app.camera.capture.CameraFlowHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class ImageBinder(
    private val binding: FragmentImageBinding,
    private val fragment: ImageFragment,
) {

    suspend operator fun invoke(
        image: GalleryItem?,
    ) {
        if (image == null) return
        binding.image.apply {
            transitionName = image.itemId
            tag = image.itemId
        }
        with(fragment) {
            this@ImageBinder.binding.infoBtn.setOnClickListener { getViewModel().setLoading(true) }
            this@ImageBinder.binding.shareBtn.setOnClickListener(ImageItemClickListener(fragment, image, 0))
            this@ImageBinder.binding.removeBtn.setOnClickListener(ImageItemClickListener(fragment, image, 1))
        }

        // flatMapLatest cancels the previous load when the sharing flag changes: true loads a
        // thumbnail, any other value loads the cover drawable.
        fragment.getViewModel().sharing.flatMapLatest { inTransition -> (if (inTransition == true) image.loadThumbnail(0, 0) else image.imageLoader.loadDrawableFlow(image.coverItem.uri, -1, -1, true)) as Flow<Any?> }
            .collect { CameraFlowHandler(binding, fragment, image, 8).emit(it) }
    }
}
