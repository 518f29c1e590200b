/*
 * Function object that inflates the preview layout, whose root is itself the image button, and
 * wraps it in a PreviewImageBinding.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.renrirel.capture.R;

import java.util.Objects;

import checks.Preconditions;
import databinding.PreviewImageBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreviewImageBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PreviewImageBindingInflater INSTANCE = new PreviewImageBindingInflater();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Preconditions.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.fragment_preview_image, viewGroup, false);
        // The view joins the parent only when the flag is true, so a null parent works only with
        // the flag false.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        Objects.requireNonNull(inflate, "rootView");
        // No child lookup is needed. The root is cast to ImageButton and passed as both the
        // binding's root and its button.
        ImageButton imageButton = (ImageButton) inflate;
        return new PreviewImageBinding(imageButton, imageButton);
    }

    public PreviewImageBindingInflater() {
        super(3, PreviewImageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/imagegallery/databinding/FragmentPreviewImageBinding;", 0);
    }
}
