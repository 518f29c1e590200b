/*
 * Two-argument function that takes a Composer and a changed-flags value, ignores that value, and
 * calls MathUtils.recompose with the stored bits.
 */
package app.capture.controls;

import app.prefs.MathUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeRecomposeLambda extends Lambda implements Function2 {
   public final int changedBits;

   public ComposeRecomposeLambda(int bits) {
      super(2);
      this.changedBits = bits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer context = (Composer)composer;
      ((Number)changed).intValue();
      // OR-ing 1 forces the low bit on: stored bits 6 become 7, while 7 stays 7.
      MathUtils.recompose(context, this.changedBits | 1);
      return Unit.INSTANCE;
   }
}
