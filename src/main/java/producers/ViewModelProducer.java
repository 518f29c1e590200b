/*
 * Produces a fragment's view model, or its creation extras, on demand; the kind fixed at
 * construction picks the branch each time invoke runs. For kinds 3, 4 and 7, ownerProducer is
 * called first, then the fragment is cast to the class that kind expects and that fragment's
 * factory field is paired with the owner's store. ViewModelProvider hands back the model already
 * in that store if there is one, so repeated invokes share it. Kind 6 swaps the roles:
 * ownerProducer yields the factory and the fragment itself is the store.
 */
package producers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.renrirel.capture.ui.fragments.AppSettingsFragment;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.ConnectDeviceFragment;

import app.actions.BluetoothSetupViewModel;
import app.actions.FeedbackViewModel;
import viewmodels.CaptureViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates (or finds) a fragment's view model in the store of the owner that ownerProducer gives,
 * with the fragment's injected factory; SafeLazy runs it on first use. kind picks the fragment
 * and view model: 3 is AppSettingsFragment's FeedbackViewModel, 4 CaptureControlsFragment's view
 * model, 5 the activity's creation extras (CaptureFragment's LinkViewModel), 6 CaptureFragment's
 * CaptureViewModel, 7 ConnectDeviceFragment's BluetoothSetupViewModel.
 */
public final class ViewModelProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;
    public final int kind;

    /**
     * ownerProducer yields an owner for kinds 3, 4 and 7 and a factory for kind 6. Kind 5 never
     * calls it, so it may be null only there.
     */
    public ViewModelProducer(Fragment fragment, Function0 ownerProducer, int kind) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    /** A producer that needs no owner function (kind 5: the activity's default creation extras). */
    public ViewModelProducer(Fragment fragment, int kind) {
        this(fragment, null, kind);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
                    // If the fragment is not an AppSettingsFragment, this cast throws
                    // ClassCastException; kinds 4 and 7 depend on their own fragment classes in
                    // the same way.
                    AppSettingsFragment settingsFragment = (AppSettingsFragment) fragment;
                    return new ViewModelProvider(owner, settingsFragment.viewModelFactory).get(FeedbackViewModel.class);
                }
            case 4:
                {
                    // The fragment's settingsStore factory hands back the view model its provider
                    // builds, whatever class is asked for.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
                    CaptureControlsFragment controlsFragment = (CaptureControlsFragment) fragment;
                    // The store keys this model under ViewModel's own class name, so each owner
                    // store holds one such model for this kind.
                    return new ViewModelProvider(owner, controlsFragment.settingsStore).get(ViewModel.class);
                }
            case 5:
                // This returns creation extras, not a view model. requireActivity throws
                // IllegalStateException while the fragment is detached.
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 6:
                {
                    // Here the function gives the factory (CaptureFragment.viewModelFactory); the
                    // store is the fragment's own.
                    ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ownerProducer.invoke();
                    // Using the fragment as the store scopes this CaptureViewModel to the fragment
                    // rather than to its activity or a parent.
                    return new ViewModelProvider(fragment, factory).get(CaptureViewModel.class);
                }
            case 7:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
                    ConnectDeviceFragment connectFragment = (ConnectDeviceFragment) fragment;
                    return new ViewModelProvider(owner, connectFragment.settingsStore).get(BluetoothSetupViewModel.class);
                }
            default:
                // Any kind outside 3 to 7 fails here instead of returning null.
                throw new IllegalArgumentException("Unknown view model producer kind " + kind);
        }
    }
}
