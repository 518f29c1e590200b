/*
 * Adapts an injected Provider to ViewModelProvider's factory contract: every create call asks the
 * provider afresh, so whether instances repeat depends on the provider.
 */
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * ViewModelProvider factory that hands back the view model its injected Provider builds.
 */
public final class ViewModelFactory<VM extends ViewModel> implements ViewModelProvider.Factory {
    public final Provider<VM> provider;

    public ViewModelFactory(Provider<VM> provider) {
        this.provider = provider;
    }

    /**
     * Returns the view model from the provider; modelClass is the type the caller asked for.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted and the cast is unchecked, so the provider must build the
        // type the caller asked for.
        return (T) this.provider.get();
    }
}
