/*
 * Describes an encoded field by a name and a properties map. Equality and hashing use both, so two
 * descriptors with the same name but different properties are distinct keys.
 */
package encoding;

import app.gesture.SpecialEffectsUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import kotlin.ResultKt;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String n, Map p) {
        this.name = n;
        this.properties = p;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj instanceof FieldDescriptor) == false) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;

        // name and properties must be non-null, since both are dereferenced.
        if (!name.equals(fieldDescriptor.name) ||
                !properties.equals(fieldDescriptor.properties)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int i = name.hashCode();

        // E.g. of("a"): 97 for "a" times 31, plus 0 for the empty map, gives 3007.
        int h = 31 * i + properties.hashCode() ;
        return h;
    }

    @Override
    public final String toString() {

        StringBuilder sb = SpecialEffectsUtils.newBuilderFrom("FieldDescriptor{name=")
                .append(this.name).append(", properties=");
        // Only property values are printed, not their keys.
        Collection values = this.properties.values();
        return sb.append(values).append("}").toString();
    }

    /**
     * The marker argument is ignored; this builds the same object as the two-argument constructor.
     */
    public FieldDescriptor(String n, Map p, ResultKt marker) {
        this.name = n;
        this.properties = p;
    }

    public static FieldDescriptor of(String str) {

        return new FieldDescriptor(str, Collections.emptyMap());
    }

}
