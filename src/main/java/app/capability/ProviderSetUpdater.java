/*
 * Acts as the scan step of CapabilityRegistry. Given the previous provider list and the latest
 * selected id set, it keeps the providers whose ids are still selected, in their old order. It
 * then appends new providers, built on the registry's channel, for selected ids that had none.
 * invoke copies its arguments into a fresh instance for each call and runs invokeSuspend directly,
 * which has no suspension point.
 */
package app.capability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ProviderSetUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the fresh instance; these two fields carry the step's arguments into
     * invokeSuspend.
     */
    public List items;
    public Set selectedIds;
    public final CoroutineScope scope;
    public final CapabilityRegistry provider;
    public final ParentProvider parentProvider;

    // Keeps the providers whose id is still selected and creates providers for newly selected ids
    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, so this only rethrows when a failure result is resumed in.
        ResultKt.throwOnFailure(result);
        Iterable items = this.items;
        Set selectedIds = this.selectedIds;

        ArrayList kept = new ArrayList<>();
        // For example, with previous providers for ids 0 and 3 and selection {0, 5}, kept holds
        // provider 0 and newIds holds 5, so the result is provider 0 followed by a new provider 5,
        // and provider 3 is left out.
        for (Object element : items) {
            int id = ((CapabilityProvider) element).capabilityId;
            if (selectedIds.contains(Integer.valueOf(id))) {
                kept.add(element);
            }
        }

        ArrayList keptIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(kept, 10));
        for (Object element : kept) {
            keptIds.add(Integer.valueOf(((CapabilityProvider) element).capabilityId));
        }

        ArrayList newIds = new ArrayList<>();
        Iterator iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int id = ((Number) element).intValue();
            // Ids are compared as boxed Integers through equals, so equal ids match.
            if (!keptIds.contains(Integer.valueOf(id))) {
                newIds.add(element);
            }
        }

        CoroutineScope scope = this.scope;
        CapabilityRegistry registry = this.provider;
        ParentProvider parentProvider = this.parentProvider;
        ArrayList created = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newIds, 10));
        for (Object element : newIds) {
            int id = ((Number) element).intValue();
            // Each new provider builds its ProviderList at once, so its capabilities subscribe and
            // send their requests during this step.
            created.add(new CapabilityProvider(id, scope, registry.pupChannel, parentProvider));
        }

        return CollectionsKt.plus(kept, created);
    }

    public ProviderSetUpdater(CoroutineScope scope, CapabilityRegistry provider, ParentProvider parentProvider, Continuation continuation) {
        super(3, continuation);
        this.scope = scope;
        this.provider = provider;
        this.parentProvider = parentProvider;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A fresh instance per call keeps items and selectedIds from being shared between scan
        // steps.
        ProviderSetUpdater updater = new ProviderSetUpdater(this.scope, this.provider, this.parentProvider, (Continuation) p3);
        updater.items = (List) p1;
        updater.selectedIds = (Set) p2;
        return updater.invokeSuspend(Unit.INSTANCE);
    }
}
