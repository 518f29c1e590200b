/*
 * Capability that exposes a NavState through its single getModel method.
 */
package app.devices3;

import contracts.Capability;

public interface ModelProviderSource extends Capability {
    NavState getModel();
}
