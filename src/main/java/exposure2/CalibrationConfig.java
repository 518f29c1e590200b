package exposure2;

import d5.a_2;

import ki.k_2;

import app.calibration3.m0_2;

import rh.e;
import rh.h_2;

/**
 * Fixed defaults. Each instance creates its own cache, so instances share no cached state.
 */
public final class CalibrationConfig {
    public final a_2 cache;
    public final h_2 range;
    public final e shutterSpeeds;
    public final double threshold;

    public CalibrationConfig() {
        this.cache = new a_2();
        this.range = new h_2(0, 1000);
        this.shutterSpeeds = (e) k_2.L(m0_2.A0(0, 3), m0_2.A0(70, 3));
        this.threshold = 0.75;
    }
}
