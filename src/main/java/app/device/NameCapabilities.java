/*
 * Capability group holding a single deferred name value built from the given flow with
 * NameFunction argument 5; getCapabilities returns that one-item list.
 */
package app.device;

import java.util.List;

import checks.Preconditions;

import collections.CollectionUtils;

import kotlinx.coroutines.flow.Flow;

public final class NameCapabilities extends Capabilities {

    public final List capabilities;

    public NameCapabilities(Flow flow) {
        Preconditions.checkNotNullParameter(flow, "name");
        this.capabilities = CollectionUtils.listOfOne(new DeferredNameValue(new NameFunction(flow, 5)));
    }

    @Override
    public final List getCapabilities() {
        return this.capabilities;
    }
}
