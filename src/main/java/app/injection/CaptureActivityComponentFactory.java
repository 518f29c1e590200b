package app.injection;

import com.renrirel.capture.ui.CaptureActivity;

import java.util.Objects;

import logging.Logger;

/**
 * Creates one CaptureActivityComponent per activity instance.
 */
public final class CaptureActivityComponentFactory implements tg.a_2 {
    public final AppComponent appComponent;

    public CaptureActivityComponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final tg.b_2 a(Object instance) {
        // A null instance throws NullPointerException and a non-CaptureActivity throws
        // ClassCastException, both before a component is built.
        Objects.requireNonNull((CaptureActivity) instance);
        // Every component gets its own new Logger.
        return new CaptureActivityComponent(this.appComponent, new Logger(), (CaptureActivity) instance);
    }
}
