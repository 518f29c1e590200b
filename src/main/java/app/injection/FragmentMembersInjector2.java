/*
 * Injects the members of seven fragment types, one injector per fragment type. Each constructor
 * fixes a state code from 0 to 6 and prepares a primaryProvider and a secondaryProvider from the
 * app component. injectMembers then casts the fragment according to that code, installs the
 * activity's injector map and fills the fragment's fields. Those fields get view model factories
 * over the two providers, and some also get the exported camera components. The fragment passed in
 * must be of the type the constructor was chosen for, or the cast throws ClassCastException.
 */
package app.injection;

import com.renrirel.capture.onboarding.fragments.OnboardingImageFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;
import com.renrirel.capture.ui.fragments.ConnectDeviceFragment;
import com.renrirel.capture.ui.fragments.OnboardingPagerFragment;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;
import com.renrirel.imagegallery.ui.fragments.PreviewImageFragment;

import duration.ExposureDurationContinuation;

public final class FragmentMembersInjector2 implements injector.MembersInjector {
    /**
     * Set per constructor to a module factory over onboardingProvider, component.serviceProvider,
     * or an ExposureModuleFactory over the image providers. In the onboarding cases it serves only
     * as an input to secondaryProvider.
     */
    public javax.inject.Provider primaryProvider;
    /**
     * Read by every branch of injectMembers, either directly or through createSecondaryEntity and
     * createTertiaryEntity.
     */
    public javax.inject.Provider secondaryProvider;
    public final AppComponent component;
    public final CaptureActivityComponent module;
    /**
     * Fragment type code: 0 ConnectDeviceFragment, 1 ImageFragment, 2 ImagePagerFragment, 3
     * OnboardingImageFragment, 4 OnboardingPagerFragment, 5 OnboardingVideoFragment, 6
     * PreviewImageFragment. It is public and mutable, and changing it after construction switches
     * the branch without rebuilding the providers.
     */
    public int state;

