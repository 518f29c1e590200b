/*
 * Empty type; message classes hold one instance in a static Companion field.
 */
package message;

public final class Companion {
}
