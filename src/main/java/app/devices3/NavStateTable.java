/*
 * Builds a new map from boxed Integer codes to the NavState singletons on each call; stateFor's
 * Integer.valueOf lookup depends on those keys.
 */
package app.devices3;

import kotlin.Pair;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class NavStateTable {
    public final Map buildTable() {
        // Codes fall in bands: 0 empty, 4 loading, 30 to 36 panels and error, 49 and 50 sheet and
        // dialog, 140 to 147 menus, search, filter and offline, 150 to 154 tabs, and 161 to 166
        // lists. Every code is distinct, so no pair replaces another.
        return MapsKt.mapOf(new Pair(0, EmptyState.emptyInstanceA), new Pair(150, TabState.tabInstanceA), new Pair(151, TabState.tabInstanceC), new Pair(152, TabState.tabInstanceE), new Pair(153, TabState.tabInstanceD), new Pair(154, TabState.tabInstanceB), new Pair(145, SearchState.searchInstance), new Pair(146, FilterState.filterInstance), new Pair(140, MenuStateA.menuInstanceA), new Pair(141, MenuStateB.menuInstanceB), new Pair(143, MenuStateC.menuInstanceC), new Pair(144, MenuStateD.menuInstanceD), new Pair(30, PanelState.panelSettings), new Pair(31, PanelState.panelHome), new Pair(32, PanelState.panelProfile), new Pair(33, PanelState.panelHelp), new Pair(35, PanelState.panelSearch), new Pair(49, SheetState.sheetInstance), new Pair(50, DialogState.dialogInstance), new Pair(4, LoadingState.loadingInstance), new Pair(36, ErrorState.errorInstance), new Pair(147, OfflineState.offlineInstance), new Pair(161, ListState.listInstanceA), new Pair(162, ListState.listInstanceE), new Pair(163, ListState.listInstanceF), new Pair(164, ListState.listInstanceB), new Pair(165, ListState.listInstanceD), new Pair(166, ListState.listInstanceC));
    }
}
