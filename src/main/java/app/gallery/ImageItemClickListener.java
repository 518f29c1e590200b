/*
 * One click listener class covering three actions, selected by kind. Kind 0 asks an
 * ImageFragment's view model to confirm sharing a GalleryItem, and kind 1 asks it to confirm
 * removing one. Any other kind sets a FlashMode on an OnboardingStore. target and item are stored
 * untyped and cast by kind, so whoever builds the listener must pair them correctly.
 */
package app.gallery;

import android.view.View;

import app.capture.controls2.OnboardingStore;
import app.coroutine2.FlashMode;
import app.gallery2.GalleryItem;
import com.renrirel.capture.ui.fragments.CaptureFragment;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    @Override
    public final void onClick(View view) {
        // A kind paired with the wrong argument types fails with ClassCastException when the click
        // happens, not when the listener is built.
        switch (this.kind) {
            case 0: {
                ImageFragment fragment = (ImageFragment) this.target;
                GalleryItem item = (GalleryItem) this.item;
                int requestCode = ImageFragment.REQUEST_CODE;
                // These checks throw, naming the captured value, only if it is null. Otherwise
                // they change nothing.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                fragment.getViewModel().requestShareConfirmation(item);
                return;
            }
            case 1: {
                ImageFragment fragment = (ImageFragment) this.target;
                GalleryItem item = (GalleryItem) this.item;
                int requestCode = ImageFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                fragment.getViewModel().requestRemoveConfirmation(item);
                return;
            }
            default: {
                // Here target must be the OnboardingStore and item the FlashMode, the reverse of
                // neither earlier case's types.
                OnboardingStore model = (OnboardingStore) this.target;
                FlashMode mode = (FlashMode) this.item;
                int requestCode = CaptureFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullExpressionValue(mode, "mode");
                model.setMode(mode);
            }
        }
    }

    public ImageItemClickListener(Object target, Object obj, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = obj;
    }
}
