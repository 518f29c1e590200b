/*
 * Row carrying a normal energy range and a KelvinRange; it always reports a row count of 0 to its
 * base.
 */
package app.flash;

import temperature.KelvinRange;

import kotlin.ranges.ClosedRange;

public final class HssRowWithEnergy extends HssRowBase {
    public final ClosedRange normalEnergyRange;
    public final KelvinRange rowData;

    public HssRowWithEnergy(ClosedRange normalEnergyRange, KelvinRange limitsTableRow) {
        super(0);
        this.normalEnergyRange = normalEnergyRange;
        this.rowData = limitsTableRow;
    }
}
