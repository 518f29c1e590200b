package app.capture.controls2;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.z0_2;
import app.coroutine2.FlashMode;
import defaults.Defaults;
import wh.d0;

/**
 * Process-wide singleton; every state holder is static, so all instances share the same values.
 */
public final class OnboardingState implements OnboardingStore {
	public static final OnboardingState instance2 = new OnboardingState();
	/**
	 * Starts in Smart mode.
	 */
	public static final z0_2 modeState = d0.E((Object)FlashMode.Smart);
	public static final z0_2 groupState;
	public static final z0_2 flagState;
	public static final z0_2 selectedState;
	public static final z0_2 hubState;

	static {
		groupState = d0.E((Object)Defaults.INITIAL_GROUP);
		flagState = d0.E(false);
		selectedState = d0.E((Object)EmptyItem.instance);
		// Selection starts on the empty placeholder and hub on manual focus.
		hubState = d0.E((Object) ManualFocusState.INSTANCE);
	}

	@Override
	public t0_2 getMode() {
		return (t0_2)modeState;
	}

	@Override
	public t0_2 getFlag() {
		return (t0_2)flagState;
	}

	@Override
	public void setMode(FlashMode value) {
	}

	@Override
	public t0_2 getHub() {
		return (t0_2)hubState;
	}

	@Override
	public t0_2 getSelected() {
		return (t0_2)selectedState;
	}

	@Override
	public t0_2 getGroup() {
		return (t0_2)groupState;
	}
}
