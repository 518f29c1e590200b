/*
 * Function object that inflates the gallery layout and builds a GalleryBinding from the root, the
 * image list and the empty-state text view. It looks up the two child views in order and stops at
 * the first one that is missing.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrirel.capture.R;

import checks.Preconditions;
import databinding.GalleryBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class GalleryBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final GalleryBindingInflater INSTANCE = new GalleryBindingInflater();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Preconditions.checkNotNullParameter(layoutInflater, "p0");
        // Inflated unattached and added only when the attach flag is true, so a null parent is
        // accepted only with the flag false.
        View inflate = layoutInflater.inflate(R.layout.fragment_gallery, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i is set to each id just before its lookup, so the exception names the view that is
        // actually absent. For example, if the list is found but the text view is not, i holds
        // R.id.no_images when the throw runs.
        int i = R.id.gallery;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.gallery);
        if (recyclerView != null) {
            i = R.id.no_images;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.no_images);
            if (textView != null) {
                // The root is cast to ConstraintLayout, so a layout with a different root type
                // would throw here.
                return new GalleryBinding((ConstraintLayout) inflate, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public GalleryBindingInflater() {
        super(3, GalleryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/imagegallery/databinding/FragmentGalleryBinding;", 0);
    }
}
