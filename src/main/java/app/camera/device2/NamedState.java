/*
 * Base type whose toString prints the Kotlin simple class name, falling back to Object's default
 * text when the class has none.
 */
package app.camera.device2;

import kotlin.reflect.KClass;
import runtime.ClassRefs;

public abstract class NamedState {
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
