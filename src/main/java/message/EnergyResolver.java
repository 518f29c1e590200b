/*
 * Turns one slot of a parsed Pkc5Message into a Duration: deltaT0 when the slot's code is 0, an
 * invalid marker for code 7 or saturated offsets, otherwise deltaT0 shifted by whole connection
 * intervals plus a signed correction.
 */
package message;

import config.ConfigSelector;

import checks.Preconditions;

import timing.Duration;

public final class EnergyResolver implements Resolver {

	public static final Companion Companion = new Companion();
	
	public final Duration resolveEnergy(int id, Pkc5Message response) {
		Preconditions.checkNotNull(response, "response");
		
		// id indexes idsArray; the code found there selects the pddt entry one below it.
		int responseId = response.idsArray[id];
		Duration fallbackDuration = response.deltaT0;

		if (responseId == 0) {
			return fallbackDuration;
		}

		if (responseId == 7) {
			Duration.Companion.getClass();
			return Duration.INVALID;
		}

		int durationValue = response.pddt[responseId - 1];
		Duration connectionInterval = response.connectionInterval;
		int intValue = Math.abs(durationValue);
		boolean isMaxDuration = intValue == 126 || intValue == 127;

		if (isMaxDuration) {
			Duration.Companion.getClass();
			return Duration.INVALID;
		}

		Duration durationMs;
		// values 101..125 are stored in steps of 16 above 100
		boolean isInExtendedRange = 101 <= intValue && intValue < 126;
		
		if (isInExtendedRange) {
			// Example: 110 gives (110 - 100) * 16 + 100 = 260.
			durationMs = ConfigSelector.durationFromLong((intValue - 100L) * 16 + 100L, 2);
		} else {
			durationMs = ConfigSelector.durationFromInt(intValue, 2);
		}

		boolean isNegative = durationValue <= 0;
		
		if (isNegative) {
			durationMs = durationMs.negate();
		}
		
		// Example: code 3 shifts deltaT0 by three connection intervals, then applies the signed
		// offset taken from pddt[2].
		return fallbackDuration.shiftBy(connectionInterval.times(responseId)).adjustBy(durationMs);
	}
}
