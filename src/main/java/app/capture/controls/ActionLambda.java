/*
 * Wraps an Item and a one-argument callback as a no-argument Kotlin function, so invoking it later
 * applies the callback to the stored item and yields Unit. The kind field selects a switch branch,
 * but each branch does the same work.
 */
package app.capture.controls;

import app.capture.controls2.Item;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda implements Function0 {
   public final Item item;
   public final Function1 action;
   public final int kind;

   public ActionLambda(Function1 action, Item item, int kind) {
      super(0);
      this.kind = kind;
      this.action = action;
      this.item = item;
   }

   /**
    * Hands the stored item to action; any exception thrown by the callback reaches the caller of
    * invoke.
    */
   public final void run() {
      switch(this.kind) {
         case 0:
            Function1 callback = this.action;
            Item target = this.item;
            callback.invoke(target);
            return;
         default:
            callback = this.action;
            target = this.item;
            callback.invoke(target);
      }
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            this.run();
            return Unit.INSTANCE;
         default:
            this.run();
            return Unit.INSTANCE;
      }
   }
}
