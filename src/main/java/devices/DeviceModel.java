/*
 * Wraps one int id. equals accepts any DeviceModel subclass, so a PupDeviceModel and a plain
 * DeviceModel with the same id compare equal. hashCode is the id itself, so id 42 hashes to 42.
 */
package devices;

/**
 * A flash model, known by the model id (hardware id) that the device reports; two models are the
 * same when their ids are.
 */
public class DeviceModel implements state.FlowState {
    public final int id;

    public DeviceModel(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DeviceModel && ((DeviceModel) obj).id == this.id;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "DeviceModel(id=" + this.id + ")";
    }
}
