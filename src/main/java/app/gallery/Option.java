/*
 * Parcelable value for an option with an int id, an int icon and a non-null title. All three
 * fields take part in equality and hashing, and all three are written to a parcel.
 */
package app.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;
import device.messages.DeviceUtils;
import parceling.ParcelableCreator;
import text.Strings;

public final class Option implements Parcelable {
    /**
     * Reading comes from ParcelableCreator and has to take the fields in the order writeToParcel
     * writes them: id, icon, then title.
     */
    public static final Parcelable.Creator<Option> CREATOR = new ParcelableCreator(5);
    public final int icon;
    public final int id;
    public final String title;

    public Option(int id, int icon, String title) {
        Preconditions.checkNotNullParameter(title, "title");
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Option)) {
            return false;
        }
        Option option = (Option) obj;
        if (this.id != option.id) {
            return false;
        }
        if (this.icon != option.icon) {
            return false;
        }
        if (!Preconditions.areEqual(this.title, option.title)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines id and icon through hashCombineInt and adds the title's hash, so each field
        // that equals compares feeds into the result.
        return this.title.hashCode() + DeviceUtils.hashCombineInt(this.icon, Integer.hashCode(this.id) * 31, 31);
    }

    public final String toString() {
        return SpecialEffectsUtils.appendPair(Strings.builderOf("Option(id=", this.id, ", icon=", this.icon, ", title="), this.title, ")");
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Preconditions.checkNotNullParameter(parcel, "out");
        // The order id, icon, title is the parcel format. Reordering these writes breaks reading
        // back parcels.
        parcel.writeInt(this.id);
        parcel.writeInt(this.icon);
        parcel.writeString(this.title);
    }
}
