/*
 * Provides camera threading and calibration dependencies by integer id, from one ThreadModule and
 * one wrapped Provider. Id 3 creates and starts a "Camera" HandlerThread, and id 4 wraps a given
 * HandlerThread's Looper in a Handler. Ids 2 and 6 go through createDispatcher(), which switches
 * on the id again. The remaining ids return implementation objects unchanged after a null check.
 */
package app.injection2;

import android.os.Handler;
import android.os.HandlerThread;

import camera.calibration.CalibrationDataHolder;
import camera.calibration.CameraSettingsLookup;

import threading.ThreadModule;

import checks.NullChecks;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import app.capture.FlashManagerHolder;

import app.camera.device.FrameSink;

import handlerdispatch.HandlerDispatchers;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import providers.ServiceProvider;

import camera.threading.CameraComponents;

public final class ThreadSwitchProvider implements ServiceProvider {
  public final int switchId;

  public final ThreadModule module;

  public final Provider provider;

  /**
   * Id 2 turns a Handler into a coroutine dispatcher. Id 6, and any other id that reaches here,
   * gets a dispatcher backed by a new single-thread executor, so each call creates its own worker
   * thread once work is first submitted.
   */
  public final CoroutineDispatcher createDispatcher() {
    switch (switchId) {
      case 2: {
        Handler handler = (Handler) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(handler, "handler");
        return HandlerDispatchers.fromHandler(handler);
      }
      default: {
        CameraComponents appExecutors = (CameraComponents) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(appExecutors, "appExecutors");
        ExecutorService service = Executors.newSingleThreadExecutor();
        NullChecks.checkExpression(service, "newSingleThreadExecutor()");
        return ExecutorsKt.from(service);
      }
    }
  }

  @Override
  public final Object get() {
    switch (switchId) {
      case 0: {
        FlashManagerHolder impl = (FlashManagerHolder) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(impl, "impl");
        return impl;
      }
      case 1: {
        CameraSettingsLookup impl = (CameraSettingsLookup) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(impl, "impl");
        return impl;
      }
      case 2:
        return createDispatcher();
      case 3: {
        CameraComponents appExecutors = (CameraComponents) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(appExecutors, "appExecutors");
        // Started before it is returned, so a Handler built on it for id 4 gets a live Looper.
        // Unlike the "ble" thread, it runs at the default priority.
        Thread thread = new HandlerThread("Camera");
        thread.start();
        return thread;
      }
      case 4: {
        HandlerThread thread = (HandlerThread) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(thread, "thread");
        // getLooper() waits until the thread's Looper is ready and returns null if the thread is
        // not alive, so the HandlerThread must be started first.
        return new Handler(thread.getLooper());
      }
      case 5: {
        CalibrationDataHolder impl = (CalibrationDataHolder) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(impl, "impl");
        return impl;
      }
      case 6:
        return createDispatcher();
      // Id 7, and any id above 7 or below 0, returns the FrameSink unchanged.
      default: {
        FrameSink impl = (FrameSink) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(impl, "impl");
        return impl;
      }
    }
  }

  public ThreadSwitchProvider(ThreadModule module, Provider provider, int switchId) {
    this.switchId = switchId;
    this.module = module;
    this.provider = provider;
  }
}
