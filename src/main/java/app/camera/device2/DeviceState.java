/*
 * Base for device states, each tied at construction to the PublicState it exposes through
 * getPublicState. toString returns the Kotlin simple class name, or Object's default text when
 * there is none, as for an anonymous class.
 */
package app.camera.device2;

import kotlin.reflect.KClass;
import runtime.ClassRefs;

public abstract class DeviceState {
    private final PublicState publicState;

    public DeviceState(PublicState state) {
        this.publicState = state;
    }

    public final PublicState getPublicState() {
        return this.publicState;
    }

    @Override
    public String toString() {
        KClass classRef = ClassRefs.get(this.getClass());
        String name = classRef.getSimpleName();
        if (name == null) {
            name = super.toString();
        }
        return name;
    }
}
