/*
 * Read access to onboarding state as LiveData plus a mode setter. The instance constant points at
 * the shared OnboardingState.
 */
package app.capture.controls2;

import androidx.lifecycle.LiveData;
import app.coroutine2.FlashMode;

public interface OnboardingStore {

	OnboardingState instance = OnboardingState.instance2;

	LiveData getMode();

	LiveData getFlag();

	void setMode(FlashMode value);

	LiveData getHub();

	LiveData getSelected();

	LiveData getGroup();

}
