/*
 * Builds a Dagger AndroidInjector for one of fourteen fragment types, chosen by the integer
 * classId fixed when the factory is constructed. Each constructor overload maps its last
 * parameter's type to an id, and create switches on that id. Each branch casts the incoming
 * fragment to the type that id stands for, rejects null, and wraps the application and activity
 * components in the matching injector class. FragmentMembersInjector, FragmentMembersInjector2 and
 * InfoFragmentInjector are each reused across several ids, while the calibration and capture
 * screens get dedicated components.
 */
package app.injection;

import com.renrirel.capture.calibration.ui.CalibrationFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingImageFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;
import com.renrirel.capture.ui.fragments.AppSettingsFragment;
import com.renrirel.capture.ui.fragments.CaptureFragment;
import com.renrirel.capture.ui.fragments.ConnectDeviceFragment;
import com.renrirel.capture.ui.fragments.EOLInfoFragment;
import com.renrirel.capture.ui.fragments.OnboardingIntroFragment;
import com.renrirel.capture.ui.fragments.OnboardingPagerFragment;
import com.renrirel.capture.ui.fragments.PermissionsFragment;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;
import com.renrirel.imagegallery.ui.fragments.PreviewImageFragment;

import java.util.Objects;

import app.capture.CaptureRequestFactory;
import dagger.android.AndroidInjector;

public final class FragmentInjectorFactory implements AndroidInjector.Factory {
    // Selects which fragment type this factory builds an injector for.
    public int classId;
    /**
     * Application-level component, passed unchanged into every injector that create returns.
     */
    public final AppComponent component;
    /**
     * Activity-level component, passed beside the application component to each injector so it can
     * reach activity-scoped bindings.
     */
    public final CaptureActivityComponent scopeHolder;

