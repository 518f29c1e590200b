/*
 * Inflates the flash-control layout, whose root is itself a RecyclerView, and wraps it in a
 * DualListBinding. It is one shared three-argument function over inflater, parent and attach flag,
 * used as a binding factory.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrirel.capture.R;

import app.ui.binding.DualListBinding;

import java.util.Objects;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FlashControlBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FlashControlBindingInflater INSTANCE = new FlashControlBindingInflater();

    public FlashControlBindingInflater() {
        super(3, DualListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/databinding/FragmentFlashControlBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The layout is inflated unattached, so root is the layout itself; it is added to parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_flash_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Objects.requireNonNull(root, "rootView");
        // No child lookups are done. The root is cast straight to RecyclerView, and the same view
        // fills both binding slots, as root and as list.
        RecyclerView recyclerView = (RecyclerView) root;
        return new DualListBinding(recyclerView, recyclerView);
    }
}
