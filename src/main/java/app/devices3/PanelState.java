/*
 * Five panel singletons, told apart only by identity. The table maps codes 30 to 33 and 35 to
 * settings, home, profile, help and search.
 */
package app.devices3;

public final class PanelState extends PanelStateBase {
    public static final PanelState panelHome = new PanelState();
    public static final PanelState panelSearch = new PanelState();
    public static final PanelState panelSettings = new PanelState();
    public static final PanelState panelProfile = new PanelState();
    public static final PanelState panelHelp = new PanelState();
}
