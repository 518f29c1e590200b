/*
 * Shows a screen telling the user their device is not supported, with a subtitle naming the
 * support address and a contact button, and builds a support email that carries the device name
 * held by the view model. The constructor sets up a lazily created view model whose factory is
 * read from viewModelFactory only when the value is first requested, so that field must be
 * assigned before anything reads viewModel, such as sendSupportEmail. onCreate makes back presses
 * finish the whole activity. onBindingReady fills in and wires the views once the binding built by
 * IncompatibleDeviceFragmentBindingInflater exists.
 */
package com.renrirel.capture.calibration.ui;

import com.renrirel.capture.R;
import com.renrirel.capture.core.incompatible.IncompatibleDeviceViewModel;
import com.renrirel.capture.databinding.FragmentIncompatibleDeviceBinding;
import factories.ViewModelFactory;
import com.renrirel.extensions.fragment.FragmentExtensions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.viewbinding.ViewBinding;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.FragmentProducer;
import unnamed.ViewClickListener;
import unnamed.ViewModelStoreProducer;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class IncompatibleDeviceFragment extends BaseFragment {
    /**
     * Lazy holder for IncompatibleDeviceViewModel; the first getValue call creates or fetches the
     * instance through viewModelFactory.
     */
    public final Lazy viewModel;
    /**
     * Injected factory read when viewModel is first accessed; it must be non-null by then or
     * creation fails.
     */
    public ViewModelFactory<IncompatibleDeviceViewModel> viewModelFactory;

    public static final void sendSupportEmail(IncompatibleDeviceFragment incompatibleFragment) {
        // ACTION_SENDTO with a bare mailto: URI limits matching apps to those that handle email,
        // while the recipient comes from the EXTRA_EMAIL array.
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{incompatibleFragment.getString(R.string.support_email)});
        emailIntent.putExtra("android.intent.extra.SUBJECT", "Example App: Device support request");
        // trimIndent drops the blank first and last lines and the shared 16-space indent, giving
        // "Hi,", an empty line, then "Please add support for my device " plus deviceName; reading
        // deviceName forces the view model to be created here.
        emailIntent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\n                Hi,\n                \n                Please add support for my device " + ((IncompatibleDeviceViewModel) incompatibleFragment.viewModel.getValue()).deviceName + "\n                "));
        // Wrapping in a chooser shows the app picker each time instead of using a default email
        // app.
        Intent intentChooser = Intent.createChooser(emailIntent, "Send email");
        // Third argument and mask 2 leave the optional parameter at its default
        FragmentExtensions.startActivitySafely$default(incompatibleFragment, intentChooser, null, 2);
    }

    @Override
    public void onBindingReady(ViewBinding binding) {
        // The support address is passed as the format argument of device_incompatible, so the
        // subtitle text and the email recipient come from the same resource.
        TextView textView = ((FragmentIncompatibleDeviceBinding) binding).subtitle;
        textView.setText(getString(R.string.device_incompatible, getString(R.string.support_email)));
        ((FragmentIncompatibleDeviceBinding) binding).subtitle.setOnClickListener(new ViewClickListener(0, this));
        ((FragmentIncompatibleDeviceBinding) binding).btnContact.setOnClickListener(new ViewClickListener(1, this));
    }

    /**
     * The binding inflater is handed to the base class, which uses it to create the
     * FragmentIncompatibleDeviceBinding later passed to onBindingReady.
     */
    public IncompatibleDeviceFragment() {
        super(IncompatibleDeviceFragmentBindingInflater.INSTANCE);
        // The lambda reads the field when called, not now, so a factory injected after
        // construction is still picked up.
        Function0<ViewModelFactory<IncompatibleDeviceViewModel>> factoryProducer = () -> this.viewModelFactory;
        FragmentProducer ownerProducer = new FragmentProducer(0, this);
        // The view model store is supplied through ViewModelStoreProducer wrapping ownerProducer,
        // and creation extras come from this fragment's defaults.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IncompatibleDeviceViewModel.class), new ViewModelStoreProducer(0, ownerProducer), (Function0) this::getDefaultViewModelCreationExtras, factoryProducer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivity activity = requireActivity();
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        // Back press closes the hosting activity
        Function1<Object, Unit> onBackPressed = callback -> {
            requireActivity().finish();
            return Unit.INSTANCE;
        };
        // Registering with this fragment as LifecycleOwner keeps the callback active only while
        // the fragment is at least started and removes it when the fragment is destroyed; true
        // enables it immediately.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, onBackPressed);
    }
}
