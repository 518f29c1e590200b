/*
 * Translates between Exif tags on an image file and the ExifMetadata model, in both directions.
 * Reading parses standard tags into ImageMetadata and decodes a JSON maker note into flash records
 * and device details, using the device model provider to turn stored IDs back into models. Writing
 * fills only tags the file lacks, always replaces the Flash and MakerNote tags, and then rewrites
 * the file in place. The rewrite first copies the original to a temp file, streams it back through
 * a format-specific writer, and copies the temp file back over the descriptor if that step fails.
 * The date formatters and serializer are shared by all calls on one instance.
 */
package app.device.metadata;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import android.system.OsConstants;
import android.util.Rational;

import com.renrirel.exif.io.ExifDeviceInformation;
import com.renrirel.exif.io.ExifFlashInfo;
import com.renrirel.exif.io.ExifMakerNote;

import serialization.BuildRequestsContinuation;
import kotlinx.serialization.json.Json;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import energy.AbsoluteEnergy;
import energy.EnergyValue;

import exif.ByteOrderWriter;
import exif.ChannelValue;
import exif.ChannelValueA;

import app.prefs.MathUtils;

import runtime.ClassRefs;
import lambdas.ViewBindings;

import temperature.Kelvin;

import timing.Duration;

import config.ConfigSelector;

import devices.DeviceModelProvider;
import devices.DeviceModel;

import checks.Preconditions;

public final class ExifMetadataCodec {
    /**
     * Encodes and decodes the MakerNote tag as a JSON string of ExifMakerNote.
     */
    public final BuildRequestsContinuation serializer;
    public final DeviceModelProvider deviceModelProvider;
    /**
     * Exif's date layout; paired with the offset formatter so date and zone live in separate tags.
     */
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat offsetFormat;
    /**
     * Used only on read, to parse the two tags joined by a space as one instant.
     */
    public final SimpleDateFormat dateTimeOffsetFormat;
    /**
     * Extra tag name that receives the same APEX shutter value as ShutterSpeedValue.
     */
    public final String shutterSpeedKey;

    public ExifMetadataCodec(Json serializerBuilder, DeviceModelProvider deviceModelProvider) {
        // A fixed US locale keeps digits and separators ASCII whatever the device locale, which
        // the Exif text layout needs.
        Locale locale = Locale.US;
        this.dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", locale);
        this.offsetFormat = new SimpleDateFormat("XXX", locale);
        this.dateTimeOffsetFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss XXX", locale);
        this.shutterSpeedKey = "ShutterSpeed";

        Preconditions.checkParameterNotNull(serializerBuilder, "serializerBuilder");
        Preconditions.checkParameterNotNull(deviceModelProvider, "deviceModelProvider");
        this.deviceModelProvider = deviceModelProvider;

        serializer = new BuildRequestsContinuation(serializerBuilder, ExifMakerNote.Companion.serializer());
    }

