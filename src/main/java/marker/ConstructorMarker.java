/*
 * Has only a private constructor and no members, so it is never instantiated and only null can be
 * passed.
 */
package marker;

/**
 * Carries no data; passed as null, it only marks the constructor overloads of the generated
 * injectors, as Kotlin's DefaultConstructorMarker does.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
