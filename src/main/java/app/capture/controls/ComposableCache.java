/*
 * Creates two composable lambdas once, at class initialization, and keeps them in static fields.
 * Each is built with its own fixed key and a false flag, then given the primary or secondary
 * ComposableTone as its block.
 */
package app.capture.controls;

import app.connect.device.ComposableTone;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableCache {
   public static final ComposableCache INSTANCE = new ComposableCache();
   public static ComposableLambda primaryContent;
   public static ComposableLambda secondaryContent;

   static {
      ComposableTone tone = ComposableTone.PRIMARY;
      ComposableLambda primary = new ComposableLambda(-756301863, false);
      primary.setBlock(tone);
      primaryContent = primary;
      tone = ComposableTone.SECONDARY;
      ComposableLambda secondary = new ComposableLambda(-169625842, false);
      secondary.setBlock(tone);
      secondaryContent = secondary;
   }
}
