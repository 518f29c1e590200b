package app.source

/** The name CameraFlowHandler's flash controller branch uses for [sync.SourceItem], a flash's scheduling capability. */
typealias SourceItem = sync.SourceItem
