package app.histogram

/**
 * Histogram source of the capture engine, handed to CaptureOrchestrator by the session graph; the
 * engine reads no member of it yet.
 */
class HistogramExtractor
