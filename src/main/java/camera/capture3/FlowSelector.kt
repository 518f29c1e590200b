package camera.capture3

import app.listener.ChangeListener

/**
 * The selectors CaptureMatcher hands to [flowops.SelectedFlow] (kind 4, which picks each device
 * state's ModelProviderSource and applies the selector to it).
 */
object FlowSelector {
    /**
     * [FlashEnergyExtractor]: a reference to ModelProviderSource.getModel, so the flow gives the
     * device's DeviceModel, the first field of [FlashCaptureResult].
     */
    @Suppress("UNCHECKED_CAST")
    val STATE: ChangeListener
        get() = FlashEnergyExtractor.INSTANCE as ChangeListener
}
