/*
 * The constructor first detects the image type from the first twelve bytes using pread. It then
 * parses the file with ExifInterface and records the thumbnail facts and orientation once.
 * getAttribute and setAttribute go straight to that ExifInterface, so changes stay in memory until
 * a write method calls saveAttributes, which rewrites the file through the same descriptor. The
 * recorded fields are snapshots and are not refreshed after a save.
 */
package exif;

import android.media.ExifInterface;
import android.system.ErrnoException;
import android.system.Os;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Exif tags of an image file open as a seekable descriptor, read and written through
 * android.media.ExifInterface, with the file facts that ExifMetadataCodec checks before it saves.
 */
public final class ChannelValueA {
    /** Image type codes as ExifInterface numbers them. */
    public static final int IMAGE_TYPE_UNKNOWN = 0;
    public static final int IMAGE_TYPE_DNG = 3;
    public static final int IMAGE_TYPE_JPEG = 4;
    public static final int IMAGE_TYPE_PNG = 13;
    public static final int IMAGE_TYPE_WEBP = 14;

    /**
     * The descriptor given at construction must still be open and writable when saveAttributes
     * runs.
     */
    public final ExifInterface exif;
    public final FileDescriptor descriptor;
    /** Image type of the file, read from its first bytes (one of the IMAGE_TYPE_* codes). */
    public final int formatType;
    public final boolean hasThumbnail;
    /** The thumbnail is stored uncompressed, in strips. */
    public final boolean hasStrips;
    /** The thumbnail strips follow each other in the file. */
    public final boolean consecutiveStrips;
    /**
     * Read from TAG_ORIENTATION at construction, falling back to ORIENTATION_NORMAL when the tag
     * is missing. A later setAttribute of the orientation tag does not change this field.
     */
    public final int orientation;
    /** Thumbnail held in memory while the file is rewritten. */
    public byte[] thumbnailBytes;

    /**
     * The signature is read first, with pread, so ExifInterface receives the descriptor with its
     * offset unchanged. An IOException from either step aborts construction.
     */
    public ChannelValueA(FileDescriptor fd) throws IOException {
        this.descriptor = fd;
        this.formatType = imageTypeOf(fd);
        this.exif = new ExifInterface(fd);
        this.hasThumbnail = exif.hasThumbnail();
        this.hasStrips = hasThumbnail && !exif.isThumbnailCompressed();
        // The range is only known for strips that follow each other (and for compressed
        // thumbnails); it must be read before any attribute is changed.
        this.consecutiveStrips = hasThumbnail && exif.getThumbnailRange() != null;
        this.orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }

    public String getAttribute(String tag) {
        return exif.getAttribute(tag);
    }

    public void setAttribute(String tag, String value) {
        exif.setAttribute(tag, value);
    }

    /**
     * Asks ExifInterface on every call, and neither reads nor fills thumbnailBytes.
     */
    public byte[] readThumbnail() {
        return exif.getThumbnailBytes();
    }

    /**
     * Writes the changed tags into the JPEG file. ExifInterface rewrites the file behind the
     * descriptor itself, so the streams over the copy are not needed.
     */
    public void writeFormatA(BufferedInputStream in, BufferedOutputStream out) throws IOException {
        exif.saveAttributes();
    }

    /** PNG: as writeFormatA. */
    public void writeFormatB(BufferedInputStream in, BufferedOutputStream out) throws IOException {
        exif.saveAttributes();
    }

    /** WebP: as writeFormatA. */
    public void writeFormatC(BufferedInputStream in, BufferedOutputStream out) throws IOException {
        exif.saveAttributes();
    }

    /** DNG and other TIFF-structured files: as writeFormatA. */
    public void writeFormatD(ByteOrderWriter out) throws IOException {
        exif.saveAttributes();
    }

    /**
     * Reads the signature at the start of the file without moving the descriptor's offset.
     */
    private static int imageTypeOf(FileDescriptor fd) throws IOException {
        byte[] head = new byte[12];
        int read;
        try {
            // pread reads at absolute offset 0 and can return fewer bytes for a short file, so
            // every check below tests read first. An empty file reads 0 and ends as
            // IMAGE_TYPE_UNKNOWN.
            read = Os.pread(fd, head, 0, head.length, 0L);
        } catch (ErrnoException e) {
            // Wrapping the ErrnoException keeps IOException as the only checked exception the
            // constructor declares.
            throw new IOException("Failed to read the image signature", e);
        }
        // Java bytes are signed, so 0xFF reads back as -1 and must be masked: -1 & 0xff is 255.
        // This checks for FF D8 followed by another FF byte.
        if (read >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff) {
            return IMAGE_TYPE_JPEG;
        }
        // Only 0x89 needs masking here; the other signature bytes are below 0x80 and compare
        // directly.
        if (read >= 8 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G'
                && head[4] == 0x0d && head[5] == 0x0a && head[6] == 0x1a && head[7] == 0x0a) {
            return IMAGE_TYPE_PNG;
        }
        // Bytes 4 to 7 hold the RIFF chunk size and are skipped; only the RIFF and WEBP tags are
        // compared.
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return IMAGE_TYPE_WEBP;
        }
        boolean littleEndianTiff = read >= 4 && head[0] == 'I' && head[1] == 'I' && head[2] == 0x2a && head[3] == 0;
        boolean bigEndianTiff = read >= 4 && head[0] == 'M' && head[1] == 'M' && head[2] == 0 && head[3] == 0x2a;
        // Both TIFF byte orders map to IMAGE_TYPE_DNG, so any TIFF-structured file is reported as
        // DNG, not only a real DNG.
        if (littleEndianTiff || bigEndianTiff) {
            return IMAGE_TYPE_DNG;
        }
        return IMAGE_TYPE_UNKNOWN;
    }
}
