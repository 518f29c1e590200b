/*
 * Builds a PKC5 answer whose offset table changes from case to case and resolves id 1 through a
 * new EnergyResolver each time. Valid cases are compared against sums written out in microseconds.
 * Invalid cases are checked by identity against Duration.INVALID, and an id with no slot in the
 * answer is expected to throw.
 */
package message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import config.ConfigSelector;
import org.junit.Test;
import timing.Duration;

/**
 * How the flash's PKC5 answer gives the time of a shot on the flash (EnergyResolver.resolveEnergy,
 * read by the triple-shot scheduler for ids 0 and 1): a slot of 0 is deltaT0 itself; slot n (1..6)
 * is deltaT0 plus n connection intervals plus the signed pddt[n-1] offset in microseconds, where
 * magnitudes 101..125 count in steps of 16 above 100 and a value of 0 or below is negative; slot 7
 * and offsets of magnitude 126 or 127 are invalid; an id beyond the slots is an error.
 */
public class PeripheralShotTimeRuleTest {

    /**
     * Every expected value and both fixed durations go through this one conversion, so sums
     * written in microseconds compare like for like.
     */
    private static Duration us(long value) {
        return ConfigSelector.durationFromLong(value, 2);
    }

    private static final Duration DELTA_T0 = us(50_000);
    private static final Duration INTERVAL = us(7_500);

    private static Duration resolve(int slot, int... pddt) {
        // The slot array {0, slot} puts the tested slot at index 1, which is the id resolve asks
        // for. The id 2 in the last test therefore runs past this two-entry array, which is why it
        // throws ArrayIndexOutOfBoundsException. The delta, the interval and the remaining
        // argument stay fixed across all cases.
        Pkc5Message answer = new Pkc5Message(DELTA_T0, pddt, 0, new int[] {0, slot}, INTERVAL);
        return new EnergyResolver().resolveEnergy(1, answer);
    }

    @Test
    public void slotGivesDeltaT0PlusIntervalsPlusSignedOffset() {
        assertEquals(DELTA_T0, resolve(0, 40, 40, 40, 40, 40, 40));
        assertEquals(us(50_000 + 7_500 + 40), resolve(1, 40, 99, 99, 99, 99, 99));
        assertEquals(us(50_000 + 3 * 7_500 - 40), resolve(3, 99, 99, -40, 99, 99, 99));
        // 110 is (110 - 100) * 16 + 100 = 260 microseconds.
        assertEquals(us(50_000 + 6 * 7_500 + 260), resolve(6, 0, 0, 0, 0, 0, 110));
        assertEquals(us(50_000 + 2 * 7_500 - 260), resolve(2, 0, -110, 0, 0, 0, 0));
        assertEquals(us(50_000 + 2 * 7_500 + 100), resolve(2, 0, 100, 0, 0, 0, 0));
    }

    @Test
    public void invalidSlotsAndOffsetsAndUnknownIds() {
        assertSame(Duration.INVALID, resolve(7, 1, 1, 1, 1, 1, 1));
        assertSame(Duration.INVALID, resolve(2, 1, 126, 1, 1, 1, 1));
        assertSame(Duration.INVALID, resolve(2, 1, -127, 1, 1, 1, 1));
        Pkc5Message answer = new Pkc5Message(DELTA_T0, new int[6], 0, new int[] {0, 1}, INTERVAL);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new EnergyResolver().resolveEnergy(2, answer));
    }
}
