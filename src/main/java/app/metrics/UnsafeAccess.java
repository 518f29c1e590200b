/*
 * Fetches the Unsafe singleton once, by reflection, when the class initializes, then hands
 * reference reads and writes at a raw offset to it.
 */
package app.metrics;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes an object's reference field at a raw field offset, through sun.misc.Unsafe.
 */
public final class UnsafeAccess {
    private static final Unsafe UNSAFE = loadUnsafe();

    private UnsafeAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A failed lookup surfaces as an initializer error on the first use of this class.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The offset must belong to a reference field of target's class; Unsafe checks neither the
     * offset nor the value's type.
     */
    public static Object getObject(Object target, long fieldOffset) {
        return UNSAFE.getObject(target, fieldOffset);
    }

    public static void putObject(Object target, long fieldOffset, Object value) {
        UNSAFE.putObject(target, fieldOffset, value);
    }
}
