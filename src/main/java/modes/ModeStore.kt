package modes

/** The name SuspendBody uses for the smart video light's group view model. */
typealias ModeStore = app.loader.FlashGroupViewModel
