/*
 * Provider that switches on kind to serve session-level dependencies. Kind 0 wraps the provided
 * session controller's camera id in a CameraId. Kinds 1 and 2 return the provided object cast to
 * its type, and any other kind returns it as an ExposureFlowProcessor.
 */
package app.injection3;

import camera.CameraId;

import app.collect.ExposureFlowProcessor;

import providers.ServiceProvider;

import app.capture.ExposureCalculator;

import clock.ClockProvider;

import javax.inject.Provider;

import app.camera2.CameraOperations;
import app.camera2.CaptureSessionController;

import camera.capture.CaptureSettingsRepository;

public final class SessionFactory implements ServiceProvider {

   public final int kind;
   public final ClockProvider module;
   public final Provider provider;

   public SessionFactory(ClockProvider module, Provider provider, int kind) {
      this.kind = kind;
      this.module = module;
      this.provider = provider;
   }

   public final Object get() {
     switch (this.kind) {
      case 0:
         // The CameraOperations must be a CaptureSessionController, because the id is read through
         // that class.
         CameraOperations session = (CameraOperations)this.provider.get();
         return new CameraId(((CaptureSessionController)session).getCameraId());
      case 1:
         return (ExposureCalculator)this.provider.get();
      case 2:
         return (CaptureSettingsRepository)this.provider.get();
      default:
         return (ExposureFlowProcessor)this.provider.get();
     }
   }
}
