/*
 * A stateless singleton like GroupAction; INSTANCE is its only possible value.
 */
package app.actions;

/**
 * What a capability provider's group opens: LambdaFunction 3's answer for a CapabilityProvider.
 */
public final class ProviderAction {
    public static final ProviderAction INSTANCE = new ProviderAction();

    private ProviderAction() {
    }
}
