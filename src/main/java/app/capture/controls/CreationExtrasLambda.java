/*
 * No-argument function that yields the CreationExtras used when building a view model. It resolves
 * the owner from the Lazy and returns that owner's default creation extras, or
 * CreationExtras.Empty when there are none. kind picks a branch, but every branch runs the same
 * code.
 */
package app.capture.controls;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lambdas.ViewBindings;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;

public final class CreationExtrasLambda extends Lambda implements Function0 {
   public final Lazy owner;
   public final int kind;

   public CreationExtrasLambda(Lazy owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   public final CreationExtras getCreationExtras() {
      switch(this.kind) {
         case 0:
         default:
            ViewModelStoreOwner storeOwner = ViewBindings.getOwner(this.owner);
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            // An owner without a default factory contributes no extras, so the result falls back
            // to Empty below.
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
            } else {
               factoryOwner = null;
            }

            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }

            // Covers both a non-factory owner and a factory owner that returns null, so the caller
            // never receives null.
            if (extras == null) {
               extras = Empty.INSTANCE;
            }

            return extras;
      }
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return this.getCreationExtras();
         default:
            return this.getCreationExtras();
      }
   }
}
