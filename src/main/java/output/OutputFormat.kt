package output

/** The name ConfigurationCollector uses for [camera.ImageFormatType], the kind of a stream format. */
typealias OutputFormat = camera.ImageFormatType
