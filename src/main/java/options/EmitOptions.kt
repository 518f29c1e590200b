package options

/** The name CameraCoroutine's kind 1 uses for [timing.Duration], the delay ConditionalEmitter waits before a filtered value. */
typealias EmitOptions = timing.Duration
