/*
 * An empty class; ItemBinders holds its single shared instance.
 */
package app.capture.controls;

public final class ItemCompanionHolder {
}
