/*
 * Builds one onboarding page. The layout is inflated under a flash theme overlay, and five
 * required children are looked up, failing with a NullPointerException that names the first
 * missing ID. The title, content text and image come from the three resource-id fields, and the
 * button gets a fixed label. Clicking the button runs onDismiss through DismissClickListener,
 * while the root gets the shared PageClickListener.DEFAULT_CLICK. If the image drawable is
 * Animatable, it is started or stopped according to the image view's window attachment, using
 * attach listeners when the state is not yet reached.
 */
package dynamite.loader;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.onboarding.AnimatableAttachListener;
import app.onboarding.DismissClickListener;
import app.onboarding.OnboardingContentFactory;
import app.onboarding.PageClickListener;

import com.renrirel.capture.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;

public final class OnboardingPageFactory implements OnboardingContentFactory {

    /**
     * String resource ID for the title; like the other two ids, it is passed straight to setText
     * or getDrawable.
     */
    public int titleText;
    public int contentText;
    public int imageResId;

    /**
     * Leaves all three IDs at 0, so the public fields must be assigned before createView is
     * called.
     */
    public OnboardingPageFactory() {
    }

    public OnboardingPageFactory(@StringRes int title, @StringRes int content, @DrawableRes int image) {
        this.titleText = title;
        this.contentText = content;
        this.imageResId = image;
    }

    // The second argument is not used.
    public OnboardingPageFactory(@StringRes int title, int unused, @StringRes int content, @DrawableRes int image) {
        this.titleText = title;
        this.contentText = content;
        this.imageResId = image;
    }

    @Override
    public View createView(Context ctx, final Function0 onDismiss) {
        // Only inflation uses the themed wrapper; the drawable at the image step is loaded from
        // the unwrapped ctx, so it resolves against ctx's theme.
        Context styledContext = new androidx.appcompat.view.ContextThemeWrapper(ctx, R.style.ThemeOverlay_CaptureOnboarding_Flash);

        // With a null parent, the layout's root layout_ attributes are not applied, and the
        // returned view is not attached to any window.
        View root = LayoutInflater.from(styledContext).inflate(R.layout.onboarding_image_content, null, false);
        // Tracks which required child view is being looked up, for the error message
        int missingId = R.id.btnOk;
        // missingId is updated before each lookup, so the error names the first child missing, in
        // order: btnOk, content, contentBottom, image, title.
        Button btnOk = (Button) ViewBindings.findChildViewById(root, R.id.btnOk);
        if (btnOk != null) {
            missingId = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(root, R.id.content);
            if (content != null) {
                missingId = R.id.contentBottom;
                // The barrier is only checked for presence; it is never used after this.
                if ((Barrier) ViewBindings.findChildViewById(root, R.id.contentBottom) != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
                    if (image != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                        if (title != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            View rootLayout = (ConstraintLayout) root;

                            // Set the title
                            title.setText(titleText);

                            // Set the action button
                            btnOk.setText(R.string.onboarding_btn_try_it);
                            // The button dismisses through onDismiss, while taps elsewhere on the
                            // root go to the shared default listener.
                            btnOk.setOnClickListener(new DismissClickListener(onDismiss, 0));

                            // Set description
                            content.setText(this.contentText);

                            // Set background and click to dismiss
                            rootLayout.setOnClickListener(PageClickListener.DEFAULT_CLICK);

                            // Set image
                            Drawable imageDrawable = androidx.core.content.ContextCompat.getDrawable(ctx, imageResId);
                            // The drawable may be null if the lookup fails, and setImageDrawable
                            // then clears the image.
                            image.setImageDrawable(imageDrawable);

                            // Animate the image if it's animatable
                            if (ViewCompat.isAttachedToWindow(image)) {
                                // The root was just inflated without a parent, so the image is
                                // detached here and this branch does not run. The code registers a
                                // mode 0 attach listener instead.
                                if (imageDrawable instanceof Animatable) {
                                    ((Animatable) imageDrawable).start();
                                }
                            } else {
                                image.addOnAttachStateChangeListener(new AnimatableAttachListener(image, imageDrawable, 0));
                            }

                            // On the same freshly inflated view this check is true, so stop() is
                            // called right away and the mode 1 listener is not registered.
                            if (!ViewCompat.isAttachedToWindow(image)) {
                                if (imageDrawable instanceof Animatable) {
                                    ((Animatable) imageDrawable).stop();
                                }
                            } else {
                                image.addOnAttachStateChangeListener(new AnimatableAttachListener(image, imageDrawable, 1));
                            }

                            return rootLayout;
                        }
                    }
                }
            }
        }
        // The ID is turned into its full resource name so the message identifies the missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
