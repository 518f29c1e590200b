/*
 * Singleton property reference that reads the readoutTimes map of a CalibrationData, so mergeMaps
 * in CalibrationAssembler merges that map.
 */
package app.calibration;

import kotlin.jvm.internal.PropertyReference1;

public final class ReadoutTimesProperty extends PropertyReference1 {
    public static final ReadoutTimesProperty INSTANCE = new ReadoutTimesProperty();

    public ReadoutTimesProperty() {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, CalibrationData.class, "readoutTimes", "getReadoutTimes()Ljava/util/Map;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CalibrationData) obj).readoutTimes;
    }
}
