/*
 * Builder over a RecordData instance. Setters delegate to RecordData's static setters and return
 * this for chaining, while getters read the current instance directly.
 */
package app.metrics;

import java.util.Collections;
import java.util.List;

public final class RecordBuilder extends RecordBaseBuilder {

    public final RecordBuilder setCount(int value) {
        // After a build, the first change calls copyOnWrite and clears isBuilt, so later changes
        // in the same run skip the copy step.
        if (isBuilt) {copyOnWrite();isBuilt = false;}
        RecordData.setCount((RecordData) instance, value);
        return this;
    }

    public final RecordBuilder setLabel(String value) {
        if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
    }
    RecordData.setLabel((RecordData) instance, value);
        return this;
    }

    public final RecordBuilder setEntry(int value, RecordEntry value2) {if (isBuilt) {copyOnWrite();isBuilt = false;}RecordData.setEntry((RecordData) instance, value, value2);return this;}

    public final List getEntries() {
        // Entries are exposed only through an unmodifiable view, so callers must use setEntry or
        // addEntry to change them.
        return Collections.unmodifiableList(((RecordData)this.instance).getEntriesList());
    }

    public final RecordBuilder addEntry(RecordEntryBuilder builder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // The given entry builder is built here, and its result is added.
        RecordData.addEntry((RecordData)(instance), (RecordEntry)(builder.build()));
        return this;
    }

    public final int getCount() {return ((RecordData) instance).getCount();}

    public final long getStartTime() {return ((RecordData) instance).getStartTime();}

    public final long getEndTime() {return ((RecordData) instance).getEndTime();}

    public final RecordEntry getEntry(int value) {return ((RecordData) instance).getEntry(value);}

    public final String getLabel() {return ((RecordData) instance).getLabel();}

    public RecordBuilder() {super(RecordData.newInstance());}
}
