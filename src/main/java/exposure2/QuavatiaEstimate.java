/*
 * Builds a diagnostic text for a planned exposure: it caps the energy at the value the estimator
 * solves for this shutter, derives an energy per unit of shutter length, and reports the implied
 * ratio between lit and unlit results against the requested luminance.
 */
package exposure2;

import energy.AbsoluteEnergy;

import flash.ttl.FlashEnergyModel;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function0;

import app.attribute.g1_2;

import app.calibration3.m0_2;

import timing.Duration;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda that builds a multi-line text describing an estimated quavatia.
 */
public final class QuavatiaEstimate extends Lambda implements Function0 {
    public final AbsoluteEnergy energy;
    public final Duration shutter;
    public final int iso;
    public final double requestedLuminance;
    public final FlashEnergyModel estimator;

    public QuavatiaEstimate(
            final AbsoluteEnergy energy,
            final FlashEnergyModel estimator,
            final Duration shutter,
            final int iso,
            final double requestedLuminance
    ) {

        super(0);
        this.energy = energy;
        this.estimator = estimator;
        this.shutter = shutter;
        this.iso = iso;
        this.requestedLuminance = requestedLuminance;
    }

    @Override
    public final Object invoke() {
        // Compares the energy with the u field of solveExposure(shutter, 1.0) and keeps the
        // smaller; the smaller value's t field is what the stops line reports.
        final jf.e pre = ComparisonsKt.minOf(energy, (AbsoluteEnergy) ((jf.a_2) estimator.solveExposure(shutter, 1.0)).u);
        // Energy divided by shutter length; for example, energy 2.0 over a shutter of length 4.0
        // gives 0.5.
        final double pxEnergy = energy.value / this.shutter.length();
        // The ratio line shows pxEnergy / requestedLuminance + 1: with pxEnergy 0.5 and requested
        // 0.25 it reads lit = unlit * 3. A requested luminance of 0 makes the ratio infinite, or
        // NaN when pxEnergy is also 0. The whole indented text is passed to g1_2.D.
        return g1_2.D("\n                Estimate quavatia result\n                Iso = " + iso + ", shutter = " + shutter + "\n                Relative energy (in stops, relative to max for this shutter speed) " + m0_2.s0(((jf.f_2) pre).t, 2) + "\n                Expected result is lit = unlit * " + m0_2.s0((pxEnergy / requestedLuminance) + 1, 2) + "\n                Requested luminance " + m0_2.s0(requestedLuminance, 2) + ", actual " + m0_2.s0(pxEnergy, 2) + "\n                ");
    }
}
