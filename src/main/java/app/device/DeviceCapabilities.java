/*
 * Builds the capability list for a connected device. The two-argument constructor (kind 1) gives a
 * fixed list of three: a task on the machine, the default model and a deferred name. The full
 * constructor (kind 0) lists the task, the given model, the name and a session over the link. When
 * the pup channel factory returns a channel for the link, it adds up to seventeen channel-backed
 * features and drops any that came out null. The flash-sync step is built only when four specific
 * characteristics exist on the link, and it first requests a high connection priority.
 */
package app.device;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.GattConnection;

import app.bluetooth.GattLink;
import app.bluetooth.GattConnectionMachine;

import java.util.Collection;

import app.connect.device.FailureMessage;

import capabilities.Capability;

import bus.FlowUtils;

import profile.CharacteristicSet;

import checks.Preconditions;

import collections.CollectionUtils;

import com.renrirel.bluetooth.FeatureBluetoothConnection;

import kotlinx.coroutines.internal.ContextScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.flash2.FlashDependencies;

import devices.CapabilityProvider;
import devices.DeviceModel;
import app.devices.Device;
import devices.PupDeviceModel;

import app.gesture.SpecialEffectsUtils;

import message.EnergyResolver;

import app.capability.ButtonState;
import app.capability.CapabilityRegistry;
import app.capability.ChannelHolder;
import app.capability.FixationIntensityFeature;
import app.capability.LevelFeature;
import app.capability.IntensityFeature;
import app.capability.LabelState;
import app.capability.ModeInitializer;
import app.capability.ModelGatedFeature;
import app.capability.SampleFeature;
import app.capability.ShareCapability;
import app.capability.StartStopFeature;
import app.capability.ToggleFeature;

import kotlinx.coroutines.flow.Flow;

import gatt.ColorMath;

import java.util.List;
import java.util.Objects;

import collections.ArraysUtils;
import kotlin.collections.EmptyList;

import app.logging.FeatureLogger;
import app.logging.LogLevel;

import app.flash.FlashPowerModel;

import app.scheduling.CalibrationInfo;
import scheduling.RetryingStep;
import scheduling.RetryingStepCompanion;
import app.scheduling.ShotDefaults;

import session.SessionCapability;

import sync.SourceItem;

import timeouts.TimeoutPolicy;

public final class DeviceCapabilities extends Capabilities implements CapabilityProvider {

    /**
     * 1 after the two-argument constructor, 0 after the full one; getCapabilities returns the same
     * list for both.
     */
    public final int kind;

    public final List capabilities;

    public DeviceCapabilities(GattConnectionMachine gattConnectionMachine, Flow flow) {
        this.kind = 1;
        Preconditions.checkNotNullParameter(gattConnectionMachine, "bluetoothDevice");
        Preconditions.checkNotNullParameter(flow, "name");
        this.capabilities = CollectionUtils.listOf(new BluetoothDeviceTask(gattConnectionMachine, 1), ConstantModelProvider.INSTANCE, new DeferredNameValue(new NameFunction(flow, 1)));
    }

    /**
     * Both branches return the same list.
     */
    @Override
    public final List getCapabilities() {
        switch (this.kind) {
            case 0:
                return this.capabilities;
            default:
                return this.capabilities;
        }
    }

