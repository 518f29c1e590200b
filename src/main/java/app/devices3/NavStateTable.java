package app.devices3;

import bundles.CaptureStateBundle;
import java.util.Map;
import maps.MapBuilder;

public final class NavStateTable {
    /**
     * Codes are sparse: 0, 4, 30–33, 35, 36, 49, 50, 140, 141, 143–147, 150–154, 161–166. Each
     * state appears once, so codeOf finds exactly one code per listed state. Gaps such as 34 or
     * 142 resolve to emptyInstanceB through stateFor.
     */
    public final Map buildTable() {
        return MapBuilder.mapOf(new CaptureStateBundle(0, EmptyState.emptyInstanceA), new CaptureStateBundle(150, TabState.tabInstanceA), new CaptureStateBundle(151, TabState.tabInstanceC), new CaptureStateBundle(152, TabState.tabInstanceE), new CaptureStateBundle(153, TabState.tabInstanceD), new CaptureStateBundle(154, TabState.tabInstanceB), new CaptureStateBundle(145, SearchState.searchInstance), new CaptureStateBundle(146, FilterState.filterInstance), new CaptureStateBundle(140, MenuStateA.menuInstanceA), new CaptureStateBundle(141, MenuStateB.menuInstanceB), new CaptureStateBundle(143, MenuStateC.menuInstanceC), new CaptureStateBundle(144, MenuStateD.menuInstanceD), new CaptureStateBundle(30, PanelState.panelSettings), new CaptureStateBundle(31, PanelState.panelHome), new CaptureStateBundle(32, PanelState.panelProfile), new CaptureStateBundle(33, PanelState.panelHelp), new CaptureStateBundle(35, PanelState.panelSearch), new CaptureStateBundle(49, SheetState.sheetInstance), new CaptureStateBundle(50, DialogState.dialogInstance), new CaptureStateBundle(4, LoadingState.loadingInstance), new CaptureStateBundle(36, ErrorState.errorInstance), new CaptureStateBundle(147, OfflineState.offlineInstance), new CaptureStateBundle(161, ListState.listInstanceA), new CaptureStateBundle(162, ListState.listInstanceE), new CaptureStateBundle(163, ListState.listInstanceF), new CaptureStateBundle(164, ListState.listInstanceB), new CaptureStateBundle(165, ListState.listInstanceD), new CaptureStateBundle(166, ListState.listInstanceC));
    }
}