    /**
     * Each tag that is absent leaves its field null, so a file with no tags yields all-null image
     * metadata, an empty flash list and null device metadata.
     */
    public final ExifMetadata readMetadata(ChannelValueA exif) {
        String dateTime = exif.getAttribute("DateTimeOriginal");
        String offsetTime = exif.getAttribute("OffsetTimeOriginal");
        Date timestamp = null;
        // A timestamp is built only when both the date and its offset tag exist; a parse failure
        // is swallowed and leaves it null.
        if (dateTime != null && offsetTime != null) {
            try {
                timestamp = dateTimeOffsetFormat.parse(dateTime + " " + offsetTime);
            } catch (Exception e) {
                // Ignore
            }
        }
        String isoString = exif.getAttribute("ISOSpeedRatings");
        Integer iso = null;
        if (isoString != null) {
            // Unlike focal length, a non-integer ISO string is not caught here and the
            // NumberFormatException escapes the read.
            iso = Integer.parseInt(isoString);
        }
        String shutterSpeedRational = exif.getAttribute("ExposureTime");
        Duration shutterSpeed = null;
        if (shutterSpeedRational != null) {
            shutterSpeed = ConfigSelector.durationOfDouble(Double.parseDouble(shutterSpeedRational), 4);
        }
        String apertureRational = exif.getAttribute("FNumber");
        Float aperture = null;
        if (apertureRational != null) {
            // Read as a plain decimal, matching the Float.toString form written by writeMetadata.
            aperture = Float.parseFloat(apertureRational);
        }
        String focalLengthRational = exif.getAttribute("FocalLength");
        Float focalLength = null;
        if (focalLengthRational != null) {
            Rational rational = null;
            try {
                // Accepts the numerator/denominator form the writer produces; for example
                // "4352/1024" gives 4.25.
                rational = Rational.parseRational(focalLengthRational);
            } catch (NumberFormatException e) {
                // An unparseable focal length is left empty
            }
            if (rational != null) {
                focalLength = rational.floatValue();
            }
        }
        ImageMetadata imageMetadata = new ImageMetadata(timestamp, iso, shutterSpeed, aperture, focalLength);

        String makerNoteString = exif.getAttribute("MakerNote");
        ExifMakerNote makerNote = null;
        if (makerNoteString != null) {
            // The maker note is JSON produced by the same serializer on write.
            makerNote = (ExifMakerNote) serializer.decode(makerNoteString);
        }

        List flashInfos;
        if (makerNote != null) {
            Iterable<ExifFlashInfo> exifFlashInfos = makerNote.flashes;
            // Presizes the list from the source size, with 10 as the fallback capacity.
            List<FlashMetadata> mapped = new ArrayList<>(CollectionUtils.sizeOrDefault(exifFlashInfos, 10));

            for (ExifFlashInfo info : exifFlashInfos) {
                // Inverse of modelToId on the write side, so stored IDs map back to the same
                // models.
                DeviceModel model = deviceModelProvider.modelFromId(info.model);
                String version = info.version;
                Number energyNumber = info.relativeEnergy;
                EnergyValue energy = null;
                if (energyNumber != null) {
                    energy = new AbsoluteEnergy(energyNumber.doubleValue());
                }
                Long durationLong = info.durationNs;
                Duration duration = null;
                if (durationLong != null) {
                    // Unit argument 1 matches toLong(1) on write, keeping nanosecond counts stable
                    // across a round trip.
                    duration = ConfigSelector.durationOfLong(durationLong.longValue(), 1);
                }
                Number temperatureNumber = info.temperature;
                Kelvin temperature = null;
                if (temperatureNumber != null) {
                    temperature = new Kelvin(temperatureNumber.intValue());
                }
                mapped.add(new FlashMetadata(model, version, energy, duration, temperature));
            }
            flashInfos = mapped;
        } else {
            // An empty list rather than null, so callers and the writer's isEmpty check need no
            // null handling.
            flashInfos = EmptyList.INSTANCE;
        }

        // Device details come only from the maker note; the Make and Model tags are not read back.
        DeviceMetadata deviceMetadata = null;
        if (makerNote != null) {
            ExifDeviceInformation device = makerNote.device;
            if (device != null) {
                deviceMetadata = new DeviceMetadata(device.brand, device.model, device.os, device.osVersion, device.appVersion);
            }
        }

        return new ExifMetadata(imageMetadata, flashInfos, deviceMetadata);
    }

