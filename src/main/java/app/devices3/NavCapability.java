/*
 * Marker interface that extends Capability and declares no methods of its own.
 */
package app.devices3;

import contracts.Capability;

public interface NavCapability extends Capability {
}
