package producers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.renrirel.capture.ui.fragments.AppSettingsFragment;

import app.actions.FeedbackViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates (or finds) a fragment's view model in the store of the owner that ownerProducer gives,
 * with the fragment's injected factory; SafeLazy runs it on first use. kind picks the fragment
 * and view model: 3 is AppSettingsFragment's FeedbackViewModel.
 */
public final class ViewModelProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;
    public final int kind;

    public ViewModelProducer(Fragment fragment, Function0 ownerProducer, int kind) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
                    AppSettingsFragment settingsFragment = (AppSettingsFragment) fragment;
                    return new ViewModelProvider(owner, settingsFragment.viewModelFactory).get(FeedbackViewModel.class);
                }
            default:
                throw new IllegalArgumentException("Unknown view model producer kind " + kind);
        }
    }
}