    /**
     * The fragment argument is never read; it only selects this overload, and the same holds for
     * the other fragment-typed constructors.
     */
    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, OnboardingImageFragment fragment) {
        this.state = 3;
        this.component = component;
        this.module = module;
        this.primaryProvider = analytics.ModuleFactory.create(component.onboardingProvider);
        // The cast relies on primaryProvider being the ModuleFactory just built. The video and
        // pager onboarding constructors build this exact pair.
        this.secondaryProvider = analytics.ProviderFactory.create(component.cameraSwitch, (analytics.ModuleFactory) primaryProvider);
    }

    /**
     * Reached for ConnectDeviceFragment through the marker overload. The provider taken from
     * component.serviceProvider is also passed into the ExposureDurationContinuation.
     */
    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module) {
        this.state = 0;
        this.component = component;
        this.module = module;
        this.primaryProvider = component.serviceProvider;
        this.secondaryProvider = new ExposureDurationContinuation(component.cameraSwitch, primaryProvider, component.scanProvider, component.deviceProvider, component.sessionModuleProvider, new camera.TtlServiceFactory(24), component.sessionProvider, component.lightProvider);
    }

    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, OnboardingVideoFragment fragment) {
        this.state = 5;
        this.component = component;
        this.module = module;
        this.primaryProvider = analytics.ModuleFactory.create(component.onboardingProvider);
        this.secondaryProvider = analytics.ProviderFactory.create(component.cameraSwitch, (analytics.ModuleFactory) primaryProvider);
    }

    /**
     * ImageFragment and ImagePagerFragment get identical provider pairs. PreviewImageFragment
     * shares the same primary but takes a ModuleFactory over cameraSwitch as its secondary.
     */
    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, ImageFragment fragment) {
        this.state = 1;
        this.component = component;
        this.module = module;
        this.primaryProvider = app.exposure.ExposureModuleFactory.create(component.cameraSwitch, component.imageStoreProvider, component.appCoreProvider, component.imageRepositoryProvider);
        this.secondaryProvider = new app.exposure.ExposureProviderFactory(component.cameraSwitch, component.imageRepositoryProvider, component.thumbnailProvider, 17);
    }

    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, OnboardingPagerFragment fragment) {
        this.state = 4;
        this.component = component;
        this.module = module;
        this.primaryProvider = analytics.ModuleFactory.create(component.onboardingProvider);
        this.secondaryProvider = analytics.ProviderFactory.create(component.cameraSwitch, (analytics.ModuleFactory) primaryProvider);
    }

    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, PreviewImageFragment fragment) {
        this.state = 6;
        this.component = component;
        this.module = module;
        this.primaryProvider = app.exposure.ExposureModuleFactory.create(component.cameraSwitch, component.imageStoreProvider, component.appCoreProvider, component.imageRepositoryProvider);
        this.secondaryProvider = new analytics.ModuleFactory(component.cameraSwitch, 24);
    }

    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, ImagePagerFragment fragment) {
        this.state = 2;
        this.component = component;
        this.module = module;
        this.primaryProvider = app.exposure.ExposureModuleFactory.create(component.cameraSwitch, component.imageStoreProvider, component.appCoreProvider, component.imageRepositoryProvider);
        this.secondaryProvider = new app.exposure.ExposureProviderFactory(component.cameraSwitch, component.imageRepositoryProvider, component.thumbnailProvider, 17);
    }

    @Override
    public final void injectMembers(Object fragment) {
        // Each branch casts the argument to the type its state names and installs the injector map
        // from module.buildActivityInjectorMap() before assigning the fragment's own fields.
        switch (state) {
            case 0: {
                ConnectDeviceFragment f = (ConnectDeviceFragment) fragment;
                DaggerFragment_MembersInjector.injectAndroidInjector(f, module.buildActivityInjectorMap());
                f.settingsStore = new factories.ViewModelFactory(secondaryProvider);
                // Obtains the camera components; the result is not stored.
                camera.threading.CameraComponents comp = (camera.threading.CameraComponents) component.exportProvider.get();
                break;
            }
            case 1: {
                ImageFragment f = (ImageFragment) fragment;
                DaggerFragment_MembersInjector.injectAndroidInjector(f, module.buildActivityInjectorMap());
                f.imageLoader = createPrimaryEntity();
                f.executors = createSecondaryEntity();
                break;
            }
            case 2: {
                ImagePagerFragment f = (ImagePagerFragment) fragment;
                DaggerFragment_MembersInjector.injectAndroidInjector(f, module.buildActivityInjectorMap());
                f.imageLoader = createPrimaryEntity();
                f.executors2 = createSecondaryEntity();
                // This branch fills both executors2, with a view model factory, and executors,
                // with the exported camera components.
                f.executors = (camera.threading.CameraComponents) component.exportProvider.get();
                break;
            }
            case 3: {
                OnboardingImageFragment f = (OnboardingImageFragment) fragment;
                DaggerFragment_MembersInjector.injectAndroidInjector(f, module.buildActivityInjectorMap());
                f.viewHelper = createTertiaryEntity();
                break;
            }
            case 4: {
                OnboardingPagerFragment f = (OnboardingPagerFragment) fragment;
                DaggerFragment_MembersInjector.injectAndroidInjector(f, module.buildActivityInjectorMap());
                f.viewHelper = createTertiaryEntity();
                f.executors = (camera.threading.CameraComponents) component.exportProvider.get();
                break;
            }
            case 5: {
                OnboardingVideoFragment f = (OnboardingVideoFragment) fragment;
                DaggerFragment_MembersInjector.injectAndroidInjector(f, module.buildActivityInjectorMap());
                f.viewHelper = createTertiaryEntity();
                break;
            }
            // Reached for state 6 and for any value outside 0 to 5, always treating the argument
            // as a PreviewImageFragment.
            default: {
                PreviewImageFragment f = (PreviewImageFragment) fragment;
                DaggerFragment_MembersInjector.injectAndroidInjector(f, module.buildActivityInjectorMap());
                f.imageLoader = createPrimaryEntity();
                // Builds the factory directly rather than through createSecondaryEntity, though
                // the result is built the same way.
                f.executors = new factories.ViewModelFactory(secondaryProvider);
            }
        }
    }

    /**
     * Every case returns a new factory over primaryProvider; states 1, 2 and 6 call it. Each call
     * yields a fresh factory object over the shared provider.
     */
    public final factories.ViewModelFactory createPrimaryEntity() {
        switch (state) {
            case 1: {
                return new factories.ViewModelFactory(primaryProvider);
            }
            case 2: {
                return new factories.ViewModelFactory(primaryProvider);
            }
            default:
                return new factories.ViewModelFactory(primaryProvider);
        }
    }

    /**
     * Every case returns a new factory over secondaryProvider; states 1 and 2 call it.
     */
    public final factories.ViewModelFactory createSecondaryEntity() {
        switch (state) {
            case 1: {
                return new factories.ViewModelFactory(secondaryProvider);
            }
            default:
                return new factories.ViewModelFactory(secondaryProvider);
        }
    }

    /**
     * Also wraps secondaryProvider in a new factory in every case, as createSecondaryEntity does;
     * states 3, 4 and 5 call it.
     */
    public final factories.ViewModelFactory createTertiaryEntity() {
        switch (state) {
            case 3: {
                return new factories.ViewModelFactory(secondaryProvider);
            }
            case 4: {
                return new factories.ViewModelFactory(secondaryProvider);
            }
            default:
                return new factories.ViewModelFactory(secondaryProvider);
        }
    }

    // Overloads taking an additional, unused marker argument.
    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, OnboardingImageFragment fragment, marker.ConstructorMarker constructorMarker) {
        this(component, module, fragment);
    }

    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, OnboardingVideoFragment fragment, marker.ConstructorMarker constructorMarker) {
        this(component, module, fragment);
    }

    /**
     * Unlike the other marker overloads, this one drops the fragment and delegates to the
     * two-argument constructor, which sets state 0.
     */
    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, ConnectDeviceFragment fragment, marker.ConstructorMarker constructorMarker) {
        this(component, module);
    }

    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, OnboardingPagerFragment fragment, marker.ConstructorMarker constructorMarker) {
        this(component, module, fragment);
    }

    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, ImageFragment fragment, marker.ConstructorMarker constructorMarker) {
        this(component, module, fragment);
    }

    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, ImagePagerFragment fragment, marker.ConstructorMarker constructorMarker) {
        this(component, module, fragment);
    }

    public FragmentMembersInjector2(AppComponent component, CaptureActivityComponent module, PreviewImageFragment fragment, marker.ConstructorMarker constructorMarker) {
        this(component, module, fragment);
    }
}
