/*
 * Inflates the current-capture-control fragment layout and wraps it in a SplitFrameBinding. This
 * is offered as a three-argument function through the shared INSTANCE. Callers pass a
 * LayoutInflater, a parent and an attach flag. The result must hold a container frame and a
 * preview button before the binding is built.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import checks.Preconditions;
import com.renrirel.capture.R;
import com.renrirel.capture.ui.view.CheckableImageView;
import app.ui.binding.SplitFrameBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentCaptureControlInflater extends FunctionReferenceImpl implements Function3 {
    public static final CurrentCaptureControlInflater INSTANCE = new CurrentCaptureControlInflater();

    public CurrentCaptureControlInflater() {
        // These arguments give arity 3, the owner class, the name and the signature reported for
        // this function reference.
        super(3, SplitFrameBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/databinding/FragmentCurrentCaptureControlBinding;",
                0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Preconditions.checkParameterIsNotNull(inflater, "p0");
        // The layout is inflated with attach false and added afterwards, so root stays the
        // layout's own view. When attach is true the parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.fragment_current_capture_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // missingId follows the id looked up last. If the container is found but previewControlBtn
        // is not, it holds previewControlBtn and the message names that id.
        int missingId = R.id.container;
        FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(root, R.id.container);
        if (container != null) {
            missingId = R.id.previewControlBtn;
            CheckableImageView previewControlBtn = (CheckableImageView)ViewBindings.findChildViewById(root, R.id.previewControlBtn);
            if (previewControlBtn != null) {
                // root is cast to FrameLayout, so the layout's root element must be one.
                return new SplitFrameBinding((FrameLayout)root, container, previewControlBtn);
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
