/*
 * Waits for the gallery button's first layout, then starts observing a thumbnail sized to it, so
 * the image is requested at the button's real pixel size rather than before it is measured.
 */
package layoutlisteners;

import android.view.View;

import androidx.lifecycle.r1_2;

import app.gallery2.ImageGalleryViewModel;
import com.renrirel.imagegallery.ui.fragments.PreviewImageFragment;
import databinding.PreviewImageBinding;

/**
 * One-shot layout listener of the gallery button: once it has its size, the thumbnail is loaded
 * at that size.
 */
public final class LayoutChangeLambda implements View.OnLayoutChangeListener {
    public final PreviewImageFragment fragment;
    public final PreviewImageBinding binding;
    public final int kind;

    public LayoutChangeLambda(PreviewImageFragment fragment, PreviewImageBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes later layout passes, even size changes, leave the thumbnail
        // request alone.
        view.removeOnLayoutChangeListener(this);
        ((ImageGalleryViewModel) this.fragment.viewModel.getValue()).thumbnailLiveData(view.getWidth(), view.getHeight()).observe(this.fragment.getViewLifecycleOwner(), new r1_2(this.binding, this.fragment, 1));
        view.setClipToOutline(true);
    }
}
