package app.capture.controls2;

import android.view.View;

import zh.Flow;
import zh.StateFlow;

/**
 * Touch input, focus and exposure flows, and the UI bundle for capture focus controls.
 */
public interface FocusControls {
    DefaultFocusControls DEFAULT = DefaultFocusControls.INSTANCE;


    View.OnTouchListener getTouchListener();
    
    Flow getFocusFlow();
    
    CaptureControls getControlsState();
    
    StateFlow getExposureValue();

}
