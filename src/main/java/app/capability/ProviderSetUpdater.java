package app.capability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ProviderSetUpdater extends fh.h_2 implements kh.f_2 {
    public List items;
    public Set selectedIds;
    public final wh.c0_2 scope;
    public final CapabilityRegistry provider;
    public final ParentProvider parentProvider;

    // Keeps the providers whose id is still selected and creates providers for newly selected ids
    @Override
    public final Object i(Object result) {
        wh.d0.o0(result);
        Iterable items = this.items;
        Set selectedIds = this.selectedIds;

        ArrayList kept = new ArrayList<>();
        for (Object element : items) {
            int id = ((CapabilityProvider) element).capabilityId;
            if (selectedIds.contains(Integer.valueOf(id))) {
                kept.add(element);
            }
        }

        ArrayList keptIds = new ArrayList<>(ah.m_2.W(kept, 10));
        for (Object element : kept) {
            keptIds.add(Integer.valueOf(((CapabilityProvider) element).capabilityId));
        }

        ArrayList newIds = new ArrayList<>();
        Iterator iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int id = ((Number) element).intValue();
            // Ids already served by a kept provider are skipped, so one id never gets two
            // providers.
            if (!keptIds.contains(Integer.valueOf(id))) {
                newIds.add(element);
            }
        }

        wh.c0_2 scope = this.scope;
        CapabilityRegistry registry = this.provider;
        ParentProvider parentProvider = this.parentProvider;
        ArrayList created = new ArrayList<>(ah.m_2.W(newIds, 10));
        for (Object element : newIds) {
            int id = ((Number) element).intValue();
            created.add(new CapabilityProvider(id, scope, registry.pupChannel, parentProvider));
        }

        return ah.q_2.x0(kept, created);
    }

    public ProviderSetUpdater(wh.c0_2 scope, CapabilityRegistry provider, ParentProvider parentProvider, dh.e continuation) {
        super(3, continuation);
        this.scope = scope;
        this.provider = provider;
        this.parentProvider = parentProvider;
    }

    @Override
    public final Object y(Object p1, Object p2, Object p3) {
        ProviderSetUpdater updater = new ProviderSetUpdater(this.scope, this.provider, this.parentProvider, (dh.e) p3);
        updater.items = (List) p1;
        updater.selectedIds = (Set) p2;
        return updater.i(zg.r_2.a);
    }
}
