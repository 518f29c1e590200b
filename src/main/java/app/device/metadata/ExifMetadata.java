/*
 * Bundles one photo's metadata into three parts: exposure values, a list of flash records, and
 * optional device details. Instances are built by the codec's read path and consumed by its write
 * path. Value equality lets a caller compare what was read back against what was written.
 */
package app.device.metadata;

import device.messages.DeviceUtils;

import java.util.List;

import checks.Preconditions;

public final class ExifMetadata {
    public final ImageMetadata imageMetadata;
    /**
     * An empty list means no flash records; the read path substitutes an empty list rather than
     * null when there is no maker note.
     */
    public final List<FlashMetadata> flashMetadata;
    /**
     * Null when the maker note carried no device block.
     */
    public final DeviceMetadata deviceMetadata;

    public ExifMetadata(ImageMetadata imageMetadata, List<FlashMetadata> flashMetadata, DeviceMetadata deviceMetadata) {
        this.imageMetadata = imageMetadata;
        this.flashMetadata = flashMetadata;
        this.deviceMetadata = deviceMetadata;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ExifMetadata)) {
            return false;
        }

        ExifMetadata that = (ExifMetadata) other;

        if (!Preconditions.areEqual(this.imageMetadata, that.imageMetadata)) {
            return false;
        }

        if (!Preconditions.areEqual(this.flashMetadata, that.flashMetadata)) {
            return false;
        }

        if (!Preconditions.areEqual(this.deviceMetadata, that.deviceMetadata)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the image part's hash, then folds in the flash list and the device part,
        // with null device adding 0.
        int result = imageMetadata.hashCode();

        result = result * 31;
        result = DeviceUtils.hashCombineList(flashMetadata, result, 31);

        if (deviceMetadata == null) {
            result += 0;
        } else {
            result += deviceMetadata.hashCode();
        }

        return result;
    }

    @Override
    public final String toString() {
        return "ExifMetadata(imageMetadata=" + imageMetadata + ", flashMetadata=" + flashMetadata + ", deviceMetadata=" + deviceMetadata + ")";
    }
}
