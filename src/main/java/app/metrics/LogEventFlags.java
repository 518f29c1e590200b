/*
 * Defines one boolean flag, default true, at class load and keeps its handle in logEventFlag.
 */
package app.metrics;

public final class LogEventFlags implements ValueFlagProvider {
    public static final FlagHandle logEventFlag;

    static {
        FlagBuilder builder = new FlagBuilder(FlagFactory.getFactory(), false);
        logEventFlag = (FlagHandle) builder.defineBoolean("measurement.collection.log_event_and_bundle_v2", true);
    }
}
