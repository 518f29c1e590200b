/*
 * A one-argument lambda shared as a singleton. It only requires a non-null TextLayoutResult and
 * returns Unit.
 */
package app.state;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceLambda extends Lambda implements Function1 {
  public static final InstanceLambda instance = new InstanceLambda();

  public InstanceLambda() {
    super(1);
  }

  @Override public final Object invoke(Object stateEvent) {
    // The cast throws ClassCastException for any other type. A null passes the cast but fails the
    // null check.
    Intrinsics.checkNotNullParameter((TextLayoutResult) stateEvent, "it");
    return Unit.INSTANCE;
  }
}
