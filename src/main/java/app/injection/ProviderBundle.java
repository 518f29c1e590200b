/*
 * Groups the app, activity and fragment components in three final public fields, set once by the
 * constructor; the class has no behaviour of its own.
 */
package app.injection;

public final class ProviderBundle {

    public final AppComponent component;
    public final CaptureActivityComponent module;
    public final CaptureFragmentComponent serviceModule;

    public ProviderBundle(AppComponent component,
                          CaptureActivityComponent module,
                          CaptureFragmentComponent serviceModule) {
        this.component = component;
        this.module = module;
        this.serviceModule = serviceModule;
    }

}
