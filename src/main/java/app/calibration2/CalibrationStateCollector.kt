/*
 * Collects the view model's state flow and hands each state to the fragment method that matches
 * its type. A state of any other type is ignored.
 */
package app.calibration2

import com.renrirel.capture.calibration.ui.CalibrationFragment

class CalibrationStateCollector(private val f: CalibrationFragment) {

    suspend operator fun invoke() {
        f.viewModel.state.collect { state ->
            when(state) {
                is PerformingState -> {
                    // Passes the text flow through to the fragment, so progress updates reach the
                    // UI without a new state being emitted.
                    f.progressIndicator(state.progressText)
                }
                is ErrorState -> {
                    f.errorState(state)
                }
                is FailedState -> {
                    f.failedState(state)
                }
                is RequiredFlashState -> {
                    f.requiredFlashState(state)
                }
                is FinishedState -> {
                    f.finishedState()
                }
                is CompatibilityCheckState -> {
                    f.compatibilityCheckState()
                }
            }
        }
    }
}
