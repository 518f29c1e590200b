/*
 * Stateless singleton model source that always returns DefaultModel.INSTANCE; the two-argument
 * DeviceCapabilities constructor uses it.
 */
package app.device;

import devices.DeviceModel;
import devices.ModelProviderSource;
import model.DefaultModel;

public final class ConstantModelProvider implements ModelProviderSource {

    public static final ConstantModelProvider INSTANCE = new ConstantModelProvider();

    @Override
    public final DeviceModel getModel() {
        return DefaultModel.INSTANCE;
    }
}
