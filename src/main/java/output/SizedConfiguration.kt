package output

/** The name ConfigurationCollector uses for [camera.ImageConfiguration], a stream format with its size. */
typealias SizedConfiguration = camera.ImageConfiguration
