/*
 * A single method maps a flash id and a Pkc5Message to a Duration.
 */
package message;

import timing.Duration;

/**
 * Works out, from a peripheral's timing report, when one of its scheduled flashes fires.
 */
public interface Resolver {
    Duration resolveEnergy(int id, Pkc5Message response);
}
