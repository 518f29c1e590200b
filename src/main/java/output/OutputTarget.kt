package output

/** The name ConfigurationCollector uses for [camera.ImageReaderCaptureSurface], a capture surface with its usage. */
typealias OutputTarget = camera.ImageReaderCaptureSurface
