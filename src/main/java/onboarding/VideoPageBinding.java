/*
 * Holds the views of an onboarding page that pairs a video with an image, a title and a subtitle
 * under a constraint-layout root. The constructor stores every reference as given, with no lookups
 * or null checks, and getRoot returns the stored root so the page can be attached as one view.
 */
package onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VideoPageBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout rootView;

    /**
     * The image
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

    /**
     * The video.
     */
    public final VideoView video;

    public VideoPageBinding(
            ConstraintLayout rootView,
            ImageView image,
            TextView title,
            TextView subtitle,
            VideoView video
    ) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.video = video;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
