package app.capture.controls2

/**
 * The name StateMapper.kt's focusAreaState uses for [DisabledState.INSTANCE], the AF rectangle
 * hidden, which its Java twin StateMapper kind 0 returns in the same two places.
 */
val NoAfRect: DisabledState get() = DisabledState.INSTANCE
