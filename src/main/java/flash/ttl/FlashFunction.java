/*
 * One function type with two behaviours picked by kind: kind 0 scales a model's totalEnergy by an
 * offset, and any other kind solves exposure for a shutter duration.
 */
package flash.ttl;

import app.collections.EnergyOffset;

import checks.Preconditions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import packets.PacketFactory;

import timing.Duration;

public final class FlashFunction extends Lambda
	implements Function1 {
	public final int kind;
	public final FlashEnergyModel provider;

	public FlashFunction(FlashEnergyModel provider, int i) {
		super(1);
		this.kind = i;
		this.provider = provider;
	}

	@Override
	public final Object invoke(Object p0) {
		switch(this.kind) {
			case 0:
				EnergyOffset offset = (EnergyOffset) p0;
				Preconditions.checkNotNull(offset, "it");
				// The offset is applied to the sum of all quavatia energies, not to any single
				// one.
				return PacketFactory.scale(this.provider.totalEnergy, offset);
			default:
				Duration shutter = (Duration) p0;
				Preconditions.checkNotNull(shutter, "shutter");
				// targetRange 1.0 makes the narrowing step in solveExposure shift each end by
				// zero, so the full merged range is kept.
				return this.provider.solveExposure(shutter, 1.0);
		}
	}
}
