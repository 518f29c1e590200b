/*
 * Single shared StateFlowItem used when no session is active, the counterpart to Active.
 */
package app.camera.device2;

public final class Inactive
extends StateFlowItem {
    public static final Inactive INSTANCE = new Inactive();
}
