/*
 * Singleton property reference that reads the deviceCharacteristics map of a CalibrationData,
 * handed to mergeMaps by CalibrationAssembler.
 */
package app.calibration;

import kotlin.jvm.internal.PropertyReference1;

public final class DeviceCharacteristicsProperty extends PropertyReference1 {
    public static final DeviceCharacteristicsProperty INSTANCE = new DeviceCharacteristicsProperty();

    public DeviceCharacteristicsProperty() {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, CalibrationData.class, "deviceCharacteristics", "getDeviceCharacteristics()Ljava/util/Map;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException for any object that is not a CalibrationData.
        return ((CalibrationData) obj).deviceCharacteristics;
    }
}
