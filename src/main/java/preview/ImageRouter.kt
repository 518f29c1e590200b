package preview

/**
 * The name ResumeDispatcher uses for a device's flash controller (app.flash2.FlashController),
 * whose button-event flow it maps.
 */
typealias ImageRouter = app.flash2.FlashController
