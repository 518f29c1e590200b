/*
 * Inflates the end-of-life information layout and wraps it in a TwoButtonBinding. This is offered
 * as a three-argument function through the shared INSTANCE. Four children are checked in a fixed
 * order: close button, text, title and web button. The code throws with the first missing one, and
 * the two text views are checked but not kept in the binding.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import checks.Preconditions;
import com.renrirel.capture.R;
import app.ui.binding.TwoButtonBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EolInfoInflater extends FunctionReferenceImpl implements Function3 {
    public static final EolInfoInflater INSTANCE = new EolInfoInflater();

    public EolInfoInflater() {
        super(3, TwoButtonBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/databinding/FragmentEOLInfoBinding;",
                0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Preconditions.checkParameterIsNotNull(inflater, "p0");
        // The layout is inflated unattached and added by hand only when attach is true. A true
        // flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_e_o_l_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // missingId moves forward before each lookup. If eolClose and eolText exist but eolTitle
        // is missing, it still holds eolTitle when the branches fall through, so the message names
        // that id.
        int missingId = R.id.eolClose;
        Button eolClose = (Button)ViewBindings.findChildViewById(root, R.id.eolClose);
        if (eolClose != null) {
            missingId = R.id.eolText;
            if ((TextView)ViewBindings.findChildViewById(root, R.id.eolText) != null) {
                missingId = R.id.eolTitle;
                if ((TextView)ViewBindings.findChildViewById(root, R.id.eolTitle) != null) {
                    missingId = R.id.eolViewOnWeb;
                    Button eolViewOnWeb = (Button)ViewBindings.findChildViewById(root, R.id.eolViewOnWeb);
                    if (eolViewOnWeb != null) {
                        // root is cast to ConstraintLayout, and only the two buttons are stored
                        // beside it.
                        return new TwoButtonBinding((ConstraintLayout)root, eolClose, eolViewOnWeb);
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
