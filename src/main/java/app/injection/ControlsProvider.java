/*
 * A provider whose get builds a new injector factory on every call, choosing by switchIndex:
 * indexes 0 to 3 return CaptureControlsFactory objects and 4 a ProviderBundle, all from the
 * CaptureFragmentComponent held in owner. Any other index reads owner as an AppComponent and
 * returns a CaptureActivityComponentFactory.
 */
package app.injection;

import app.tags.OverloadTag;
import javax.inject.Provider;

public final class ControlsProvider implements Provider {
    /**
     * Read as a CaptureFragmentComponent by indexes 0 to 4 and as an AppComponent by the default
     * branch; a mismatch throws ClassCastException in get.
     */
    public final Object owner;
    public final int switchIndex;

    public ControlsProvider(
                     Object dependency,
                     int index) {

        switchIndex = index;
        owner = dependency;
    }

    @Override
    public final Object get() {

        switch (this.switchIndex) {
            case 0:
                return new CaptureControlsFactory(
                        ((CaptureFragmentComponent)this.owner).appComponent
                        ,
                        ((CaptureFragmentComponent)this.owner).captureActivityComponent
                        ,
                        ((CaptureFragmentComponent)this.owner).self
                );

            case 1:
                return new CaptureControlsFactory(
                        ((CaptureFragmentComponent)this.owner).appComponent
                        ,
                        ((CaptureFragmentComponent)this.owner).captureActivityComponent
                        ,
                        ((CaptureFragmentComponent)this.owner).self
                        ,
                        (OverloadTag) null
                );
            // Tag types do not follow case numbers: this case's SecondaryControlsTag sets the
            // factory's index to 3, and the next case's FlashControlTag sets it to 2.
            case 2:
                return new CaptureControlsFactory(
                        ((CaptureFragmentComponent)this.owner).appComponent
                        ,
                        ((CaptureFragmentComponent)this.owner).captureActivityComponent
                        ,
                        ((CaptureFragmentComponent)this.owner).self
                        ,
                        (SecondaryControlsTag) null
                );

            case 3:
                return new CaptureControlsFactory(
                        ((CaptureFragmentComponent)this.owner).appComponent
                        ,
                        ((CaptureFragmentComponent)this.owner).captureActivityComponent
                        ,
                        ((CaptureFragmentComponent)this.owner).self
                        ,
                        (FlashControlTag) null
                );

            case 4:
                return new ProviderBundle(
                            ((CaptureFragmentComponent)this.owner).appComponent
                            ,
                            ((CaptureFragmentComponent)this.owner).captureActivityComponent
                            ,
                            ((CaptureFragmentComponent)this.owner).self);

            default:
                return
                        new CaptureActivityComponentFactory(
                                ((AppComponent)this.owner).self);
        }

    }
}
