/*
 * Holds the views of a single onboarding page, an image with a title and a subtitle under a
 * constraint-layout root. Each field is assigned once in the constructor without null checks, and
 * getRoot returns the stored root.
 */
package onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardingPageBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout rootView;

    /**
     * The image.
     */
    public final ImageView image;

    /**
     * The title.
     */
    public final TextView title;

    /**
     * The subtitle.
     */
    public final TextView subtitle;

    public OnboardingPageBinding(
            ConstraintLayout rootView,
            ImageView image,
            TextView title,
            TextView subtitle
    ) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
