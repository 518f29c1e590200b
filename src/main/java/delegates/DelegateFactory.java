/*
 * A Provider whose get() always throws an IllegalStateException naming its slot id. For id 25 the
 * message is "Graph slot 25 provides no value", so only the id field can be read.
 */
package delegates;

import javax.inject.Provider;

/**
 * The provider slot that the graph hands to CalibrationLocalSource (id 25) and
 * CalibrationStorageHolder (id 26); only its id is known, and nothing reads what it provides.
 */
public final class DelegateFactory implements Provider {
    public final int id;

    public DelegateFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("Graph slot " + id + " provides no value");
    }
}
