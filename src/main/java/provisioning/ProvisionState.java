/*
 * Two constants in this order, so Provisioned has ordinal 0 and Required ordinal 1.
 */
package provisioning;

/**
 * Whether a device still has to be registered (Required) or already is (Provisioned).
 */
public enum ProvisionState {
    Provisioned,
    Required
}
