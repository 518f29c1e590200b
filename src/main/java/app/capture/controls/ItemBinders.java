/*
 * Exposes one shared ItemCompanionHolder as Companion, created when this class initialises.
 */
package app.capture.controls;

public abstract class ItemBinders {
    public static final ItemCompanionHolder Companion = new ItemCompanionHolder();
}
