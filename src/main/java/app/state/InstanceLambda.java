package app.state;

import kh.Function1;

import lh.Lambda;

import q1.StateEvent;

import zg.Unit;

public final class InstanceLambda extends Lambda implements Function1 {
  public static final InstanceLambda instance = new InstanceLambda();

  public InstanceLambda() {
    super(1);
  }

  @Override public final Object invoke(Object stateEvent) {
    // Only checks the event for null; the event itself is ignored.
    xf.b_2.z((StateEvent) stateEvent, "it");
    return Unit.INSTANCE;
  }
}
