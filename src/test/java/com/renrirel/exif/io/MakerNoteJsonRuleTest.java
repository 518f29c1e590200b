/*
 * A plain JUnit test that needs no Android runtime. Two helpers wrap Json.Default with the note's
 * generated serializer, and both tests go through them. The first test compares the encoded text
 * exactly and decodes it back for equality. The second test removes one key at a time from
 * otherwise complete text and expects decoding to fail.
 */
package com.renrirel.exif.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/**
 * The MakerNote's JSON form, as ExifMetadataCodec writes and reads it (Json.Default with
 * ExifMakerNote's serializer): keys in a fixed order, every element written (nulls included),
 * a decode of the written text gives the same note back, and a note, flash or device that lacks
 * any one of its elements is refused with MissingFieldException naming it.
 */
public class MakerNoteJsonRuleTest {
    private static String encode(ExifMakerNote note) {
        // Companion.serializer() is how Java code reaches the serializer that
        // kotlinx.serialization generates for a Kotlin class.
        return Json.Default.encodeToString(ExifMakerNote.Companion.serializer(), note);
    }

    private static ExifMakerNote decode(String text) {
        return Json.Default.decodeFromString(ExifMakerNote.Companion.serializer(), text);
    }

    @Test
    public void writesEveryElementInOrderAndReadsTheSameNoteBack() {
        ExifMakerNote note = new ExifMakerNote(Arrays.asList(
                new ExifFlashInfo(7, "2.1", 0.5, 1500000L, 5600),
                new ExifFlashInfo(9, "1.0", null, null, null)),
                new ExifDeviceInformation("Google", null, "Android", "14", "3.2"));
        String text = encode(note);
        // Nulls appear as explicit null values rather than being left out. Keys follow a fixed
        // order, so reordering a property changes this exact text.
        assertEquals("{\"flashes\":["
                + "{\"model\":7,\"version\":\"2.1\",\"relativeEnergy\":0.5,\"durationNs\":1500000,\"temperature\":5600},"
                + "{\"model\":9,\"version\":\"1.0\",\"relativeEnergy\":null,\"durationNs\":null,\"temperature\":null}],"
                + "\"device\":{\"brand\":\"Google\",\"model\":null,\"os\":\"Android\",\"osVersion\":\"14\",\"appVersion\":\"3.2\"}}",
                text);
        // This equality depends on the note comparing its list and nested objects by value.
        assertEquals(note, decode(text));

        ExifMakerNote bare = new ExifMakerNote(Collections.emptyList(), null);
        // An empty flash list still writes its key with [], and a null device is written as null.
        assertEquals("{\"flashes\":[],\"device\":null}", encode(bare));
        assertEquals(bare, decode(encode(bare)));
    }

    @Test
    public void aMissingElementIsRefusedByName() {
        String device = "{\"brand\":\"B\",\"model\":\"M\",\"os\":\"Android\",\"osVersion\":\"14\",\"appVersion\":\"3.2\"}";
        String flash = "{\"model\":7,\"version\":\"2.1\",\"relativeEnergy\":0.5,\"durationNs\":1,\"temperature\":5600}";
        // Each case removes exactly one key from otherwise complete text, either at the top level,
        // inside a flash, or inside the device.
        assertMissing("device", "{\"flashes\":[]}");
        assertMissing("flashes", "{\"device\":null}");
        assertMissing("temperature", "{\"flashes\":[" + flash.replace(",\"temperature\":5600", "") + "],\"device\":null}");
        assertMissing("durationNs", "{\"flashes\":[" + flash.replace(",\"durationNs\":1", "") + "],\"device\":null}");
        // This is the flash's model key. The device's model key is absent here because device is
        // null, so the two cannot be confused.
        assertMissing("model", "{\"flashes\":[" + flash.replace("\"model\":7,", "") + "],\"device\":null}");
        assertMissing("osVersion", "{\"flashes\":[],\"device\":" + device.replace(",\"osVersion\":\"14\"", "") + "}");
        assertMissing("brand", "{\"flashes\":[],\"device\":" + device.replace("\"brand\":\"B\",", "") + "}");
    }

    private static void assertMissing(String field, String text) {
        try {
            decode(text);
            // Reaching fail means the text decoded. The AssertionError that fail throws is not
            // caught by the MissingFieldException catch.
            fail("decoded without " + field + ": " + text);
        } catch (MissingFieldException e) {
            // The list must hold only the removed key, so a decode that also lost another field
            // fails here.
            assertEquals(Collections.singletonList(field), e.getMissingFields());
        }
    }
}
