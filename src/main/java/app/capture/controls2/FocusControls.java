/*
 * Contract for focus controls: a touch listener, a focus flow, a controls bundle and an exposure
 * state flow, with DEFAULT as the inert singleton.
 */
package app.capture.controls2;

import android.view.View;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface FocusControls {
    DefaultFocusControls DEFAULT = DefaultFocusControls.INSTANCE;


    View.OnTouchListener getTouchListener();
    
    Flow getFocusFlow();
    
    CaptureControls getControlsState();
    
    StateFlow getExposureValue();

}
