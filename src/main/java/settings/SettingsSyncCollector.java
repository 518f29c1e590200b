package settings;

/**
 * Writes each new aggregate value to all individual settings of the owning aggregate.
 */
public final class SettingsSyncCollector extends fh.h_2 implements kh.e {

    public Object value;

    public final AggregateSetting aggregate;

    public SettingsSyncCollector(AggregateSetting aggregateSetting, dh.e continuation) {
        super(2, continuation);
        this.aggregate = aggregateSetting;
    }

    @Override
    public final dh.e c(Object obj, dh.e continuation) {
        // Each emission gets a fresh instance carrying the emitted value.
        SettingsSyncCollector collector = new SettingsSyncCollector(aggregate, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((SettingsSyncCollector) c(obj, (dh.e) obj2)).i(zg.r_2.a);
    }

    @Override
    public final Object i(Object obj) {
        wh.d0.o0(obj);
        Object obj2 = this.value;
        // Written in list order; an empty list makes this a no-op.
        for (Setting individualSetting : aggregate.individualSettings) {
            individualSetting.setValue(obj2);
        }
        return zg.r_2.a;
    }
}
