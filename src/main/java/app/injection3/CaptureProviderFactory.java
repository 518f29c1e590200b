/*
 * Provider that switches on kind to serve one of several capture-screen dependencies from the
 * wrapped Provider. Kind 0 turns the provided CaptureFragment into its lifecycle scope through
 * NavHelper. Kinds 1 to 3 return the provided object cast to its type, and any other kind behaves
 * like kind 3.
 */
package app.injection3;

import app.capture.camera.ConfigurationMaps;

import com.renrirel.capture.ui.fragments.CaptureFragment;

import app.capture.controls2.FlashTemperatureHolder;
import app.capture.controls2.SessionControlsAdapter;

import providers.ServiceProvider;

import app.capture.CaptureRequestFactory;

import helpers.NavHelper;

import javax.inject.Provider;

public final class CaptureProviderFactory implements ServiceProvider {

   public final int kind;
   public final CaptureRequestFactory module;
   public final Provider provider;

   public CaptureProviderFactory(CaptureRequestFactory module, Provider provider, int kind) {
      this.kind = kind;
      this.module = module;
      this.provider = provider;
   }

   public final Object get() {
     // Each kind fixes the type that provider.get() must return, so a provider of another type
     // fails with ClassCastException.
     switch (this.kind) {
      case 0:
         return NavHelper.lifecycleScope((CaptureFragment)this.provider.get());
      case 1:
         return (SessionControlsAdapter)this.provider.get();
      case 2:
         return (FlashTemperatureHolder)this.provider.get();
      case 3:
         return (ConfigurationMaps)this.provider.get();
      default:
         return (ConfigurationMaps)this.provider.get();
     }
   }
}