    /**
     * No range check is made on classId: ids 0 to 12 pick their own case, and any other value,
     * including 13, negatives or larger numbers, reaches the PreviewImageFragment default in
     * create.
     */
    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, int classId) {
        this.classId = classId;
        this.component = appComponent;
        this.scopeHolder = captureActivityComponent;
    }

    /**
     * Defaults to id 0, the AppSettingsFragment branch; none of the tag-typed overloads below
     * produces 0, so this is the only shortcut to that case.
     */
    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent) {
        this(appComponent, captureActivityComponent, 0);
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.classId) {
            case 0:
                AppSettingsFragment appSettingsFragment = (AppSettingsFragment) obj;
                // The null check runs after the cast because a cast of null succeeds silently;
                // without it a null fragment would only fail later inside the injector.
                Objects.requireNonNull(appSettingsFragment);
                // The null fourth argument makes Java pick the FragmentMembersInjector overload
                // whose third parameter is AppSettingsFragment, which ignores the key and chains
                // to its classId 0 setup.
                return new FragmentMembersInjector(this.component, this.scopeHolder, appSettingsFragment, null);
            case 1:
                CalibrationFragment calibrationFragment = (CalibrationFragment) obj;
                Objects.requireNonNull(calibrationFragment);
                // The calibration fragment is only null-checked here and is not handed to the
                // component, so that component is built from the two parent components alone.
                return new CalibrationComponent(this.component, this.scopeHolder);
            case 2:
                CaptureFragment captureFragment = (CaptureFragment) obj;
                Objects.requireNonNull(captureFragment);
                // A fresh CaptureRequestFactory is created per call, and the fragment is passed
                // too, so each capture screen gets its own component.
                return new CaptureFragmentComponent(this.component, this.scopeHolder, new CaptureRequestFactory(), captureFragment);
            case 3:
                ConnectDeviceFragment connectDeviceFragment = (ConnectDeviceFragment) obj;
                Objects.requireNonNull(connectDeviceFragment);
                return new FragmentMembersInjector2(this.component, this.scopeHolder, connectDeviceFragment, null);
            case 4:
                EOLInfoFragment eOLInfoFragment = (EOLInfoFragment) obj;
                Objects.requireNonNull(eOLInfoFragment);
                // OnboardingIntroFragment in case 9 goes through the same InfoFragmentInjector
                // class, so both screens share one injector implementation.
                return new InfoFragmentInjector(this.component, this.scopeHolder, eOLInfoFragment);
            case 5:
                GalleryFragment galleryFragment = (GalleryFragment) obj;
                Objects.requireNonNull(galleryFragment);
                // Overload resolution on GalleryFragment picks the FragmentMembersInjector
                // constructor that sets that class's classId to 4.
                return new FragmentMembersInjector(this.component, this.scopeHolder, galleryFragment, null);
            case 6:
                ImageFragment imageFragment = (ImageFragment) obj;
                Objects.requireNonNull(imageFragment);
                return new FragmentMembersInjector2(this.component, this.scopeHolder, imageFragment, null);
            case 7:
                ImagePagerFragment imagePagerFragment = (ImagePagerFragment) obj;
                Objects.requireNonNull(imagePagerFragment);
                return new FragmentMembersInjector2(this.component, this.scopeHolder, imagePagerFragment, null);
            case 8:
                OnboardingImageFragment onboardingImageFragment = (OnboardingImageFragment) obj;
                Objects.requireNonNull(onboardingImageFragment);
                return new FragmentMembersInjector2(this.component, this.scopeHolder, onboardingImageFragment, null);
            case 9:
                OnboardingIntroFragment onboardingIntroFragment = (OnboardingIntroFragment) obj;
                Objects.requireNonNull(onboardingIntroFragment);
                return new InfoFragmentInjector(this.component, this.scopeHolder, onboardingIntroFragment);
            case 10:
                OnboardingPagerFragment onboardingPagerFragment = (OnboardingPagerFragment) obj;
                Objects.requireNonNull(onboardingPagerFragment);
                return new FragmentMembersInjector2(this.component, this.scopeHolder, onboardingPagerFragment, null);
            case 11:
                OnboardingVideoFragment onboardingVideoFragment = (OnboardingVideoFragment) obj;
                Objects.requireNonNull(onboardingVideoFragment);
                return new FragmentMembersInjector2(this.component, this.scopeHolder, onboardingVideoFragment, null);
            case 12:
                PermissionsFragment permissionsFragment = (PermissionsFragment) obj;
                Objects.requireNonNull(permissionsFragment);
                // Overload resolution on PermissionsFragment picks the FragmentMembersInjector
                // constructor that sets that class's classId to 5.
                return new FragmentMembersInjector(this.component, this.scopeHolder, permissionsFragment, null);
            // Reached by id 13 from the PreviewImageTag overload, and by any id outside 0 to 12.
            default:
                PreviewImageFragment previewImageFragment = (PreviewImageFragment) obj;
                Objects.requireNonNull(previewImageFragment);
                return new FragmentMembersInjector2(this.component, this.scopeHolder, previewImageFragment, null);
        }
    }

    // The overloads below pick the fragment type through their last parameter's type.
    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, app.tags.OverloadTag key) {
        // The parameter is used only to choose this overload; its value is never read. This holds
        // for every tag overload below.
        this(appComponent, captureActivityComponent, 1);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, PreviewImageTag key) {
        // 13 has no case label of its own and lands in the default branch.
        this(appComponent, captureActivityComponent, 13);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, CaptureTag key) {
        this(appComponent, captureActivityComponent, 2);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, CaptureModule key) {
        // A CaptureModule argument maps to 3, the ConnectDeviceFragment branch, even though its
        // type is not a tag type like the others.
        this(appComponent, captureActivityComponent, 3);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, EolInfoTag key) {
        this(appComponent, captureActivityComponent, 4);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, GalleryTag key) {
        this(appComponent, captureActivityComponent, 5);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, ImageTag key) {
        this(appComponent, captureActivityComponent, 6);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, ImagePagerTag key) {
        this(appComponent, captureActivityComponent, 7);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, OnboardingImageTag key) {
        this(appComponent, captureActivityComponent, 8);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, OnboardingIntroTag key) {
        this(appComponent, captureActivityComponent, 9);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, OnboardingPagerTag key) {
        this(appComponent, captureActivityComponent, 10);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, OnboardingVideoTag key) {
        this(appComponent, captureActivityComponent, 11);
    }

    public FragmentInjectorFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, PermissionsTag key) {
        this(appComponent, captureActivityComponent, 12);
    }
}
