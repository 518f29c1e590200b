/*
 * Key that pairs a numeric id with an image format kind; identity rests on the id alone.
 */
package app.camera.characteristics;

import camera.ImageFormatType;

public final class LensKey {
    public final int id;
    public final ImageFormatType kind;

    public LensKey(int id, ImageFormatType imageFormatType) {
        this.id = id;
        this.kind = imageFormatType;
    }

    // Keys compare by id only.
    @Override
    public final boolean equals(Object k) {
        // A null or non-LensKey argument fails instanceof, so the second cast is reached only for
        // a LensKey.
        return ((k instanceof LensKey) ? (LensKey) k : null) != null && this.id == ((LensKey) k).id;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

    @Override
    public final String toString() {
        return this.kind + "(" + this.id + ")";
    }
}
