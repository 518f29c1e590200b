/*
 * Model source that returns the model it was built with. kind only changes the label the null
 * check reports: "$model" for 0 to 2 and "$bluetoothDevice" for any other value.
 */
package app.device;

import checks.Preconditions;

import devices.DeviceModel;
import devices.ModelProviderSource;

public final class ModelProvider implements ModelProviderSource {

    public final int kind;

    public final DeviceModel model;

    public ModelProvider(DeviceModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * A null model is caught here, on read, because the constructor does not check it.
     */
    @Override
    public final DeviceModel getModel() {
        int i = this.kind;
        DeviceModel deviceModel = this.model;
        switch (i) {
            case 0:
                Preconditions.checkNotNullParameter(deviceModel, "$model");
                return deviceModel;
            case 1:
                Preconditions.checkNotNullParameter(deviceModel, "$model");
                return deviceModel;
            case 2:
                Preconditions.checkNotNullParameter(deviceModel, "$model");
                return deviceModel;
            default:
                Preconditions.checkNotNullParameter(deviceModel, "$bluetoothDevice");
                return deviceModel;
        }
    }
}
