/*
 * Parcelable holder for the int a confirmation dialog reports back. It writes only that int to a
 * parcel.
 */
package app.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Preconditions;
import parceling.ParcelableCreator;

public final class ConfirmationResult implements Parcelable {
    /**
     * The reading side comes from ParcelableCreator and has to read back exactly the single int
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<ConfirmationResult> CREATOR = new ParcelableCreator(6);
    public final int value;

    public ConfirmationResult(int value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Preconditions.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.value);
    }
}
