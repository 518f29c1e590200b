package app.camera2;

/**
 * How a camera honours requested frame durations: any, specific, fixed or none. Sealed: these four
 * are all the modes, so a Kotlin `when` over them needs no else branch.
 */
public abstract sealed class FrameDurationSupport
        permits AnyDurationSupported, SpecificDurationsSupported, FixedDurationSupported, NoDurationSupported {
}
