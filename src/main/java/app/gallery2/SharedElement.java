/*
 * Value type naming a shared-element transition from the gallery button view to a target name. The
 * view id is the same resource in every instance, so only toName tells instances apart in equals
 * and hashCode.
 */
package app.gallery2;

import com.renrirel.capture.R;

import checks.Preconditions;

public final class SharedElement {

	public final int viewId;
	public final String toName;

	public SharedElement(String toName) {
		this.viewId = R.id.btnGallery;
		this.toName = toName;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SharedElement)) {
			return false;
		} else {
			SharedElement that = (SharedElement)other;
			if (this.viewId != that.viewId) {
				return false;
			} else {
				return Preconditions.areEqual(this.toName, that.toName);
			}
		}
	}

	@Override
	public final int hashCode() {
		// toName is not checked in the constructor, so a null name makes this throw.
		return this.viewId * 31 + this.toName.hashCode();
	}

	@Override
	public final String toString() {
		return "SharedElement(viewId=" + this.viewId + ", toName=" + this.toName + ")";
	}
}
