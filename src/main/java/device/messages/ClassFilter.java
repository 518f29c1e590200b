/*
 * Holds a Kotlin KClass as target in a BaseEnum subclass.
 */
package device.messages;

import routing.BaseEnum;
import kotlin.reflect.KClass;

public final class ClassFilter extends BaseEnum {

    public final KClass target;

    public ClassFilter( final KClass target ) {

        this.target = target;

    }

}
