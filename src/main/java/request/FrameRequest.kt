package request

/** The name ExposureController uses for [app.frame.FrameRequest]. */
typealias FrameRequest = app.frame.FrameRequest
