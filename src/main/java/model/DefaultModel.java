/*
 * A single shared DeviceModel built with id 0; the private constructor keeps INSTANCE the only
 * instance.
 */
package model;

import devices.DeviceModel;

/**
 * The model of a device that has not told its hardware id yet: id 0, the id a bonded device
 * without a stored description gets.
 */
public final class DefaultModel extends DeviceModel {
    public static final DefaultModel INSTANCE = new DefaultModel();

    private DefaultModel() {
        super(0);
    }
}
