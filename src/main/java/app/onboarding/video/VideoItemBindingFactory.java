/*
 * Inflates the video onboarding page and wraps it in a VideoPageBinding, exposed as a
 * three-argument function (inflater, parent, attach flag) through a single shared INSTANCE. Six
 * children are looked up in a fixed order, and all but two are kept in the binding. The first
 * child not found stops the chain, and its resource name is reported in a NullPointerException.
 */
package app.onboarding.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.renrirel.capture.R;

import kotlin.jvm.functions.Function3;

import checks.Preconditions;

import onboarding.VideoPageBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final VideoItemBindingFactory INSTANCE = new VideoItemBindingFactory();

    @Override // functions.Function3
    public Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater p0v = (LayoutInflater) p0;
        ViewGroup p1v = (ViewGroup) p1;
        boolean p2v = ((Boolean) p2).booleanValue();
        Preconditions.checkNotNullParameter(p0v, "p0");
        // attachToRoot is false; the parent is used only for layout params, and the attach flag is
        // honoured by the explicit addView below.
        View inflate = p0v.inflate(R.layout.fragment_video_item_onboarding, p1v, false);
        if (p2v) {
            p1v.addView(inflate);
        }
        // i tracks the ID being checked, so on failure it names the missing view; if the video
        // view is absent, i is R.id.video when the chain falls through.
        int i = R.id.contentGuideline;
        // The guideline and delimiter must exist but are not stored in the binding.
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.contentGuideline)) != null) {
            i = R.id.delimiter;
            if (ViewBindings.findChildViewById(inflate, R.id.delimiter) != null) {
                i = R.id.state;
                // The state view must be an ImageView, or this cast fails with a
                // ClassCastException.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.state);
                if (imageView != null) {
                    i = R.id.text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                    if (textView != null) {
                        i = R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (textView2 != null) {
                            i = R.id.video;
                            // Checked last; the binding cannot be built without the VideoView.
                            VideoView videoView = (VideoView) ViewBindings.findChildViewById(inflate, R.id.video);
                            if (videoView != null) {
                                // The root is cast to ConstraintLayout, so the layout's root must
                                // be one.
                                return new VideoPageBinding((ConstraintLayout) inflate, imageView, textView, textView2, videoView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public VideoItemBindingFactory() {
        // Arity 3 and the JVM signature identify VideoPageBinding.inflate as the method this
        // function stands for.
        super(3, VideoPageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/onboarding/databinding/VideoPageBinding;", 0);
    }
}
