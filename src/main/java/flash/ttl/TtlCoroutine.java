/*
 * Suspension state for SearchSession.runSession: the fields keep the measurement, camera data,
 * energy, exposures, flash model and solver across a suspension.
 */
package flash.ttl;

import camera.CameraCharacteristics;
import camera.Exposure;

import energy.AbsoluteEnergy;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import metering.Measurement;
import kotlin.jvm.functions.Function2;

public final class TtlCoroutine extends ContinuationImpl {
	public Measurement measurement;
	public CameraCharacteristics cameraCharacteristics;
	public AbsoluteEnergy energy;
	public Exposure ambientExposure;
	public Exposure pxExposure;
	public FlashEnergyModel flashInformation;
	public Object result;
	public final SearchSession owner;
	public SearchSession flashSolver;
	public Function2 flashContext;
	public int stateFlags;

	public TtlCoroutine(SearchSession owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the highest bit of stateFlags, then re-enters runSession with null for its six
		// other arguments and this object as the continuation.
		this.stateFlags |= Integer.MIN_VALUE;
		return this.owner.runSession(null, null, null, null, null, null, this);
	}
}
