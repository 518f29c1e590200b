/*
 * Freestanding action item that offers to connect a flash device. It holds a fixed connect icon
 * and title resource, the onboarding page it is tagged with, and a callback. Equality, hash and
 * text form cover icon, title, onboardingTag and action but not id.
 */
package app.capture.controls2;

import com.renrirel.capture.R;
import app.onboarding.OnboardingPage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FreestandingConnectDevice extends AbstractCaptureState implements app.maincapture.FreestandingActionItem {

	public final int icon;
	public final int title;
	public final OnboardingPage onboardingTag;
	public final Function0 action;
	public final String id;

	public FreestandingConnectDevice(OnboardingPage onboardingTag, Function0 action) {
		super();
		this.onboardingTag = onboardingTag;
		this.icon = R.drawable.ic_connect_flash;
		this.title = R.string.flash_connect_device;
		this.action = action;
		// id is the title string resource number as text, so all instances share one id even when
		// their tags or actions differ.
		this.id = String.valueOf(R.string.flash_connect_device);
	}

	public final int hashCode() {
		// Folds the same four fields that equals compares, multiplying by 31 before each addition.
		// onboardingTag and action must be non-null here because hashCode is called on them
		// directly.
		return ((((Integer.hashCode(this.icon) * 31) + Integer.hashCode(this.title)) * 31) + this.onboardingTag.hashCode()) * 31 + this.action.hashCode();
	}

	public final String toString() {
		int icon = this.icon;
		int title = this.title;
		OnboardingPage onboardingTag = this.onboardingTag;
		Function0 action = this.action;
		return new StringBuilder("FreestandingConnectDevice(icon=").append(icon).append(", title=").append(title).append(", onboardingTag=").append(onboardingTag).append(", action=").append(action).append(")").toString();
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof FreestandingConnectDevice)) {
			return false;
		} else {
			FreestandingConnectDevice other = (FreestandingConnectDevice)o;
			if (this.icon != other.icon) {
				return false;
			} else if (this.title != other.title) {
				return false;
			} else if (!Intrinsics.areEqual(this.onboardingTag, other.onboardingTag)) {
				return false;
			} else {
				// The callbacks compare with their own equals, so two different callback objects
				// make otherwise identical items unequal.
				return Intrinsics.areEqual(this.action, other.action);
			}
		}
	}

	@Override
	public final String getId() {
		return this.id;
	}
}
