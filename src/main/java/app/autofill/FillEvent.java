/*
 * Immutable record of one autofill event on a field, holding its id, value list, option list and
 * label. The constructor accepts nine arguments but stores only those four in public final fields.
 */
package app.autofill;

import java.util.List;

import common.SharedCompanion;

public final class FillEvent {
    public static final SharedCompanion DEFAULT_CONFIG = new SharedCompanion(null, 17);
    public final String fieldId;
    public final List values;
    public final List options;
    public final String label;

    public FillEvent(String fieldId, FillMethod method, InteractionType type,
                     String confidence, List values, List options,
                     String modifiedDate, String memberId, String label) {
        this.fieldId = fieldId;
        this.values = values;
        this.options = options;
        this.label = label;
    }
}
