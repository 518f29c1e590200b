/*
 * Converts between int ids and DeviceModel by wrapping and unwrapping the id. Any int, including 0
 * or a negative value, is accepted.
 */
package devices;

import config.BuildConfigProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the model id a flash reports (in its description, or stored in an image's MakerNote) into
 * its DeviceModel, and a DeviceModel back into that id.
 */
public final class DeviceModelProvider {
    public final BuildConfigProvider buildConfigProvider;

    public DeviceModelProvider(BuildConfigProvider buildConfigProvider) {
        Intrinsics.checkNotNullParameter(buildConfigProvider, "buildConfigProvider");
        this.buildConfigProvider = buildConfigProvider;
    }

    /**
     * The model of a device that reported this model id.
     */
    public final DeviceModel modelFor(int hwid) {
        // Each call builds a new DeviceModel, so two calls with 7 return different objects that
        // are still equal by id.
        return new DeviceModel(hwid);
    }

    /**
     * The model stored under this id (the inverse of modelToId).
     */
    public final DeviceModel modelFromId(int id) {
        return modelFor(id);
    }

    /**
     * The id that identifies the model, as stored in image metadata and analytics.
     */
    public final int modelToId(DeviceModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Reads the id back, so modelToId(modelFromId(7)) returns 7. A null model fails the check
        // above before the id is read.
        return model.id;
    }
}
