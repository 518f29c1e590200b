/*
 * Performs member injection on seven fragment types, and inject dispatches on classId. Instances
 * come in two shapes. For ids 0, 4 and 5, delegate points to the injector itself and state holds a
 * factory built from AppComponent providers, which inject casts to Provider. For ids 1, 2, 3 and
 * 6, delegate is a CaptureFragmentComponent and state points to the injector itself. Every branch
 * first installs the fragment's own AndroidInjector map and then assigns the remaining fields, so
 * classId has to match the constructor shape or the casts in inject fail.
 */
package app.injection;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import dagger.android.support.DaggerFragment_MembersInjector;

import com.renrirel.capture.ui.fragments.AppSettingsFragment;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.CaptureFragment;
import com.renrirel.capture.ui.fragments.CurrentCaptureControlValueFragment;
import com.renrirel.capture.ui.fragments.FlashControlFragment;
import com.renrirel.capture.ui.fragments.PermissionsFragment;
import com.renrirel.capture.ui.fragments.SecondaryControlsFragment;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;

import java.util.Objects;

import actions.SecondaryControlsViewModel;
import app.capture.CaptureRequestFactory;
import app.capture.controls2.CaptureControlsViewModel;
import app.capture.controls2.FlashController;
import app.coroutine2.CaptureFlashController;
import app.coroutine2.FlashVideoLightController;
import app.devicegroups.ManualPowerCoordinator;
import app.exposure.ExposureModuleFactory;
import app.onboarding.OnboardingManager;
import factories.ViewModelFactory;
import camera.threading.CameraComponents;
import analytics.ProviderFactory;
import androidx.lifecycle.LifecycleOwnerKt;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentMembersInjector implements AndroidInjector {
    // Selects which fragment type this injector handles.
    public int classId;
    /**
     * Activity-level component; ids 0, 4 and 5 build their fragment injector map from it, and id 3
     * reads one provider from it.
     */
    public final CaptureActivityComponent scopeHolder;
    /**
     * Application-level component; supplies the shared CameraComponents and the flash provider.
     */
    public final AppComponent component;
    /**
     * A CaptureFragmentComponent for ids 1, 2, 3 and 6; for ids 0, 4 and 5 it is this object, so
     * casting it to CaptureFragmentComponent would throw.
     */
    public final AndroidInjector delegate;
    /**
     * For ids 0, 4 and 5, a factory object that inject casts to Provider; for the capture-scoped
     * ids it is this object and is never read.
     */
    public Object state;

    /**
     * Shared by the four capture-control overloads below, which pass ids 1, 2, 3 or 6; the
     * injector map and view models then come from delegate.
     */
    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, CaptureFragmentComponent delegate, int classId) {
        this.classId = classId;
        this.component = component;
        this.scopeHolder = scopeHolder;
        this.delegate = delegate;
        this.state = this;
    }

    /**
     * Id 0, AppSettingsFragment. The state object is built once here, and every inject call wraps
     * that same object in a new ViewModelFactory.
     */
    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder) {
        this.classId = 0;
        this.delegate = this;
        this.component = component;
        this.scopeHolder = scopeHolder;
        this.state = new ProviderFactory(component.cameraSwitchProvider, component.themeInjector, 24);
    }

    /**
     * Id 5, PermissionsFragment; the fragment argument only selects this overload and is not
     * stored.
     */
    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, PermissionsFragment permissionsFragment) {
        this.classId = 5;
        this.delegate = this;
        this.component = component;
        this.scopeHolder = scopeHolder;
        this.state = new ExposureModuleFactory(component.cameraSwitchProvider, component.stateProvider, component.sessionStateProvider, component.settingsSwitchProvider, 7);
    }

    /**
     * Id 4, GalleryFragment; state comes from the static ExposureModuleFactory.create instead of
     * the constructor used for id 5.
     */
    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, GalleryFragment galleryFragment) {
        this.classId = 4;
        this.delegate = this;
        this.component = component;
        this.scopeHolder = scopeHolder;
        this.state = ExposureModuleFactory.create(component.cameraSwitchProvider, component.exposureProvider1, component.exposureProvider2, component.exposureProvider3);
    }

    /**
     * The key is ignored; these three overloads exist so the callers' null fourth argument
     * resolves on the fragment's type.
     */
    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, AppSettingsFragment appSettingsFragment, j1.u_2 key) {
        this(component, scopeHolder);
    }

    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, PermissionsFragment permissionsFragment, j1.u_2 key) {
        this(component, scopeHolder, permissionsFragment);
    }

    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, GalleryFragment galleryFragment, j1.u_2 key) {
        this(component, scopeHolder, galleryFragment);
    }

    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, CaptureFragmentComponent delegate, CaptureControlsFragment captureControlsFragment) {
        this(component, scopeHolder, delegate, 1);
    }

    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, CaptureFragmentComponent delegate, CurrentCaptureControlValueFragment currentCaptureControlValueFragment) {
        this(component, scopeHolder, delegate, 2);
    }

    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, CaptureFragmentComponent delegate, FlashControlFragment flashControlFragment) {
        this(component, scopeHolder, delegate, 3);
    }

    public FragmentMembersInjector(AppComponent component, CaptureActivityComponent scopeHolder, CaptureFragmentComponent delegate, SecondaryControlsFragment secondaryControlsFragment) {
        // 6 has no case label and is handled by the default branch in inject, which any other
        // unknown id would also reach.
        this(component, scopeHolder, delegate, 6);
    }

    @Override
    public final void inject(Object obj) {
        switch (this.classId) {
            case 0:
                AppSettingsFragment appSettingsFragment = (AppSettingsFragment) obj;
                // Activity-scoped fragments get the activity-level injector map, so any child
                // fragments they host are injected from the activity's bindings.
                DaggerFragment_MembersInjector.injectAndroidInjector(appSettingsFragment, this.scopeHolder.buildActivityInjectorMap());
                appSettingsFragment.cameraComponents = (CameraComponents) this.component.cameraComponentsProvider.get();
                appSettingsFragment.viewModelFactory = new ViewModelFactory((Provider) this.state);
                return;
            case 1:
                CaptureControlsFragment captureControlsFragment = (CaptureControlsFragment) obj;
                // Capture-control fragments take their injector map from the capture fragment
                // component instead, so their children see bindings scoped to the capture screen.
                DaggerFragment_MembersInjector.injectAndroidInjector(captureControlsFragment, ((CaptureFragmentComponent) this.delegate).buildFragmentInjectorMap());
                captureControlsFragment.appExecutors = (CameraComponents) this.component.cameraComponentsProvider.get();
                captureControlsFragment.viewModel = (CaptureControlsViewModel) ((CaptureFragmentComponent) this.delegate).captureControlsModelProvider.get();
                captureControlsFragment.settingsStore = new ViewModelFactory(((CaptureFragmentComponent) this.delegate).exposureModuleFactory);
                return;
            case 2:
                CurrentCaptureControlValueFragment currentCaptureControlValueFragment = (CurrentCaptureControlValueFragment) obj;
                DaggerFragment_MembersInjector.injectAndroidInjector(currentCaptureControlValueFragment, ((CaptureFragmentComponent) this.delegate).buildFragmentInjectorMap());
                currentCaptureControlValueFragment.viewModel = (CaptureControlsViewModel) ((CaptureFragmentComponent) this.delegate).captureControlsModelProvider.get();
                return;
            case 3:
                FlashControlFragment flashControlFragment = (FlashControlFragment) obj;
                DaggerFragment_MembersInjector.injectAndroidInjector(flashControlFragment, ((CaptureFragmentComponent) this.delegate).buildFragmentInjectorMap());
                flashControlFragment.appExecutors = (CameraComponents) this.component.cameraComponentsProvider.get();
                CaptureFragmentComponent captureComponent = (CaptureFragmentComponent) this.delegate;
                CaptureRequestFactory fragmentModule = captureComponent.fragmentModule;
                // The lifecycle scope used below belongs to the enclosing capture fragment held by
                // the component, not to the flash fragment being injected, so the controller's
                // coroutines are cancelled when the capture fragment is destroyed.
                CaptureFragment captureFragment = captureComponent.fragment;
                Objects.requireNonNull(fragmentModule);
                // Throws if the component holds no capture fragment, before getLifecycleScope
                // would be called on a null owner.
                Intrinsics.checkNotNullParameter(captureFragment, "fragment");
                LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(captureFragment);
                // The FlashController is assembled directly from five dependencies: two from the
                // capture component, one from the application component, one from the activity
                // component, plus the lifecycle scope.
                flashControlFragment.viewModel = new FlashController(lifecycleScope, (CaptureFlashController) this.component.captureFlashProvider.get(), (ManualPowerCoordinator) ((CaptureFragmentComponent) this.delegate).manualPowerProvider.get(), (FlashVideoLightController) ((CaptureFragmentComponent) this.delegate).flashVideoLightProvider.get(), (OnboardingManager) this.scopeHolder.controlsFactoryProvider.get());
                flashControlFragment.viewModelFactory = new ViewModelFactory(((CaptureFragmentComponent) this.delegate).exposureModuleFactory);
                return;
            case 4:
                GalleryFragment galleryFragment = (GalleryFragment) obj;
                DaggerFragment_MembersInjector.injectAndroidInjector(galleryFragment, this.scopeHolder.buildActivityInjectorMap());
                // The factory object prepared in the id 4 constructor is wrapped here for the
                // gallery's imageLoader field.
                galleryFragment.imageLoader = new ViewModelFactory((Provider) this.state);
                galleryFragment.executors = (CameraComponents) this.component.cameraComponentsProvider.get();
                return;
            case 5:
                PermissionsFragment permissionsFragment = (PermissionsFragment) obj;
                DaggerFragment_MembersInjector.injectAndroidInjector(permissionsFragment, this.scopeHolder.buildActivityInjectorMap());
                permissionsFragment.helper = new ViewModelFactory((Provider) this.state);
                return;
            // Handles id 6, SecondaryControlsFragment, and also any id without its own case.
            default:
                SecondaryControlsFragment secondaryControlsFragment = (SecondaryControlsFragment) obj;
                DaggerFragment_MembersInjector.injectAndroidInjector(secondaryControlsFragment, ((CaptureFragmentComponent) this.delegate).buildFragmentInjectorMap());
                secondaryControlsFragment.viewModel = (SecondaryControlsViewModel) ((CaptureFragmentComponent) this.delegate).actionsSourceProvider.get();
                return;
        }
    }
}
