/*
 * Property interface that is also a one-argument function, adding get on one Object.
 */
package sh;

import kotlin.jvm.functions.Function1;

public interface h_2 extends kotlin.reflect.KProperty, Function1 {
    Object get(Object obj);
}
