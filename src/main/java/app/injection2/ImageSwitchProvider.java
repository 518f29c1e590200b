/*
 * Builds the two image-side components, selected by id, from an ImageModule and three injected
 * Providers. Id 0 builds an ImageReader2 and reads an ExifMetadataCodec from the second Provider.
 * Every other id builds a MediaQueryConfig and reads a CoroutineScope from that same Provider, so
 * the Provider passed in must match the id. Each call constructs a new object.
 */
package app.injection2;

import android.content.Context;

import checks.NullChecks;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import app.device.metadata.ExifMetadataCodec;

import app.imagecache.ImageReader2;
import app.imagecache.MediaQueryConfig;

import image.ImageModule;

import java.util.Objects;

import providers.ServiceProvider;

import camera.threading.SensorDispatchers;

public final class ImageSwitchProvider implements ServiceProvider {
  public final int switchId;

  public final ImageModule module;

  public final Provider contextProvider;

  public final Provider scopeProvider;

  public final Provider dispatchersProvider;

  @Override
  public final Object get() {
    switch (switchId) {
      case 0: {
        Context context = (Context) contextProvider.get();
        // For id 0, scopeProvider must yield an ExifMetadataCodec; any other type fails the cast
        // with ClassCastException.
        ExifMetadataCodec exifIo = (ExifMetadataCodec) scopeProvider.get();
        SensorDispatchers appDispatchers = (SensorDispatchers) dispatchersProvider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(exifIo, "exifIo");
        NullChecks.checkParameter(appDispatchers, "appDispatchers");
        // The constructor takes arguments in a different order from the fetches above: the
        // dispatchers come before the codec.
        return new ImageReader2(context, appDispatchers, exifIo);
      }
      default: {
        Context context = (Context) contextProvider.get();
        // For ids other than 0, the same Provider must yield a CoroutineScope.
        CoroutineScope appScope = (CoroutineScope) scopeProvider.get();
        SensorDispatchers appDispatchers = (SensorDispatchers) dispatchersProvider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(appScope, "appScope");
        NullChecks.checkParameter(appDispatchers, "appDispatchers");
        return new MediaQueryConfig(context, appScope, appDispatchers);
      }
    }
  }

  public ImageSwitchProvider(ImageModule module, Provider contextProvider, Provider scopeProvider,
      Provider dispatchersProvider, int switchId) {
    this.switchId = switchId;
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }
}
