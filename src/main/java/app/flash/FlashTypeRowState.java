/*
 * Row state that holds a flash-type list, a normal energy range and a row filter on top of the row
 * count kept by HssRowBase.
 */
package app.flash;

import checks.Checks;

import kotlin.ranges.ClosedRange;

import filters.RowFilter;

import java.util.List;

public final class FlashTypeRowState extends HssRowBase {
    public final List flashTypes;
    public final ClosedRange normalEnergyRange;
    public final RowFilter rowFilter;

    public FlashTypeRowState(int rowCount, List list, int hssCapability, ClosedRange normalEnergyRange, RowFilter rowFilter) {
        super(rowCount);
        // The list is checked before any field is set.
        Checks.checkParameter(list, "flashTypes");
        this.flashTypes = list;
        this.normalEnergyRange = normalEnergyRange;
        this.rowFilter = rowFilter;
    }
}
