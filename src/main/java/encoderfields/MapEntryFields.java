/*
 * Both descriptors are built once when the class loads, so every map entry reuses the same two
 * FieldDescriptor instances.
 */
package encoderfields;

import encoding.FieldDescriptor;

/**
 * The two fields a map entry is written with: its key and its value.
 */
public final class MapEntryFields {
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    private MapEntryFields() {
    }
}
