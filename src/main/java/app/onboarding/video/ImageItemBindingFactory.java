/*
 * Inflates the image onboarding page and wraps it in an OnboardingPageBinding, offered as a
 * three-argument function (inflater, parent, attach flag) through one shared INSTANCE. The
 * required child views are looked up one after another. The first missing view ends the chain, and
 * its resource name goes into the exception message.
 */
package app.onboarding.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.renrirel.capture.R;

import kotlin.jvm.functions.Function3;

import checks.Preconditions;

import onboarding.OnboardingPageBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final ImageItemBindingFactory INSTANCE = new ImageItemBindingFactory();

    @Override // functions.Function3
    public Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater p0v = (LayoutInflater) p0;
        ViewGroup p1v = (ViewGroup) p1;
        boolean p2v = ((Boolean) p2).booleanValue();
        Preconditions.checkNotNullParameter(p0v, "p0");
        // Inflated with attachToRoot false so the parent supplies only layout params; the view is
        // added to the parent below only when the flag is set.
        View inflate = p0v.inflate(R.layout.fragment_image_item_onboarding, p1v, false);
        if (p2v) {
            p1v.addView(inflate);
        }
        // i always holds the ID being checked, so after a failed lookup it names the missing view;
        // if img is absent, the chain falls through with i equal to R.id.img.
        int i = R.id.contentGuideline;
        // The guideline and delimiter are checked only for presence; the binding does not keep
        // them.
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.contentGuideline)) != null) {
            i = R.id.delimiter;
            if (ViewBindings.findChildViewById(inflate, R.id.delimiter) != null) {
                i = R.id.img;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img);
                if (imageView != null) {
                    i = R.id.text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                    if (textView != null) {
                        i = R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (textView2 != null) {
                            // The root is cast to ConstraintLayout, so the layout's root view must
                            // be one.
                            return new OnboardingPageBinding((ConstraintLayout) inflate, imageView, textView, textView2);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ImageItemBindingFactory() {
        // Arity 3 and the JVM signature describe the OnboardingPageBinding.inflate method that
        // this function refers to.
        super(3, OnboardingPageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/onboarding/databinding/OnboardingPageBinding;", 0);
    }
}
