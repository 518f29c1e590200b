/*
 * Holds the exposure values of one photo: capture instant, ISO, shutter duration, aperture and
 * focal length. Every field may be null, because the read path leaves a field unset when its tag
 * is missing or, for the timestamp and focal length, unparseable. The write path turns each
 * non-null field into one or more Exif tags and skips null ones. Equality compares all five
 * fields, and hashCode follows the same order with the usual multiply-by-31 pattern so equal
 * objects hash equally.
 */
package app.device.metadata;

import java.util.Date;

import timing.Duration;

import checks.Preconditions;

public final class ImageMetadata {
    public final Date timestamp;
    public final Integer iso;
    public final Duration shutterSpeed;
    public final Float aperture;
    public final Float focalLength;

    /**
     * No checks are made, so any combination of nulls is allowed.
     */
    public ImageMetadata(Date timestamp, Integer iso, Duration shutterSpeed, Float aperture, Float focalLength) {
        this.timestamp = timestamp;
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
        this.aperture = aperture;
        this.focalLength = focalLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ImageMetadata)) {
            return false;
        }

        ImageMetadata that = (ImageMetadata) other;

        // Dates compare by instant, so the same moment parsed with different offsets is equal.
        if (!Preconditions.areEqual(this.timestamp, that.timestamp)) {
            return false;
        }

        if (!Preconditions.areEqual(this.iso, that.iso)) {
            return false;
        }

        if (!Preconditions.areEqual(this.shutterSpeed, that.shutterSpeed)) {
            return false;
        }

        if (!Preconditions.areEqual(this.aperture, that.aperture)) {
            return false;
        }

        if (!Preconditions.areEqual(this.focalLength, that.focalLength)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result;

        // A null timestamp seeds the hash with 0, so an all-null instance hashes to 0.
        if (timestamp == null) {
            result = 0;
        } else {
            result = timestamp.hashCode();
        }

        // Each step multiplies by 31 and adds the next field; with only ISO 100 set the hash is
        // 100·31·31·31 = 2,979,100.
        result = result * 31;
        if (iso == null) {
            result += 0;
        } else {
            result += iso.hashCode();
        }

        result = result * 31;
        if (shutterSpeed == null) {
            result += 0;
        } else {
            result += shutterSpeed.hashCode();
        }

        result = result * 31;
        if (aperture == null) {
            result += 0;
        } else {
            result += aperture.hashCode();
        }

        result = result * 31;
        // The last field is added without a further multiply.
        if (focalLength == null) {
            result += 0;
        } else {
            result += focalLength.hashCode();
        }

        return result;
    }

    @Override
    public final String toString() {
        // Null fields appear as the text null.
        return "ImageMetadata(timestamp=" + timestamp + ", iso=" + iso + ", shutterSpeed=" + shutterSpeed + ", aperture=" + aperture + ", focalLength=" + focalLength + ")";
    }
}
