/*
 * FilterOutputStream passes every write unchanged to the wrapped stream. This class only stores
 * byteOrder and does not apply it to any write.
 */
package exif;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * Output stream of an Exif (TIFF-structured) file, together with the byte order its values are
 * written in.
 */
public final class ByteOrderWriter extends FilterOutputStream {
    public final ByteOrder byteOrder;

    public ByteOrderWriter(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.byteOrder = byteOrder;
    }
}
