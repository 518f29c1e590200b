/*
 * Base for time sources; it stores the DurationUnit of its readings and rejects a null unit.
 */
package timing;

import checks.Preconditions;
import kotlin.time.DurationUnit;

public abstract class AbstractTimeSource {
    public final DurationUnit unit;

    public AbstractTimeSource(DurationUnit durationUnit) {
        Preconditions.checkNotNull(durationUnit, "unit");
        this.unit = durationUnit;
    }
}
