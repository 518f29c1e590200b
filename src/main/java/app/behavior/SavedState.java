/*
 * Parcelable saved state that stores an expanded flag, a position, a progress value and a lock
 * flag after the parent's saved state. The constructor reads the fields in exactly the order
 * writeToParcel writes them, after the super state, so the two methods must always change
 * together.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {

    /**
     * The ClassLoaderCreator form lets the parent state be read with the given class loader; the
     * plain form passes null.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new SavedState(parcel, classLoader);
        }

        @Override
        public SavedState createFromParcel(Parcel parcel) {
            return new SavedState(parcel, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
    public boolean wasExpanded;
    public int position;
    public float progress;
    public boolean locked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        this.wasExpanded = parcel.readByte() != 0;
        this.position = parcel.readInt();
        this.progress = parcel.readFloat();
        this.locked = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        parcel.writeByte(this.wasExpanded ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.position);
        parcel.writeFloat(this.progress);
        parcel.writeByte(this.locked ? (byte) 1 : (byte) 0);
    }
}
