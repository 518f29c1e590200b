package flash

/** The name ActionHandler's energy-band branch uses for [app.flash.HssRowBase]. */
typealias FlashRowBase = app.flash.HssRowBase
