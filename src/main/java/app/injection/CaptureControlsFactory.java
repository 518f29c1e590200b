/*
 * Creates a FragmentMembersInjector for one of four control fragments, the fragment type being
 * fixed by switchIndex. The constructors differ only in an unused tag parameter whose static type
 * picks the index: none gives 0, OverloadTag 1, FlashControlTag 2 and SecondaryControlsTag 3.
 * ControlsProvider builds one of these on each get call for the four control entries of
 * CaptureFragmentComponent's injector map.
 */
package app.injection;

import app.tags.OverloadTag;

import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.CurrentCaptureControlValueFragment;
import com.renrirel.capture.ui.fragments.FlashControlFragment;
import com.renrirel.capture.ui.fragments.SecondaryControlsFragment;

import java.util.Objects;
import dagger.android.AndroidInjector;

public final class CaptureControlsFactory implements AndroidInjector.Factory {
    /**
     * Not final; create reads it on every call, so the fragment type expected follows its current
     * value.
     */
    public int switchIndex;
    public final AppComponent appComponent;
    public final CaptureActivityComponent captureActivityComponent;
    public final CaptureFragmentComponent captureFragmentComponent;

    public CaptureControlsFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, CaptureFragmentComponent captureFragmentComponent, int index) {
        this.switchIndex = index;
        this.appComponent = appComponent;
        this.captureActivityComponent = captureActivityComponent;
        this.captureFragmentComponent = captureFragmentComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {

        // Each branch casts the instance to its own fragment type: a null throws
        // NullPointerException and an instance of another class throws ClassCastException.
        switch (this.switchIndex) {
            case 0:
                Objects.requireNonNull((CaptureControlsFragment)instance);
                return new FragmentMembersInjector(this.appComponent, this.captureActivityComponent, this.captureFragmentComponent,
                        (CaptureControlsFragment)instance);

            case 1:
                Objects.requireNonNull((CurrentCaptureControlValueFragment)instance);
                return new FragmentMembersInjector(this.appComponent, this.captureActivityComponent, this.captureFragmentComponent,
                        (CurrentCaptureControlValueFragment)instance);

            case 2:
                Objects.requireNonNull((FlashControlFragment)instance);
                return new FragmentMembersInjector(this.appComponent, this.captureActivityComponent, this.captureFragmentComponent,
                        (FlashControlFragment)instance);
            // Index 3 and any other unmatched value land here and expect a
            // SecondaryControlsFragment.
            default:
                Objects.requireNonNull((SecondaryControlsFragment)instance);
                return new FragmentMembersInjector(this.appComponent, this.captureActivityComponent, this.captureFragmentComponent,
                        (SecondaryControlsFragment)instance);
        }

    }

    public CaptureControlsFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, CaptureFragmentComponent captureFragmentComponent) {
        this(appComponent, captureActivityComponent, captureFragmentComponent, 0);
    }

    /**
     * The tag value is never read; ControlsProvider passes null typed as the tag.
     */
    public CaptureControlsFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, CaptureFragmentComponent captureFragmentComponent, OverloadTag tag) {
        this(appComponent, captureActivityComponent, captureFragmentComponent, 1);
    }

    public CaptureControlsFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, CaptureFragmentComponent captureFragmentComponent, SecondaryControlsTag tag) {
        this(appComponent, captureActivityComponent, captureFragmentComponent, 3);
    }

    public CaptureControlsFactory(AppComponent appComponent, CaptureActivityComponent captureActivityComponent, CaptureFragmentComponent captureFragmentComponent, FlashControlTag tag) {
        this(appComponent, captureActivityComponent, captureFragmentComponent, 2);
    }
}
