/*
 * Inflates the secondary-controls layout and binds its capture-format button, menu button and
 * settings group. If any of them is missing, it throws a NullPointerException naming the first one
 * absent, in that order. Like the other inflaters, it is one shared three-argument function over
 * inflater, parent and attach flag.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.renrirel.capture.R;

import app.ui.binding.SecondaryControlsBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryControlsBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final SecondaryControlsBindingInflater INSTANCE = new SecondaryControlsBindingInflater();

    public SecondaryControlsBindingInflater() {
        super(3, SecondaryControlsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/databinding/FragmentSecondaryControlsBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The layout is inflated unattached, so root is the layout itself; it joins parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_secondary_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // missingId always names the view to be looked up next; for example, if btnMenu is absent,
        // the error reports R.id.btnMenu.
        int missingId = R.id.btnCaptureFormat;
        Button btnCaptureFormat = (Button) ViewBindings.findChildViewById(root, R.id.btnCaptureFormat);
        if (btnCaptureFormat != null) {
            missingId = R.id.btnMenu;
            Button btnMenu = (Button) ViewBindings.findChildViewById(root, R.id.btnMenu);
            if (btnMenu != null) {
                missingId = R.id.settings;
                Group settings = (Group) ViewBindings.findChildViewById(root, R.id.settings);
                if (settings != null) {
                    // The root must be a ConstraintLayout, or this cast fails with
                    // ClassCastException.
                    return new SecondaryControlsBinding((ConstraintLayout) root, btnCaptureFormat, btnMenu, settings);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
