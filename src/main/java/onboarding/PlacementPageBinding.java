/*
 * Binds a placement page whose root is a motion layout, checking that each expected child view
 * exists before the binding is built. bind looks the children up by ID in a fixed order and tracks
 * the ID of the current lookup, so the exception can name the first child that is missing. Only
 * explanation, the two icons and the two texts are kept as fields; btnPlace, check and outline are
 * looked up but not stored.
 */
package onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.renrirel.capture.R;
import com.renrirel.capture.onboarding.view.MaterialDrawableView;

import androidx.viewbinding.ViewBindings;

public final class PlacementPageBinding implements androidx.viewbinding.ViewBinding {
    public final MotionLayout rootView;
    public final TextView explanation;
    public final ImageView icon1;
    public final ImageView icon2;
    public final TextView textDisabled;
    public final TextView textEnabled;

    public PlacementPageBinding(
      MotionLayout rootView,
      TextView explanation,
      ImageView icon1,
      ImageView icon2,
      TextView textDisabled,
      TextView textEnabled
    ) {
        this.rootView = rootView;
        this.explanation = explanation;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.textDisabled = textDisabled;
        this.textEnabled = textEnabled;
    }

    /**
     * Binds the given view; throws if one of the required child views is missing.
     */
    public static PlacementPageBinding bind(View view) {
        // Holds the ID being looked up; when a lookup returns null, it still holds that ID and
        // names the missing view in the exception message.
        int id;
        id = R.id.btnPlace;
        // Each check nests inside the previous one, so the order btnPlace, check, explanation,
        // icon1, icon2, outline, textDisabled, textEnabled decides which view is reported when
        // several are absent.
        if (ViewBindings.findChildViewById(view, R.id.btnPlace) != null) {
            id = R.id.check;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.check) != null) {
                id = R.id.explanation;
                TextView explanation = (TextView) ViewBindings.findChildViewById(view, R.id.explanation);
                if (explanation != null) {
                    id = R.id.icon1;
                    ImageView icon1 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon1);
                    if (icon1 != null) {
                        id = R.id.icon2;
                        ImageView icon2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon2);
                        if (icon2 != null) {
                            id = R.id.outline;
                            if ((MaterialDrawableView) ViewBindings.findChildViewById(view, R.id.outline) != null) {
                                id = R.id.textDisabled;
                                TextView textDisabled = (TextView) ViewBindings.findChildViewById(view, R.id.textDisabled);
                                if (textDisabled != null) {
                                    id = R.id.textEnabled;
                                    TextView textEnabled = (TextView) ViewBindings.findChildViewById(view, R.id.textEnabled);
                                    if (textEnabled != null) {
                                        // The cast requires the passed view itself to be a motion
                                        // layout; any other root type fails with a class cast
                                        // exception rather than the missing-view exception.
                                        return new PlacementPageBinding((MotionLayout)view, explanation, icon1, icon2, textDisabled, textEnabled);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final MotionLayout getRoot() {
        return this.rootView;
    }
}
