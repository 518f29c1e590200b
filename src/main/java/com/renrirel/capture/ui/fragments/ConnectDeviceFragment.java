/*
 * Shows the Bluetooth setup screen in Compose. The screen is drawn from the state of a lazily
 * created BluetoothSetupViewModel and gets two callbacks that lead back to that view model.
 * One-off events from the view model are observed for the fragment's whole lifecycle, starting in
 * onCreate. The activity result launcher is obtained in the constructor, before any lifecycle
 * callback runs.
 */
package com.renrirel.capture.ui.fragments;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.layout.CallbackAdapter;

import com.renrirel.extensions.ui.fragment.base.BaseComposeFragment;

import common.CommonExtensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import contracts.ActivityContract;

import dispatch.DispatchLambda;

import factories.ViewModelFactory;

import glue.RecomposeLambda;

import handlers.OwnerProducer;

import lazyinit.SafeLazy;

import producers.ViewModelProducer;

import app.camera.device2.ActionReference;

import results.ResultCallback;

import picker.ThemeBindingObserver;

import app.actions.BluetoothSetupViewModel;

public final class ConnectDeviceFragment extends BaseComposeFragment {
    public static final int $stable;
    public ViewModelFactory settingsStore;
    public final SafeLazy viewModelLazy;
    public final ActivityResultLauncher resultLauncher;

    static {
        $stable = 0;
    }

    public ConnectDeviceFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this, 1);
        ViewModelProducer producer = new ViewModelProducer(this, ownerProducer, 7);
        viewModelLazy = new SafeLazy(producer);
        resultLauncher = (ActivityResultLauncher) d0(new ActivityContract(), new ResultCallback(this, 17));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getViewModel().events.observe(this, new ThemeBindingObserver(new DispatchLambda(this, 12)));
    }

    @Override
    public final void Content(Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        // Opening a restart group lets Compose redraw just this function. The group must be closed
        // by endRestartGroup below before the function returns.
        composerImpl.startRestartGroup(1174727784);
        CommonExtensions.BluetoothSetupScreen(getViewModel().state, new CallbackAdapter(getViewModel(), 18), new ActionReference(getViewModel(), 25), composerImpl, 8);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A null scope means nothing read here can trigger recomposition. Otherwise the lambda,
        // which carries changed, is what Compose invokes to rerun this content.
        if (scope != null) {
            scope.updateScope(new RecomposeLambda(this, changed, 6));
        }
    }

    public final BluetoothSetupViewModel getViewModel() {
        return (BluetoothSetupViewModel) viewModelLazy.getValue();
    }
}
