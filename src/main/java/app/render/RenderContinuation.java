/*
 * Continuation for RenderHost.renderContent. It carries the onboarding step, a flash energy and
 * the resumed input across suspensions, and on resume it re-enters renderContent with itself.
 */
package app.render;

import app.onboarding.OnboardingStep;

import kotlin.coroutines.Continuation;

import ei.EnergyValue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public OnboardingStep step;
  public EnergyValue flashEnergy;
  public Object input;
  public final RenderHost owner;

  public RenderContinuation(RenderHost owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override public final Object invokeSuspend(Object result) {
    // Stores the resumed value in input, not in result, before going back into renderContent.
    this.input = result;
    this.label |= 1 << 31;
    return owner.renderContent(null, this);
  }
}
