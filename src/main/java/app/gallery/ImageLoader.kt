/*
 * Watches the view model for the image named in the fragment's arguments and binds each emitted
 * item to the layout.
 */
package app.gallery

import app.gallery2.ImageGalleryViewModel
import com.renrirel.imagegallery.ui.fragments.ImageFragment
import databinding.FragmentImageBinding
import kotlinx.coroutines.flow.collectLatest

class ImageLoader(
    private val fragment: ImageFragment,
    private val binding: FragmentImageBinding,
) {

    suspend operator fun invoke() {
        // collectLatest cancels the previous binding, including its sharing collection, when a new
        // item arrives.
        with(fragment) {
            (viewModel.value as ImageGalleryViewModel)
                .imageById(
                    args.imageId,
                ).collectLatest(
                    ImageBinder(
                        this@ImageLoader.binding,
                        fragment,
                    )::invoke
                )
        }
    }
}
