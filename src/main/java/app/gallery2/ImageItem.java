/*
 * Immutable pair of a content URI and an image format code, made parcelable so it can travel
 * inside confirmation requests. Equality compares both fields; hashing uses the format's ordinal
 * instead of the raw code.
 */
package app.gallery2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.gesture.SpecialEffectsUtils;
import device.messages.DeviceUtils;
import calibration.CalibrationPhase;
import checks.Preconditions;
import parceling.ParcelableCreator;

public final class ImageItem implements Parcelable {

	public final Uri uri;
	public final int format;
	public static final Parcelable.Creator<ImageItem> CREATOR = new ParcelableCreator(7);

	public ImageItem(Uri uri, int format) {
		Preconditions.checkNotNullParameter(uri, "uri");
		DeviceUtils.requireNonNull(format, "format");
		this.uri = uri;
		this.format = format;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ImageItem)) {
			return false;
		} else {
			ImageItem that = (ImageItem)other;
			if (!Preconditions.areEqual(this.uri, that.uri)) {
				return false;
			} else {
				return this.format == that.format;
			}
		}
	}

	@Override
	public final int hashCode() {
		int result = this.uri.hashCode();
		// Equal items have equal format codes and therefore equal ordinals, which keeps hashCode
		// consistent with equals.
		return result * 31 + CalibrationPhase.ordinal(this.format);
	}

	@Override
	public final String toString() {
		Uri itemUri = this.uri;
		return "ImageItem(uri=" + itemUri + ", format=" + SpecialEffectsUtils.imageFormatLabel(format) + ")";
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		Preconditions.checkNotNullParameter(out, "out");
		out.writeParcelable(this.uri, flags);
		// The format is written as its name string after the URI, and a Parcel must be read back
		// in this same order.
		out.writeString(SpecialEffectsUtils.imageFormatName(format));
	}
}