    /**
     * dependencies is always cast to FlashDependencies. device is cast to BluetoothDevice2 and
     * read only when a channel exists. device is not null-checked here.
     */
    public DeviceCapabilities(Device device, GattConnectionMachine gattConnectionMachine, GattLink link, DeviceModel deviceModel, Flow flow, CoroutineScope coroutineScope, DependencyProvider dependencies) {
        this.kind = 0;
        Preconditions.checkNotNullParameter(gattConnectionMachine, "bluetoothDevice");
        Preconditions.checkNotNullParameter(link, "link");
        Preconditions.checkNotNullParameter(deviceModel, "model");
        Preconditions.checkNotNullParameter(flow, "name");
        Preconditions.checkNotNullParameter(coroutineScope, "scope");
        // Final order: task, model, name, session, then the channel features in array order.
        List list = CollectionUtils.emptyMutableList();
        BluetoothDeviceTask deviceTask = new BluetoothDeviceTask(gattConnectionMachine, 0);
        List builder = list;
        builder.add(deviceTask);
        builder.add(new ModelProvider(deviceModel, 0));
        builder.add(new DeferredNameValue(new NameFunction(flow, 0)));
        builder.add(new SessionCapability(link, coroutineScope));
        FlashDependencies flashDependencies = (FlashDependencies) dependencies;
        FlowUtils flowUtils = flashDependencies.pupChannelFactory.create(coroutineScope, link);
        List channelCapabilities;
        // With no channel for this link, only the four base capabilities remain.
        if (flowUtils == null) {
            channelCapabilities = EmptyList.INSTANCE;
        } else {
            // Slots keep a fixed order. Slots 10 and 14 may be null and are removed by
            // filterNotNull, which shifts later features. With no flash-sync step and a non-pup
            // model, 17 - 2 = 15 channel features remain.
            Capability[] capabilityArr = new Capability[17];
            capabilityArr[0] = new ButtonState(flowUtils, coroutineScope);
            capabilityArr[1] = new DeviceNameCapability(((BluetoothDevice2) device).id, flowUtils, flashDependencies.nameManager, coroutineScope);
            capabilityArr[2] = new IntensityFeature(flowUtils, coroutineScope);
            capabilityArr[3] = new ModeInitializer(flowUtils, 0);
            capabilityArr[4] = new ModeInitializer(flowUtils, 1);
            capabilityArr[5] = new ShareCapability(flowUtils);
            capabilityArr[6] = new ChannelHolder(flowUtils);
            capabilityArr[7] = new ToggleFeature(flowUtils);
            capabilityArr[8] = new FixationIntensityFeature(flowUtils, coroutineScope);
            capabilityArr[9] = new LevelFeature(flowUtils, coroutineScope);
            RetryingStepCompanion companion = RetryingStep.Companion;
            CoroutineDispatcher dispatcher = flashDependencies.tripleShotDispatcher;
            // The flash-sync step runs on the triple-shot dispatcher while staying under the
            // caller's job.
            ContextScope contextScope = new ContextScope(coroutineScope.getCoroutineContext().plus(dispatcher));
            CalibrationInfo calibrationInfo = flashDependencies.flashSyncCalibrationDataProvider;
            Preconditions.checkNotNullParameter(companion, "<this>");
            Preconditions.checkNotNullParameter(calibrationInfo, "calibrationDataProvider");
            TimeoutPolicy timeoutPolicy = new TimeoutPolicy();
            // All four characteristics must resolve. The && chain stops at the first missing one,
            // leaving characteristicSet null, and then no step is built.
            BluetoothGattCharacteristic characteristic = ColorMath.characteristicOf(link, "7a76e9d9-29d9-4204-918a-db5a4377bdfd");
            BluetoothGattCharacteristic characteristic1;
            BluetoothGattCharacteristic characteristic2;
            BluetoothGattCharacteristic characteristic3;
            CharacteristicSet characteristicSet;
            if (characteristic != null
                    && (characteristic1 = ColorMath.characteristicOf(link, "16c1673a-d44f-46db-904a-c3a3e702cabb")) != null
                    && (characteristic2 = ColorMath.characteristicOf(link, "8c402dfd-bed4-4198-8c53-e18ecd06eb4c")) != null
                    && (characteristic3 = ColorMath.characteristicOf(link, "0c86e7da-3b48-4914-9065-e7251c67ebf0")) != null) {
                characteristicSet = new CharacteristicSet(characteristic, characteristic1, characteristic2, characteristic3);
            } else {
                characteristicSet = null;
            }
            RetryingStep retryingStep;
            if (characteristicSet == null) {
                retryingStep = null;
            } else {
                try {
                    // The callee does not declare the checked exception it can throw.
                    if (false) {
                        throw (BaseGattException) null;
                    }
                    // requireNonNull throws NullPointerException, which is not caught, when the
                    // link has no connection. Only a BaseGattException from the priority request
                    // is caught.
                    GattConnection client = link.connection;
                    Objects.requireNonNull(client);
                    // Priority 1 is BluetoothGatt's high connection priority. If the request is
                    // not accepted, the error is logged and the step is still built.
                    client.requireSuccess(client.gatt.requestConnectionPriority(1), new FailureMessage(1, 1));
                } catch (BaseGattException e) {
                    FeatureLogger.instance.log(FeatureBluetoothConnection.instance, LogLevel.Error,
                            SpecialEffectsUtils.concat("Failed to request connection interval: ", e.getMessage()), e);
                }
                retryingStep = new RetryingStep(contextScope, link, characteristicSet, new EnergyResolver(), timeoutPolicy, calibrationInfo, ShotDefaults.DEFAULT);
            }
            // The step becomes a capability only when it was built; otherwise the slot is null.
            capabilityArr[10] = retryingStep != null ? new SourceItem(retryingStep, coroutineScope) : null;
            // The power model also takes the device model and the electrical characteristic
            // provider from the dependencies.
            capabilityArr[11] = new FlashPowerModel(flowUtils, deviceModel, flashDependencies.electricalFlashCharacteristicProvider, coroutineScope);
            capabilityArr[12] = new LabelState(flowUtils);
            capabilityArr[13] = new StartStopFeature(flowUtils);
            // The capability registry is added only for pup device models.
            capabilityArr[14] = deviceModel instanceof PupDeviceModel ? new CapabilityRegistry(flowUtils, coroutineScope) : null;
            capabilityArr[15] = new SampleFeature(flowUtils);
            capabilityArr[16] = new ModelGatedFeature(flowUtils, deviceModel);
            // Null slots drop out here, before the features join the base list.
            channelCapabilities = ArraysUtils.filterNotNull(capabilityArr);
        }
        builder.addAll(channelCapabilities);
        this.capabilities = CollectionUtils.copyList(list);
    }
}
