/*
 * Function object that inflates the confirmation dialog layout and wraps its root and title view
 * in a ConfirmationDialogBinding. Its three untyped arguments are the inflater, the parent and the
 * attach flag.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrirel.capture.R;

import checks.Preconditions;
import databinding.ConfirmationDialogBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class ConfirmationDialogBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ConfirmationDialogBindingInflater INSTANCE = new ConfirmationDialogBindingInflater();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Preconditions.checkNotNullParameter(layoutInflater, "p0");
        // Inflates without attaching, so the flag below decides whether the view joins the parent.
        // A true flag therefore needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_dialog_confirmation, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Holds the id being looked up, so the exception can name the view that is missing.
        int i = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
        if (textView != null) {
            return new ConfirmationDialogBinding((LinearLayout) inflate, textView);
        }
        // Reached only when the layout lacks the title view. The message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Arity 3 matches the inflater, parent and attach-flag arguments that invoke unpacks.
     */
    public ConfirmationDialogBindingInflater() {
        super(3, ConfirmationDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/imagegallery/databinding/FragmentDialogConfirmationBinding;", 0);
    }
}
