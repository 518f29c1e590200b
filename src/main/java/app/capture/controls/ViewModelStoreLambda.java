/*
 * No-argument function that yields the ViewModelStore of an owner held in a Lazy. Each call
 * resolves the owner through ViewBindings.getOwner and reads its store. If the store is null, the
 * value check fails with the message owner.viewModelStore. kind selects a branch, but both
 * branches do the same.
 */
package app.capture.controls;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lambdas.ViewBindings;
import checks.Preconditions;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
   public final Lazy owner;
   public final int kind;

   public ViewModelStoreLambda(Lazy owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   public final ViewModelStore viewModelStore() {
      switch(this.kind) {
         case 0:
            ViewModelStore store = ViewBindings.getOwner(this.owner).getViewModelStore();
            Preconditions.checkValue(store, "owner.viewModelStore");
            return store;
         default:
            store = ViewBindings.getOwner(this.owner).getViewModelStore();
            Preconditions.checkValue(store, "owner.viewModelStore");
            return store;
      }
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return this.viewModelStore();
         default:
            return this.viewModelStore();
      }
   }
}
