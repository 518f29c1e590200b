/*
 * Function object that inflates the image pager layout and builds a PagerBinding from the root,
 * five buttons and the ViewPager2. Each required child is looked up in turn. The first one that is
 * absent ends inflation with an exception naming it, and a toolbar guideline must also be present
 * even though the binding does not keep it.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.renrirel.capture.R;

import checks.Preconditions;
import databinding.PagerBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class PagerBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PagerBindingInflater INSTANCE = new PagerBindingInflater();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Preconditions.checkNotNullParameter(layoutInflater, "p0");
        // Inflated unattached. The attach flag only decides whether the view is added to the
        // parent next, which needs a non-null parent when the flag is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_pager, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i is advanced to each id just before its lookup, so on failure it names the missing
        // view. For example, if btnRemove is absent, i is R.id.btnRemove when the exception is
        // built.
        int i = R.id.btn_images;
        Button btnImages = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_images);
        if (btnImages != null) {
            i = R.id.btnInfo;
            Button btnInfo = (Button) ViewBindings.findChildViewById(inflate, R.id.btnInfo);
            if (btnInfo != null) {
                i = R.id.btnRemove;
                Button btnRemove = (Button) ViewBindings.findChildViewById(inflate, R.id.btnRemove);
                if (btnRemove != null) {
                    i = R.id.btnShare;
                    Button btnShare = (Button) ViewBindings.findChildViewById(inflate, R.id.btnShare);
                    if (btnShare != null) {
                        i = R.id.btn_up;
                        Button btnUp = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_up);
                        if (btnUp != null) {
                            i = R.id.toolbarBottom;
                            // The guideline is required here even though it is not passed to the
                            // binding.
                            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.toolbarBottom)) != null) {
                                i = R.id.viewPager;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                                if (viewPager != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // has to be one.
                                    return new PagerBinding((ConstraintLayout) inflate, btnImages, btnInfo, btnRemove, btnShare, btnUp, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup in the chain above, with i naming the view that stopped
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public PagerBindingInflater() {
        super(3, PagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/imagegallery/databinding/FragmentPagerBinding;", 0);
    }
}
