package app.capture.controls2;

import androidx.lifecycle.t0_2;
import app.coroutine2.FlashMode;

public interface OnboardingStore {

	/**
	 * Shared singleton exposed through the interface.
	 */
	OnboardingState instance = OnboardingState.instance2;

	t0_2 getMode();

	t0_2 getFlag();

	void setMode(FlashMode value);

	t0_2 getHub();

	t0_2 getSelected();

	t0_2 getGroup();

}
