/*
 * Singleton property reference that reads the colors map of a CalibrationData;
 * CalibrationAssembler passes it to mergeMaps to pick that map.
 */
package app.calibration;

import kotlin.jvm.internal.PropertyReference1;

public final class ColorsProperty extends PropertyReference1 {
    public static final ColorsProperty INSTANCE = new ColorsProperty();

    public ColorsProperty() {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, CalibrationData.class, "colors", "getColors()Ljava/util/Map;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CalibrationData) obj).colors;
    }
}
