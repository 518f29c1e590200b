/*
 * A marker type with no instances, used only to tell method overloads apart.
 */
package app.tags;

/**
 * Carries no data; only its static type, as a null argument, selects the injector-factory overload
 * for CalibrationFragment and for CurrentCaptureControlValueFragment.
 */
public final class OverloadTag {
    /**
     * Private and never called here, so the argument passed in this type's place is null.
     */
    private OverloadTag() {
    }
}
