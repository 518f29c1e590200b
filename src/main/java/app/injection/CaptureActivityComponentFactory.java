/*
 * Creates a new CaptureActivityComponent on each create call, pairing the shared AppComponent with
 * the given activity and a new ActivityModule.
 */
package app.injection;

import com.renrirel.capture.ui.CaptureActivity;

import java.util.Objects;

import activitymodule.ActivityModule;
import dagger.android.AndroidInjector;

public final class CaptureActivityComponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CaptureActivityComponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null instance throws NullPointerException here; a non-CaptureActivity throws
        // ClassCastException at the cast.
        Objects.requireNonNull((CaptureActivity) instance);
        return new CaptureActivityComponent(this.appComponent, new ActivityModule(), (CaptureActivity) instance);
    }
}
