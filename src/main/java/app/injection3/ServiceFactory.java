/*
 * Provider that switches on kind to build camera and background-work services from two wrapped
 * providers. Kind 0 builds a FrameScheduler for a capture session. Kinds 1 and 2 pair the last TTL
 * configuration store with the camera state provider as a list, typed as white-balance providers
 * or as exposure-range holders. Any other kind sets up WorkManager with the provided WorkerFactory
 * and returns its instance.
 */
package app.injection3;

import android.content.Context;

import androidx.work.WorkManager;

import app.capture.camera.CameraStateProvider;
import app.capture.camera.LastTtlConfigurationStore;

import androidx.work.WorkerFactory;

import androidx.work.Configuration;

import exposure.ExposureRangeHolder;
import exposure.WhiteBalanceProvider;

import providers.ServiceProvider;

import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import app.capture2.SchedulerFactory;
import app.capture2.FrameScheduler;

import app.camera2.CameraOperations;
import app.camera2.CaptureSessionController;

import collections.CollectionUtils;

public final class ServiceFactory implements ServiceProvider {

   public final int kind;
   public final Object module;
   public final Provider provider;
   public final Provider secondProvider;

   public ServiceFactory(Object module, Provider provider, Provider secondProvider, int kind) {
      this.kind = kind;
      this.module = module;
      this.provider = provider;
      this.secondProvider = secondProvider;
   }

   public final List buildConfigs() {
      switch (this.kind) {
      // Kind 1 gets the WhiteBalanceProvider view; every other kind, so kind 2 from get, gets the
      // ExposureRangeHolder view, each holding the store first and the state provider second.
      case 1: {
         LastTtlConfigurationStore lastTtlConfiguration = (LastTtlConfigurationStore)this.provider.get();
         CameraStateProvider autoConfiguration = (CameraStateProvider)this.secondProvider.get();
         return CollectionUtils.listOf(new WhiteBalanceProvider[]{lastTtlConfiguration, autoConfiguration});
      }
      default: {
         LastTtlConfigurationStore lastTtlConfiguration = (LastTtlConfigurationStore)this.provider.get();
         CameraStateProvider autoConfiguration = (CameraStateProvider)this.secondProvider.get();
         return CollectionUtils.listOf(new ExposureRangeHolder[]{lastTtlConfiguration, autoConfiguration});
      }
      }
   }

   public final Object get() {
     switch (this.kind) {
      case 0: {
         CameraOperations session = (CameraOperations)this.provider.get();
         SchedulerFactory schedulerFactoryProvider = (SchedulerFactory)this.secondProvider.get();
         // The factory is first selected by the scheduler key in the session controller's
         // configuration and then bound to the session; the session must be a
         // CaptureSessionController, or the cast fails.
         FrameScheduler scheduler = schedulerFactoryProvider
            .create(((CaptureSessionController)session).configuration.schedulerKey)
            .create(session);
         // A null scheduler throws NullPointerException with this message instead of being
         // returned.
         Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
         return scheduler;
      }
      case 1:
         return buildConfigs();
      case 2:
         return buildConfigs();
      default: {
         Context context = (Context)this.provider.get();
         WorkerFactory factory = (WorkerFactory)this.secondProvider.get();
         Configuration.Builder builder = new Configuration.Builder();
         builder.setWorkerFactory(factory);
         // WorkManager.initialize may run only once per process, so this branch must not be called
         // more than once.
         WorkManager.initialize(context, new Configuration(builder));
         return WorkManager.getInstance(context);
      }
     }
   }
}
