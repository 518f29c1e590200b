/*
 * Fixed calibration settings built fresh for each instance: a new a_2, the closed integer range 0
 * to 1000, a range between two m0_2.A0 values, and a threshold of 0.75.
 */
package exposure2;

import d5.a_2;

import kotlin.ranges.ClosedRange;

import app.calibration3.m0_2;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class CalibrationConfig {
    public final a_2 cache;
    public final IntRange range;
    public final ClosedRange shutterSpeeds;
    public final double threshold;

    public CalibrationConfig() {
        this.cache = new a_2();
        this.range = new IntRange(0, 1000);
        this.shutterSpeeds = (ClosedRange) RangesKt.rangeTo(m0_2.A0(0, 3), m0_2.A0(70, 3));
        this.threshold = 0.75;
    }
}
