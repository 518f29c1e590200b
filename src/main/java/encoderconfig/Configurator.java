/*
 * Takes a Class key and its encoder; the interface leaves repeated registrations for one class to
 * implementations.
 */
package encoderconfig;

import encoding.DataEncoder;

/**
 * Registry of encoders by class; each registration returns the configurator so calls can be chained.
 */
public interface Configurator {
    Configurator registerDataEncoder(Class cls, DataEncoder dataEncoder);
}
