package com.renrirel.capture

import appbase.InjectingApplication
import cloud.CloudStorageProviders
import di.AppComponent
import imaging.ImageLoaderProviders
import injector.Injector
import javax.inject.Inject
import app.logging.FeatureLogger
import app.logging.LogWriter
import media.MediaStorageProviders
import navigation.NavigationProviders
import permissions.PermissionsProviders
import support.BillingProviders

class Application : InjectingApplication() {
  @Inject lateinit var loggers: Set<@JvmSuppressWildcards LogWriter>

  override fun onCreate() {
    super.onCreate()
    // Loggers are registered only after super.onCreate(), so the injected set is available by
    // then; writes made earlier in startup reach none of them.
    FeatureLogger.addLoggers(*loggers.toTypedArray())
  }

  /**
   * Builds the application-wide graph from the provider modules and this application instance.
   */
  override fun applicationInjector(): Injector =
      AppComponent(
          NavigationProviders(),
          BillingProviders(),
          MediaStorageProviders(),
          ImageLoaderProviders(),
          CloudStorageProviders(),
          PermissionsProviders(),
          this,
      )
}
