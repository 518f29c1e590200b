/*
 * Value object pairing a row count with a map of rows. The no-argument constructor gives 0 rows
 * and an empty map, which is the starting state the table factories produce.
 */
package app.flash;

import checks.Checks;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class HssTable {
    public final int rowCount;
    public final Map rows;

    public HssTable(int rowCount, Map map) {
        this.rowCount = rowCount;
        this.rows = map;
    }

    public HssTable() {
        Map emptyMap = MapsKt.emptyMap();
        this.rowCount = 0;
        this.rows = emptyMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HssTable)) {
            return false;
        }
        HssTable other = (HssTable) obj;
        if (this.rowCount != other.rowCount) {
            return false;
        }
        if (!Checks.areEqual(this.rows, other.rows)) {
            return false;
        }
        return true;
    }

    /**
     * Computed as 31 times rowCount plus the map's hash, so a count of 2 with an empty map, whose
     * hash is 0, gives 62.
     */
    @Override
    public final int hashCode() {
        return this.rows.hashCode() + (Integer.hashCode(this.rowCount) * 31);
    }

    @Override
    public final String toString() {
        return "HssTable(rowCount=" + this.rowCount + ", rows=" + this.rows + ")";
    }
}
