/*
 * Two one-argument callbacks tied to an ImageFragment and picked by mode. Mode 0 turns an
 * ImageItem into the localized name of its format. Any other mode takes a transition state ID and,
 * only while the fragment is at least RESUMED, sets the view model's loading flag.
 */
package app.gallery;

import app.gallery2.ImageItem;
import imaging.ColorMath;
import com.renrirel.capture.R;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import motion.StateListener;

public final class ImageFragmentFunction extends Lambda implements StateListener {
    public final int mode;
    public final ImageFragment fragment;

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                ImageItem it = (ImageItem) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // userNameRes maps the item's format to a string resource ID, which getString
                // resolves for the current locale.
                String format = fragment.getString(ColorMath.userNameRes(it.format));
                Intrinsics.checkNotNullExpressionValue(format, "getString(it.format.userName)");
                return format;
            default:
                int transitionStateId = ((Number) arg).intValue();
                // State changes reported while the fragment is below RESUMED leave the view model
                // alone. While resumed, reaching R.id.collapsed calls setLoading(false), and any
                // other state ID calls setLoading(true).
                if (fragment.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    ImageFragment imageFragment = fragment;
                    int requestCode = ImageFragment.REQUEST_CODE;
                    imageFragment.getViewModel().setLoading(transitionStateId != R.id.collapsed);
                }
                return Unit.INSTANCE;
        }
    }

    public ImageFragmentFunction(ImageFragment imageFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = imageFragment;
    }
}