    /**
     * Tags already in the file win: except for Flash and MakerNote, each value is written only
     * when the tag is absent. The metadata argument is dereferenced without a null check.
     */
    public final void writeMetadata(FileDescriptor fd, ExifMetadata metadata) throws IOException {
        Preconditions.checkParameterNotNull(fd, "fd");

        ImageMetadata imageMetadata = metadata.imageMetadata;
        List<FlashMetadata> flashInfos = metadata.flashMetadata;

        ChannelValueA exif = new ChannelValueA(fd);

        // Exif version

        String exifVersion = "0230";
        // Each existing tag below is kept, so rewriting a file does not replace values a camera
        // already stored.
        if (exif.getAttribute("ExifVersion") == null) {
            exif.setAttribute("ExifVersion", exifVersion);
        }

        // Device information

        DeviceMetadata deviceMetadata = metadata.deviceMetadata;
        String brand = null;
        if (deviceMetadata != null) {
            brand = deviceMetadata.brand;
        }
        if (exif.getAttribute("Make") == null) {
            // A null brand is passed through when there is no device metadata.
            exif.setAttribute("Make", brand);
        }
        String model = null;
        if (deviceMetadata != null) {
            model = deviceMetadata.model;
        }
        if (exif.getAttribute("Model") == null) {
            exif.setAttribute("Model", model);
        }
        if (exif.getAttribute("SensitivityType") == null) {
            exif.setAttribute("SensitivityType", String.valueOf(3));
        }

        // Image metadata

        String iso = imageMetadata.iso == null ? null : String.valueOf(imageMetadata.iso);
        if (exif.getAttribute("ISOSpeedRatings") == null) {
            exif.setAttribute("ISOSpeedRatings", iso);
        }
        String photographicSensitivity = imageMetadata.iso == null ? null : String.valueOf(imageMetadata.iso);
        if (exif.getAttribute("PhotographicSensitivity") == null) {
            exif.setAttribute("PhotographicSensitivity", photographicSensitivity);
        }
        String shutterSpeed = null;
        Duration duration = imageMetadata.shutterSpeed;
        if (duration != null) {
            // A decimal string, which readMetadata parses back with parseDouble.
            shutterSpeed = Double.valueOf(duration.toDouble(4)).toString();
        }
        if (exif.getAttribute("ExposureTime") == null) {
            exif.setAttribute("ExposureTime", shutterSpeed);
        }
        String shutterSpeedValue = null;
        Duration duration2 = imageMetadata.shutterSpeed;
        if (duration2 != null) {
            // APEX form: the negative base-2 log of the exposure, so an exposure of 0.125 gives 3,
            // stored as Rational(3072, 1024).
            shutterSpeedValue = ExifUtilKt.toRationalString(-MathUtils.log2(duration2.toDouble(4)));
        }
        if (exif.getAttribute("ShutterSpeedValue") == null) {
            exif.setAttribute("ShutterSpeedValue", shutterSpeedValue);
        }

        String key = shutterSpeedKey;
        String s = null;
        Duration duration3 = imageMetadata.shutterSpeed;
        if (duration3 != null) {
            s = ExifUtilKt.toRationalString(-MathUtils.log2(duration3.toDouble(4)));
        }
        // Repeats the APEX shutter value under the extra key, again only if that tag is missing.
        ExifUtilKt.setIfAbsent(exif, key, s);

        String apertureValue = null;
        Float f2 = imageMetadata.aperture;
        if (f2 != null) {
            // APEX aperture is 2·log2(f), so f/2.8 gives about 2.9709, truncated to 3042/1024.
            apertureValue = ExifUtilKt.toApexString(f2.floatValue());
        }
        if (exif.getAttribute("ApertureValue") == null) {
            exif.setAttribute("ApertureValue", apertureValue);
        }
        String maxApertureValue = null;
        Float f3 = imageMetadata.aperture;
        if (f3 != null) {
            // The maximum aperture is taken to equal the aperture used.
            maxApertureValue = ExifUtilKt.toApexString(f3.floatValue());
        }
        if (exif.getAttribute("MaxApertureValue") == null) {
            exif.setAttribute("MaxApertureValue", maxApertureValue);
        }
        String f2Number = null;
        Float f = imageMetadata.aperture;
        if (f != null) {
            // Plain decimal text such as "2.8".
            f2Number = f.toString();
        }
        if (exif.getAttribute("FNumber") == null) {
            exif.setAttribute("FNumber", f2Number);
        }
        String focalLength = null;
        Float f3length = imageMetadata.focalLength;
        if (f3length != null) {
            // Truncated to a multiple of 1/1024, so 4.25 becomes 4352/1024.
            focalLength = ExifUtilKt.toRationalString(f3length);
        }
        if (exif.getAttribute("FocalLength") == null) {
            exif.setAttribute("FocalLength", focalLength);
        }

        Date timestamp = imageMetadata.timestamp;
        // All four date tags depend on the timestamp; the offset tags use the formatter's default
        // time zone, giving text like "+02:00".
        if (timestamp != null) {
            String dateTimeOriginal = dateFormat.format(timestamp);
            if (exif.getAttribute("DateTimeOriginal") == null) {
                exif.setAttribute("DateTimeOriginal", dateTimeOriginal);
            }
            String offsetTimeOriginal = offsetFormat.format(timestamp);
            if (exif.getAttribute("OffsetTimeOriginal") == null) {
                exif.setAttribute("OffsetTimeOriginal", offsetTimeOriginal);
            }
            String dateTimeDigitized = dateFormat.format(timestamp);
            if (exif.getAttribute("DateTimeDigitized") == null) {
                exif.setAttribute("DateTimeDigitized", dateTimeDigitized);
            }
            String offsetTimeDigitized = offsetFormat.format(timestamp);
            if (exif.getAttribute("OffsetTimeDigitized") == null) {
                exif.setAttribute("OffsetTimeDigitized", offsetTimeDigitized);
            }
        }

        // Flash metadata

        exif.setAttribute("Flash", flashInfos.isEmpty() ? "0" : "1");

        BuildRequestsContinuation metadataSerializer = serializer;
        Iterable<FlashMetadata> flashMetadata = metadata.flashMetadata;
        List<ExifFlashInfo> flashes = new ArrayList<>(CollectionUtils.sizeOrDefault(flashMetadata, 10));

        for (FlashMetadata flash : flashMetadata) {
            // Each field maps back to the maker note form with the same unit arguments the read
            // path uses, and absent values stay null.
            ExifFlashInfo info = new ExifFlashInfo(
                    deviceModelProvider.modelToId(flash.model),
                    flash.version,
                    flash.energy == null ? null : Double.valueOf(flash.energy.getValue()),
                    flash.duration == null ? null : Long.valueOf(flash.duration.toLong(1)),
                    flash.temperature == null ? null : Integer.valueOf(flash.temperature.value));
            flashes.add(info);
        }

        ExifDeviceInformation device2 = null;
        if (deviceMetadata != null) {
            device2 = new ExifDeviceInformation(deviceMetadata.brand, deviceMetadata.model, deviceMetadata.os, deviceMetadata.osVersion, deviceMetadata.appVersion);
        }

        // Write changes

        exif.setAttribute("MakerNote", metadataSerializer.encode(new ExifMakerNote(flashes, device2)));

        // Only the five format codes handled by the writer dispatch below are accepted; anything
        // else throws before the file is touched.
        if (exif.formatType != 4 && exif.formatType != 13 && exif.formatType != 14 && exif.formatType != 3 && exif.formatType != 0) {
            throw new IOException("ExifInterface only supports saving attributes for JPEG, PNG, WebP, and DNG formats.");
        } else if (exif.descriptor == null) {
            throw new IOException("ExifInterface does not support saving attributes for the current input.");
        } else if (exif.hasThumbnail && exif.hasStrips && !exif.consecutiveStrips) {
            throw new IOException("ExifInterface does not support saving attributes when the image file has non-consecutive thumbnail strips");
        } else {
            // Thumbnail bytes are loaded only for orientation 6 or 7 and are cleared after a
            // successful save.
            exif.thumbnailBytes = exif.orientation == 6 || exif.orientation == 7 ? exif.readThumbnail() : null;
            File temp;
            FileInputStream originalIn = null;
            FileOutputStream originalOut = null;
            try {
                // The whole original is copied to a temp file first so it can be restored if the
                // rewrite fails.
                temp = File.createTempFile("temp", "tmp");
                // Rewinds the descriptor, whose position may be anywhere after earlier reads.
                ChannelValue.seekTo(exif.descriptor, 0L, OsConstants.SEEK_SET);
                originalIn = new FileInputStream(exif.descriptor);
                originalOut = new FileOutputStream(temp);
                ViewBindings.copyStream(originalIn, originalOut);
            } catch (Exception e) {
                throw new IOException("Failed to copy original file to temp file", e);
            } finally {
                ViewBindings.closeQuietly(originalIn);
                ViewBindings.closeQuietly(originalOut);
            }

            // Save attributes to the original file
            FileInputStream tempIn = null;
            FileOutputStream newOut = null;
            BufferedInputStream bufferedIn = null;
            BufferedOutputStream bufferedOut = null;
            // The temp file is kept only when the original could not be restored from it
            boolean keepTemp = false;
            // Streams the temp copy back through the format writer, overwriting the file from
            // offset 0.
            try {
                tempIn = new FileInputStream(temp);
                ChannelValue.seekTo(exif.descriptor, 0L, OsConstants.SEEK_SET);
                newOut = new FileOutputStream(exif.descriptor);
                bufferedIn = new BufferedInputStream(tempIn);
                bufferedOut = new BufferedOutputStream(newOut);
                if (exif.formatType == 4) {
                    exif.writeFormatA(bufferedIn, bufferedOut);
                } else if (exif.formatType == 13) {
                    exif.writeFormatB(bufferedIn, bufferedOut);
                } else if (exif.formatType == 14) {
                    exif.writeFormatC(bufferedIn, bufferedOut);
                } else if (exif.formatType == 3 || exif.formatType == 0) {
                    // This writer takes only the output stream, wrapped for big-endian order.
                    exif.writeFormatD(new ByteOrderWriter(bufferedOut, ByteOrder.BIG_ENDIAN));
                }
            } catch (Exception e) {
                // Restore the original file from the temp copy
                try {
                    // Restores the original bytes by copying the temp file back over the
                    // descriptor.
                    tempIn = new FileInputStream(temp);
                    ChannelValue.seekTo(exif.descriptor, 0L, OsConstants.SEEK_SET);
                    newOut = new FileOutputStream(exif.descriptor);
                    ViewBindings.copyStream(tempIn, newOut);
                } catch (Exception e1) {
                    // When even the restore fails, the temp file is kept and its path put in the
                    // message so the original can still be recovered.
                    keepTemp = true;
                    throw new IOException("Failed to save new file. Original file is stored in "
                            + temp.getAbsolutePath(), e1);
                } finally {
                    ViewBindings.closeQuietly(tempIn);
                    ViewBindings.closeQuietly(newOut);
                }
                // After a successful restore the caller still gets a failure, carrying the
                // writer's exception as cause.
                throw new IOException("Failed to save new file", e);
            } finally {
                ViewBindings.closeQuietly(bufferedIn);
                ViewBindings.closeQuietly(bufferedOut);
                // The temp file is deleted on success and after a successful restore.
                if (!keepTemp) {
                    temp.delete();
                }
            }

            exif.thumbnailBytes = null;
        }
    }
}
