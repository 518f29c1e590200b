package app.gallery;

import app.gallery2.ImageItem;
import app.imaging.ColorMath;
import com.renrirel.capture.R;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import kh.c_2;
import lh.j_2;
import xf.b_2;
import zg.r_2;

/**
 * One-argument function whose meaning depends on mode: 0 maps an ImageItem to its format label
 * string, any other mode handles a transition state id.
 */
public final class ImageFragmentFunction extends j_2 implements c_2 {
    public final int mode;
    public final ImageFragment fragment;

    @Override
    public final Object E(Object arg) {
        switch (this.mode) {
            case 0:
                ImageItem it = (ImageItem) arg;
                b_2.z(it, "it");
                String format = fragment.A(ColorMath.getUserName(it.format));
                b_2.y(format, "getString(it.format.userName)");
                return format;
            default:
                int transitionStateId = ((Number) arg).intValue();
                // Updates the view model only while the fragment is at least RESUMED, so
                // transitions fired outside that state are ignored.
                if (fragment.j0.c.a(androidx.lifecycle.a0_2.RESUMED)) {
                    ImageFragment imageFragment = fragment;
                    int requestCode = ImageFragment.REQUEST_CODE;
                    // Any end state other than collapsed counts as expanded.
                    imageFragment.getViewModel().setInfoExpanded(transitionStateId != R.id.collapsed);
                }
                return r_2.a;
        }
    }

    public ImageFragmentFunction(ImageFragment imageFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = imageFragment;
    }
}
