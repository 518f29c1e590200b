/*
 * Static access to Kotlin class references. Five methods pass a Java class to
 * Reflection.getOrCreateKotlinClass and behave identically, differing only in name. Two fields
 * expose one shared ReflectionFactory, created when the class loads. Whichever method a caller
 * picks, it gets the same kind of KClass for the same Java class.
 */
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/**
 * Kotlin class references for Java classes, handed on to Kotlin's Reflection.
 */
public final class ClassRefs {
    /**
     * A reflection factory; compiled property references only check that one is there.
     */
    public static final ReflectionFactory factory = new ReflectionFactory();

    /**
     * The same factory as {@link #factory}.
     */
    public static final ReflectionFactory INSTANCE = factory;

    private ClassRefs() {
    }

    public static KClass kotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass of(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass forClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass classOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass get(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
