/*
 * Creates two scoped objects by id: id 0 gets a coroutine scope on the default dispatcher, and
 * every other id gets a RenderHost built from the provided activity. Each branch reads its single
 * input from the wrapped Provider and builds a new object per call.
 */
package app.injection2;

import activitymodule.ActivityModule;

import checks.NullChecks;

import kotlinx.coroutines.CoroutineScopeKt;

import javax.inject.Provider;

import base.BaseActivity;

import java.util.Objects;

import model.ModelModule;

import providers.ServiceProvider;

import app.render.RenderHost;

import camera.threading.SensorDispatchers;

/**
 * The module type depends on the id: id 0 expects a ModelModule and every other id an
 * ActivityModule; a mismatch fails when it is cast in get().
 */
public final class ScopedSwitchProvider implements ServiceProvider {
  public final int switchId;

  public final Object module;

  public final Provider provider;

  @Override
  public final Object get() {
    switch (switchId) {
      case 0: {
        ModelModule module = (ModelModule) this.module;
        SensorDispatchers appDispatchers = (SensorDispatchers) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(appDispatchers, "appDispatchers");
        // Each call builds a new scope with no Job passed in, so it is independent of any other
        // scope this provider returned.
        return CoroutineScopeKt.CoroutineScope(appDispatchers.defaultDispatcher);
      }
      default: {
        ActivityModule module = (ActivityModule) this.module;
        // For ids other than 0, the Provider must yield a BaseActivity, which is handed to the new
        // RenderHost.
        BaseActivity activity = (BaseActivity) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(activity, "activity");
        return new RenderHost(activity);
      }
    }
  }

  public ScopedSwitchProvider(Object module, Provider provider, int switchId) {
    this.switchId = switchId;
    this.module = module;
    this.provider = provider;
  }
}
