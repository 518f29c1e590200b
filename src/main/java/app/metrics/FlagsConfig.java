/*
 * Registers consent-related flags once, at class load, through a FlagBuilder taken from the shared
 * factory.
 */
package app.metrics;

public final class FlagsConfig implements FlagProvider {
    public static final FlagHandle consentFlag;

    static {
        FlagBuilder builder = new FlagBuilder(FlagFactory.getFactory(), false);
        builder.defineBoolean("measurement.client.consent_state_v1", true);
        builder.defineBoolean("measurement.client.3p_consent_state_v1", true);
        builder.defineBoolean("measurement.service.consent_state_v1_W36", true);
        // Of the four definitions, only this long flag's handle is kept, in consentFlag.
        consentFlag = (FlagHandle) builder.defineLong("measurement.service.storage_consent_support_version", 203600L);
    }
}
