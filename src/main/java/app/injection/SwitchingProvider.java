/*
 * Supplies, for each fragment entry of CaptureActivityComponent's injector map, a
 * FragmentInjectorFactory built from that component's app component and componentRef. switchIndex,
 * fixed at construction, chooses the branch, and every get call creates a new factory, so nothing
 * is cached here. The index for each fragment is assigned in CaptureActivityComponent's
 * constructor, and the two must agree, since the dispatcher uses whatever factory this provider
 * builds for that fragment class.
 */
package app.injection;

import app.tags.OverloadTag;
import javax.inject.Provider;

public final class SwitchingProvider implements Provider {
    /**
     * Only 0 to 12 have their own case; 13, the onboarding intro's index, and every other value
     * reach the default branch.
     */
    public final int switchIndex;
    public final CaptureActivityComponent captureActivityComponent;

    public SwitchingProvider(CaptureActivityComponent dependency, int index) {
        switchIndex = index;
        captureActivityComponent = dependency;
    }

    // The null tag argument only selects the constructor overload for each fragment.
    @Override
    public final Object get() {
        // Example: the calibration fragment's provider was built with 11, which reaches the
        // OverloadTag branch below.
        switch (this.switchIndex) {
            case 0:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (OnboardingPagerTag) null
                                );
            case 1:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (OnboardingImageTag) null
                                );
            case 2:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (OnboardingVideoTag) null
                                );
            // Index 3, the app settings fragment, is the one branch with no tag argument.
            case 3:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef
                                );
            case 4:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (EolInfoTag) null
                                );
            case 5:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (CaptureTag) null
                                );
            // Index 6, used for the connect device fragment, selects its overload with a null
            // CaptureModule rather than a tag type.
            case 6:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (CaptureModule) null
                                );
            case 7:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (GalleryTag) null
                                );
            case 8:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (ImagePagerTag) null
                                );
            case 9:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (ImageTag) null
                                );
            case 10:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (PreviewImageTag) null
                                );
            case 11:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (OverloadTag) null
                                );

            case 12:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (PermissionsTag) null
                                );

            // Reached by index 13 and by any index without a case.
            default:
                return
                        new FragmentInjectorFactory(
                                        this.captureActivityComponent.appComponent,
                                        this.captureActivityComponent.componentRef,
                                        (OnboardingIntroTag) null
                                );
        }
    }
}
