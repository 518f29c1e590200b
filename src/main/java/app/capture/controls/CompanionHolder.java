/*
 * Empty final class with no state; AppCompanion keeps an instance of it as Companion.
 */
package app.capture.controls;

public final class CompanionHolder {
}
