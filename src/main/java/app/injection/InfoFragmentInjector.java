/*
 * Injects either an EOLInfoFragment or an OnboardingIntroFragment, picked by a state code fixed at
 * construction. Each branch only installs the activity's injector map built by the module.
 */
package app.injection;

import com.renrirel.capture.ui.fragments.EOLInfoFragment;
import com.renrirel.capture.ui.fragments.OnboardingIntroFragment;

import dagger.android.support.DaggerFragment_MembersInjector;

public final class InfoFragmentInjector implements injector.MembersInjector {
    public final CaptureActivityComponent module;
    public int state;

    /**
     * Accepts any int; the fragment-typed constructors pass 0 or 1.
     */
    public InfoFragmentInjector(CaptureActivityComponent module, int state) {
        this.state = state;
        this.module = module;
    }

    /**
     * The component and fragment arguments are not kept; they only select this overload.
     */
    public InfoFragmentInjector(AppComponent component, CaptureActivityComponent module, EOLInfoFragment fragment) {
        this(module, 0);
    }

    public InfoFragmentInjector(AppComponent component, CaptureActivityComponent module, OnboardingIntroFragment fragment) {
        this(module, 1);
    }

    @Override
    public final void injectMembers(Object fragment) {
        switch (state) {
            case 0: {
                EOLInfoFragment f = (EOLInfoFragment) fragment;
                DaggerFragment_MembersInjector.injectAndroidInjector(f, module.buildActivityInjectorMap());
                break;
            }
            // Any state other than 0 lands here, and a fragment of another type throws
            // ClassCastException.
            default: {
                OnboardingIntroFragment f = (OnboardingIntroFragment) fragment;
                DaggerFragment_MembersInjector.injectAndroidInjector(f, module.buildActivityInjectorMap());
            }
        }
    }
}
