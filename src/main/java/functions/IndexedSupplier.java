/*
 * A no-argument lambda that reads one field of its fragment on each invoke. index decides which
 * fragment class the fragment is cast to and which field is read.
 */
package functions;

import androidx.fragment.app.Fragment;
import com.renrirel.capture.calibration.ui.CalibrationFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingImageFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view-model factory injected into a fragment; {@code index} selects the fragment kind.
 */
public final class IndexedSupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int index;

    public IndexedSupplier(Fragment fragment, int index) {
        super(0);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every index other than 26 or 27 takes the OnboardingVideoFragment branch. A fragment of
        // a class other than the one its index expects fails with ClassCastException.
        switch (index) {
            case 26:
                // The field is read at invoke time, so a value injected after construction is
                // seen.
                return ((CalibrationFragment) fragment).viewModelFactory;
            case 27:
                return ((OnboardingImageFragment) fragment).viewHelper;
            default:
                return ((OnboardingVideoFragment) fragment).viewHelper;
        }
    }
}
