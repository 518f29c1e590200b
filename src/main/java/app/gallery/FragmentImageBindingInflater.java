/*
 * Inflates the image-screen layout and wraps its views in a FragmentImageBinding, exposed as a
 * three-argument function (inflater, parent, attach flag) through one shared INSTANCE. Each invoke
 * inflates a new view tree and attaches it if asked. It then looks up each required child in turn
 * and throws a NullPointerException naming the first one that is missing.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import databinding.FragmentImageBinding;
import com.renrirel.capture.R;
import com.renrirel.imagegallery.ui.views.InterceptingMotionLayout;
import com.renrirel.imagegallery.ui.views.ZoomImageView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentImageBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragmentImageBindingInflater INSTANCE = new FragmentImageBindingInflater();

    public FragmentImageBindingInflater() {
        // The arity, owner class, name and signature are metadata for the Kotlin function
        // reference. invoke below does not read them.
        super(3, FragmentImageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/imagegallery/databinding/FragmentImageBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attach false and then adding the view by hand makes the returned view the
        // inflated root itself, which the cast below needs. A true flag with a null parent fails
        // at addView.
        View inflate = inflater.inflate(R.layout.fragment_image, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        InterceptingMotionLayout root = (InterceptingMotionLayout) inflate;
        // i always holds the ID being looked up, so a failed lookup leaves that ID for the error
        // message. For example, if infoBtn is absent, i is R.id.infoBtn when control leaves the
        // nested checks.
        int i = R.id.image;
        ZoomImageView zoomImageView = (ZoomImageView) ViewBindings.findChildViewById(inflate, R.id.image);
        if (zoomImageView != null) {
            i = R.id.info;
            // The info layout must be present, though it is not passed to the binding.
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.info)) != null) {
                i = R.id.infoBtn;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.infoBtn);
                if (button != null) {
                    i = R.id.infoContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.infoContainer);
                    if (linearLayout != null) {
                        i = R.id.removeBtn;
                        Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.removeBtn);
                        if (button2 != null) {
                            i = R.id.shareBtn;
                            Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.shareBtn);
                            if (button3 != null) {
                                return new FragmentImageBinding(root, zoomImageView, button, linearLayout, button2, button3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of i points the message at
        // the missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
