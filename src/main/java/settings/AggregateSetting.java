package settings;

import coercion.AggregateSettingKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import r8.m0_2;
import wh.c0_2;
import zh.g2_2;
import zh.i2_2;
import zh.p1_2;

public final class AggregateSetting implements Setting {
    public final List<Setting> individualSettings;
    public final kh.c_2 coerceIntoRange;
    public final i2_2 aggregateState;

    public AggregateSetting(List<Setting> individualSettings, SettingContext context, c0_2 scope) {
        this(individualSettings, context, scope, AggregateSettingKt.coerceIntoRange);
    }

    /**
     * Combines several settings into a single setting.
     * <p>
     * The initial state is derived from the current values of the individual settings and
     * passed through {@code coerceIntoRange}.
     * <p>
     * Every state of the aggregate is written to all individual settings while {@code scope}
     * is active.
     */
    public AggregateSetting(
            List<Setting> individualSettings,
            SettingContext context,
            c0_2 scope,
            kh.c_2 coerceIntoRange
    ) {

        xf.b_2.z(individualSettings, "individualSettings");

        xf.b_2.z(scope, "scope");
        xf.b_2.z(coerceIntoRange, "coerceIntoRange");

        this.individualSettings = individualSettings;
        this.coerceIntoRange = coerceIntoRange;
        // Capacity hint from the list size, defaulting to 10 when the size is unknown.
        ArrayList<Object> initialValues = new ArrayList<>(ah.m_2.W(individualSettings, 10));
        Iterator<Setting> iterator = individualSettings.iterator();
        while (iterator.hasNext()) {
            // Only the current value of each setting is sampled; later changes to an individual
            // setting do not reach the aggregate.
            initialValues.add(iterator.next().getValue().getValue());
        }

        p1_2 configFlow = m0_2.h(coerceIntoRange.E(ah.q_2.j0(initialValues)));
        this.aggregateState = (i2_2) configFlow;

        // Collection is tied to scope, so syncing stops when the scope is cancelled.
        pg.e.o0(pg.e.t0(configFlow, new SettingsSyncCollector(this, null)), scope);
    }

    @Override
    public final g2_2 getValue() {
        return aggregateState;
    }

    @Override
    public final void setValue(Object newValue) {
        // Every assignment is coerced the same way as the initial value before it reaches the
        // individual settings.
        aggregateState.k(coerceIntoRange.E(newValue));
    }
}
