/*
 * Process-wide store of onboarding state, held in static MutableLiveData fields. d0.E builds each
 * field once from Smart mode, the initial group, false, the empty item and ManualFocusState, and
 * the OnboardingStore getters hand them out typed as read-only LiveData.
 */
package app.capture.controls2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.coroutine2.FlashMode;
import defaults.Defaults;
import wh.d0;

public final class OnboardingState implements OnboardingStore {
	public static final OnboardingState instance2 = new OnboardingState();
	public static final MutableLiveData modeState = d0.E((Object)FlashMode.Smart);
	public static final MutableLiveData groupState;
	public static final MutableLiveData flagState;
	public static final MutableLiveData selectedState;
	public static final MutableLiveData hubState;

	static {
		groupState = d0.E((Object)Defaults.INITIAL_GROUP);
		flagState = d0.E(false);
		selectedState = d0.E((Object)EmptyItem.instance);
		hubState = d0.E((Object) ManualFocusState.INSTANCE);
	}

	@Override
	public LiveData getMode() {
		return (LiveData)modeState;
	}

	@Override
	public LiveData getFlag() {
		return (LiveData)flagState;
	}

	/**
	 * The body is empty, so calling setMode leaves modeState unchanged.
	 */
	@Override
	public void setMode(FlashMode value) {
	}

	@Override
	public LiveData getHub() {
		return (LiveData)hubState;
	}

	@Override
	public LiveData getSelected() {
		return (LiveData)selectedState;
	}

	@Override
	public LiveData getGroup() {
		return (LiveData)groupState;
	}
}
