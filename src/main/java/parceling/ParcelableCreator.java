/*
 * One creator class serves five gallery types. createFromParcel and newArray switch on the same
 * kind (5 to 8, and everything else), so a creator's arrays hold the type it reads. Lists are read
 * as a count followed by that many entries.
 */
package parceling;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.gallery.ConfirmationResult;
import app.gallery.Option;
import app.gallery2.ImageItem;
import app.gallery2.MultiImageConfirmation;
import app.gallery2.ShareConfirmation;
import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

/**
 * Parcelable.Creator of the gallery's parcelables; kind picks the type, each read back in the
 * order its writeToParcel writes it.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Preconditions.checkNotNullParameter(parcel, "parcel");
        switch (this.kind) {
            case 5:
                // Two ints, then a string, in the argument order of Option's constructor.
                return new Option(parcel.readInt(), parcel.readInt(), parcel.readString());
            case 6:
                return new ConfirmationResult(parcel.readInt());
            case 7:
                // A Uri, then the format's name, which SpecialEffectsUtils.imageFormatFromName
                // turns back into an image format.
                return new ImageItem((Uri) parcel.readParcelable(ImageItem.class.getClassLoader()), SpecialEffectsUtils.imageFormatFromName(parcel.readString()));
            case 8: {
                int count = parcel.readInt();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                ArrayList items = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    // Each item is a full parcelable with its class name, loaded through
                    // MultiImageConfirmation's class loader.
                    items.add(parcel.readParcelable(MultiImageConfirmation.class.getClassLoader()));
                }
                String title = parcel.readString();
                // The title comes after the items and before the options; reading them in another
                // order would misread the parcel.
                return new MultiImageConfirmation(items, title, readOptions(parcel));
            }
            // Every kind other than 5 to 8 reads a ShareConfirmation.
            default: {
                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    // Items are read inline by ImageItem.CREATOR, with no class name before each,
                    // unlike kind 8's readParcelable.
                    items.add(ImageItem.CREATOR.createFromParcel(parcel));
                }
                String title = parcel.readString();
                return new ShareConfirmation(items, title, readOptions(parcel));
            }
        }
    }

    /**
     * Reads an option count and then that many options, as written inline by the confirmations.
     */
    private static ArrayList readOptions(Parcel parcel) {
        int count = parcel.readInt();
        ArrayList options = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Each option is read inline by Option.CREATOR, in the same layout that kind 5 reads.
            options.add(Option.CREATOR.createFromParcel(parcel));
        }
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 5:
                return new Option[size];
            case 6:
                return new ConfirmationResult[size];
            case 7:
                return new ImageItem[size];
            case 8:
                return new MultiImageConfirmation[size];
            default:
                return new ShareConfirmation[size];
        }
    }
}
