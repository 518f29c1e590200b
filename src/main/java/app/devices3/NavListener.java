/*
 * Marker interface that extends Observer and declares no methods of its own.
 */
package app.devices3;

import contracts.Observer;

public interface NavListener extends Observer {
}
