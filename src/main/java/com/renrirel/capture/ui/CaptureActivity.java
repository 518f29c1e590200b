/*
 * Hosts the capture screen: onCreate gets dependencies from the application's injector, applies
 * the current theme before the window is set up, lays the content out edge to edge, and starts two
 * collectors for theme and update state that run while the activity is at least created. Hardware
 * key presses and releases found in KeyActionMap.keyActions are consumed here and pushed into the
 * keyEvents shared flow as KeyEventData. Other keys fall through to the default handling.
 * injector() returns the androidInjector field.
 */
package com.renrirel.capture.ui;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import base.BaseActivity;

import checks.NullChecks;

import com.renrirel.capture.R;

import app.prefs.MathUtils;

import androidx.core.view.WindowCompat;

import dagger.android.DispatchingAndroidInjector;
import inject.HasInjector;
import dagger.android.AndroidInjector;

import exposure.keys.KeyActionMap;

import app.capture.KeyCode;
import app.capture.KeyEventData;
import keys.KeyEventHandler;

import ktx.OwnerExtensions;

import kotlinx.coroutines.flow.MutableSharedFlow;

import shake.ThemeManager;
import theme.ThemeStateCollector;

import app.update.AppUpdateRepository;
import app.update.UpdateStateCollector;

public final class CaptureActivity extends BaseActivity implements HasInjector, KeyEventHandler {
    public DispatchingAndroidInjector androidInjector;
    public ThemeManager themeManager;
    public AppUpdateRepository appUpdateManager;
    public final MutableSharedFlow keyEvents = MathUtils.mutableSharedFlow(0, 1, null, 5);

    @Override
    public final void onCreate(Bundle bundle) {
        Application application = getApplication();
        // Injection has to come first because setTheme just below reads themeManager. An
        // Application without HasInjector stops creation with a RuntimeException that names both
        // classes.
        if (!(application instanceof HasInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasInjector.class.getCanonicalName()));
        }
        HasInjector injectorOwner = (HasInjector) application;
        AndroidInjector injector = injectorOwner.injector();
        NullChecks.checkNotNull(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
        injector.inject(this);
        // Setting the theme before super.onCreate and setContentView lets the inflated views use
        // it.
        setTheme(themeManager.currentThemeId());
        // Let the content draw behind the system bars.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        super.onCreate(bundle);
        getWindow().setSustainedPerformanceMode(true);
        setContentView(R.layout.activity_capture);
        OwnerExtensions.lifecycleScope(this).launchWhenCreated(new ThemeStateCollector(themeManager, this, null));
        OwnerExtensions.lifecycleScope(this).launchWhenCreated(new UpdateStateCollector(appUpdateManager, this, null));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mapped keys are consumed, so their default behaviour never runs. tryEmit does not
        // suspend, so this callback never waits on collectors.
        KeyCode key = (KeyCode) KeyActionMap.keyActions.get(keyCode);
        boolean handled;
        if (key != null) {
            keyEvents.tryEmit(new KeyEventData(key, 2));
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        KeyCode key = (KeyCode) KeyActionMap.keyActions.get(keyCode);
        // Starts true because a mapped key is always reported as handled.
        boolean handled = true;
        if (key != null) {
            keyEvents.tryEmit(new KeyEventData(key, 1));
        } else {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public final AndroidInjector injector() {
        return androidInjector;
    }
}
