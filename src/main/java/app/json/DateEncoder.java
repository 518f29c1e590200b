/*
 * Formats with one static SimpleDateFormat fixed to UTC, locks on it for each write, and hands the
 * resulting string to the encoder context.
 */
package app.json;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import encoding.ScalarEncoder;
import encoding.ScalarEncoderContext;

/**
 * Writes a Date as a bare RFC 3339 timestamp string in UTC, with milliseconds.
 */
public final class DateEncoder implements ScalarEncoder {

    public static final DateFormat TIMESTAMP_FORMAT;

    static {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The pattern's Z is a quoted literal, so the text is right only because the zone is set
        // to UTC here.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        TIMESTAMP_FORMAT = format;
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        // obj must be a Date and obj2 a ScalarEncoderContext, or the casts throw. Any other user
        // of this public format must lock on it the same way.
        String text;
        // The shared format is not thread-safe.
        synchronized (TIMESTAMP_FORMAT) {
            text = TIMESTAMP_FORMAT.format((Date) obj);
        }
        ((ScalarEncoderContext) obj2).addString(text);
    }
}
