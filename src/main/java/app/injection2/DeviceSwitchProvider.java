/*
 * Supplies Bluetooth and device-related dependencies by integer id, from one DataModule and a
 * single wrapped Provider whose value type depends on the id. get() handles Handler creation,
 * model lookup and pass-through bindings itself. It hands ids 2 and 5 to providedList() and all
 * remaining ids, negative ones included, to providedDispatcher(). Each helper switches on the same
 * id again to pick its result. A HandlerThread reaching id 1 must already be started, since one
 * that is not yet running yields a null Looper.
 */
package app.injection2;

import android.os.Handler;
import android.os.HandlerThread;

import config.BuildConfigProvider;

import data.DataModule;

import devices.DeviceModelProvider;

import app.flash2.FlashDependencies;

import checks.NullChecks;

import collections.CollectionUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import app.devicemanagement.DeviceDiscovery;
import app.devicemanagement.DeviceNameManager;

import app.energy.LightChannelCoefficients;

import kotlinx.coroutines.android.HandlerDispatcher;
import handlerdispatch.HandlerDispatchers;

import java.util.List;
import java.util.Objects;

import providers.ServiceProvider;

import camera.threading.SensorDispatchers;

public final class DeviceSwitchProvider implements ServiceProvider {
  public final int switchId;

  public final DataModule module;

  public final Provider provider;

  /**
   * Wraps a single dependency in a list. Id 2 yields the flash dependencies, while id 5, or any
   * other id if this is called directly, yields the device discovery object.
   */
  public final List providedList() {
    switch (switchId) {
      case 2: {
        FlashDependencies deviceCapabilityProvider = (FlashDependencies) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(deviceCapabilityProvider, "deviceCapabilityProvider");
        return CollectionUtils.listOf(deviceCapabilityProvider);
      }
      default: {
        DeviceDiscovery bluetoothDeviceManager = (DeviceDiscovery) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(bluetoothDeviceManager, "bluetoothDeviceManager");
        return CollectionUtils.listOf(bluetoothDeviceManager);
      }
    }
  }

  /**
   * Produces three dispatcher kinds over the same Provider. Id 0 gets a plain Handler dispatcher
   * and id 7 the app's main dispatcher. Other ids get the immediate variant of a Handler
   * dispatcher, which runs work in place when already on the handler's thread instead of posting
   * it.
   */
  public final CoroutineDispatcher providedDispatcher() {
    switch (switchId) {
      case 0: {
        Handler handler = (Handler) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(handler, "handler");
        return HandlerDispatchers.fromHandler(handler);
      }
      case 7: {
        SensorDispatchers appDispatchers = (SensorDispatchers) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(appDispatchers, "appDispatchers");
        CoroutineDispatcher mainDispatcher = appDispatchers.mainDispatcher;
        // Throws with the given message if SensorDispatchers holds a null main dispatcher, so this
        // path never returns null.
        Objects.requireNonNull(mainDispatcher, "Cannot return null from a non-@Nullable @Provides method");
        return mainDispatcher;
      }
      default: {
        Handler handler = (Handler) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(handler, "handler");
        HandlerDispatcher immediate = HandlerDispatchers.fromHandler(handler).getImmediate();
        Objects.requireNonNull(immediate, "Cannot return null from a non-@Nullable @Provides method");
        return immediate;
      }
    }
  }

  @Override
  public final Object get() {
    switch (switchId) {
      case 0:
        return providedDispatcher();
      case 1: {
        HandlerThread bleThread = (HandlerThread) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(bleThread, "bleThread");
        // The Looper exists only once the HandlerThread is running; CoreSwitchProvider's default
        // branch starts its "ble" thread before returning it.
        return new Handler(bleThread.getLooper());
      }
      case 2:
        return providedList();
      case 3: {
        BuildConfigProvider buildConfigProvider = (BuildConfigProvider) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(buildConfigProvider, "buildConfigProvider");
        return new DeviceModelProvider(buildConfigProvider);
      }
      case 4: {
        DeviceNameManager bleDeviceNameManager = (DeviceNameManager) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(bleDeviceNameManager, "bleDeviceNameManager");
        return bleDeviceNameManager;
      }
      case 5:
        return providedList();
      case 6: {
        LightChannelCoefficients impl = (LightChannelCoefficients) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(impl, "impl");
        return impl;
      }
      case 7:
        return providedDispatcher();
      // Ids 8 and above, and negative ids, end here and get the immediate Handler dispatcher.
      default:
        return providedDispatcher();
    }
  }

  public DeviceSwitchProvider(DataModule module, Provider provider, int switchId) {
    this.switchId = switchId;
    this.module = module;
    this.provider = provider;
  }
}
