/*
 * Holds the arguments of one AppComponent.compose call so that call can be replayed later as a
 * two-argument function of a Composer and a change value.
 */
package fontfamily;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FontFamilyLambda extends Lambda implements Function2 {

  public final Context context;
  public final boolean flag1;
  public final boolean flag2;
  public final boolean flag3;
  public final boolean flag4;
  public final boolean flag5;
  public final Function2 content;
  public final int compositionFlags;
  public final int defaultFlags;

  public FontFamilyLambda(Context context, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, Function2 content, int compositionFlags, int defaultFlags) {
    // Arity 2 matches Function2, whose invoke receives the composer and the change value.
    super(2);
    this.context = context;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.flag3 = flag3;
    this.flag4 = flag4;
    this.flag5 = flag5;
    this.content = content;
    this.compositionFlags = compositionFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer composeContext = (Composer) composer;
    ((Number) changed).intValue();
    // The incoming change value is unboxed but not used. The saved compositionFlags are passed on
    // with bit 0 forced on, for example 4 becomes 5, and defaultFlags are passed as captured.
    AppComponent.compose(this.context, this.flag1, this.flag2, this.flag3, this.flag4, this.flag5, this.content, composeContext, compositionFlags | 1, defaultFlags);
    return Unit.INSTANCE;
  }
}
