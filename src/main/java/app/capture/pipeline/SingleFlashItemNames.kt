package app.capture.pipeline

import app.coroutine2.SingleFlashItem

/**
 * The name ActionHandler's flash-row branch (kind 12) uses for [SingleFlashItem.isActive]: the
 * value it passes as the `isActive` argument of the single-flash row (SingleFlashState).
 */
fun SingleFlashItem.isEnabled(): Boolean = isActive()
