package app.bluetooth;

/**
 * Base of the GATT call a link waits on, kept in the link's pendingOperation until its callback
 * arrives.
 */
public abstract class LinkStatus {
}
