/*
 * Coroutine body run for every bonded-device list: it gives each listed device a stored name only
 * if none exists yet, using the Bluetooth name or the empty string. Names already in preferences,
 * such as ones set through setName, are left untouched. It never suspends and runs to completion
 * inside invoke.
 */
package app.devicemanagement;

import java.util.List;
import java.util.Objects;

import app.bluetooth2.BondedDevice;
import app.prefs.Preferences;
import app.prefs.PreferencesImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SyncDeviceNamesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object bondedList;

    public final BondedDeviceRepository repository;

    public SyncDeviceNamesCoroutine(BondedDeviceRepository bondedDeviceRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = bondedDeviceRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncDeviceNamesCoroutine syncDeviceNamesCoroutine = new SyncDeviceNamesCoroutine(this.repository, continuation);
        // The emitted value arrives as the first argument and becomes the list that invokeSuspend
        // walks.
        syncDeviceNamesCoroutine.bondedList = obj;
        return syncDeviceNamesCoroutine;
    }

    @Override
    public final Object invoke(Object devices, Object completion) {
        List list = (List) devices;
        Continuation continuation = (Continuation) completion;
        SyncDeviceNamesCoroutine syncDeviceNamesCoroutine = new SyncDeviceNamesCoroutine(this.repository, continuation);
        syncDeviceNamesCoroutine.bondedList = list;
        syncDeviceNamesCoroutine.invokeSuspend(Unit.INSTANCE);
        // Returns Unit regardless of the body's result; all work has already been done
        // synchronously above.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterable<BondedDevice> iterable = (List) this.bondedList;
        BondedDeviceRepository bondedDeviceRepository = this.repository;
        for (BondedDevice bondedDevice : iterable) {
            DeviceNameManager deviceNameManager = bondedDeviceRepository.nameManager;
            String address = bondedDevice.address;
            String name = bondedDevice.name;
            // A null Bluetooth name is stored as the empty string; since the key then exists, a
            // later list carrying a real name for that address does not replace it.
            if (name == null) {
                name = "";
            }
            Objects.requireNonNull(deviceNameManager);
            Intrinsics.checkNotNullParameter(address, "deviceId");
            Preferences preferences = deviceNameManager.preferences;
            String nameKey = deviceNameManager.nameKey(address);
            PreferencesImpl preferencesImpl = (PreferencesImpl) preferences;
            Objects.requireNonNull(preferencesImpl);
            Intrinsics.checkNotNullParameter(nameKey, "key");
            // Only the key's presence is checked, so when one address appears twice in a list the
            // first pass writes and the second finds the key and skips.
            if (!preferencesImpl.sharedPreferences.contains(nameKey)) {
                deviceNameManager.setName(address, name);
            }
        }
        return Unit.INSTANCE;
    }
}
