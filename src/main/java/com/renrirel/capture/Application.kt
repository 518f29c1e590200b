/*
 * Registers every injected LogWriter with FeatureLogger after the base onCreate, and hands the
 * base class a component built from six modules plus this application as its injector.
 */
package com.renrirel.capture

import appbase.InjectingApplication
import core.AppModule
import app.injection.AppComponent
import data.DataModule
import dagger.android.AndroidInjector
import javax.inject.Inject
import app.logging.FeatureLogger
import app.logging.LogWriter
import image.ImageModule
import model.ModelModule
import threading.ThreadModule
import work.ServiceModule

class Application : InjectingApplication() {
  @Inject lateinit var loggers: Set<@JvmSuppressWildcards LogWriter>

  override fun onCreate() {
    super.onCreate()
    // Because loggers is lateinit, reading it before it is set throws, so this call stays after
    // super.onCreate().
    FeatureLogger.addLoggers(*loggers.toTypedArray())
  }

  override fun applicationInjector(): AndroidInjector<*> =
      AppComponent(
          AppModule(),
          DataModule(),
          ModelModule(),
          ThreadModule(),
          ImageModule(),
          ServiceModule(),
          this,
      )
}
