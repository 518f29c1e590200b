/*
 * Mirrors the state of another owner's lifecycle in a registry of its own until destroy is called.
 * The constructor registers observer on the source lifecycle, and syncState copies the source
 * state across. destroy removes that observer and pins this registry at DESTROYED, so later source
 * changes no longer reach this object through it.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import checks.Preconditions;

import com.renrirel.extensions.lifecycle.DestroyableProxyLifecycleOwner$observer$1;

public final class DestroyableProxyLifecycleOwner implements LifecycleOwner {
   public final LifecycleRegistry registry;
   public final Lifecycle lifecycle;
   public final DestroyableProxyLifecycleOwner$observer$1 observer;

   public DestroyableProxyLifecycleOwner(LifecycleOwner lifecycleOwner) {
      Preconditions.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      this.registry = new LifecycleRegistry(this);
      Lifecycle ownerLifecycle = lifecycleOwner.getLifecycle();
      Preconditions.checkNotNullExpressionValue(ownerLifecycle, "lifecycleOwner.lifecycle");
      this.lifecycle = ownerLifecycle;
      this.observer = new DestroyableProxyLifecycleOwner$observer$1(this);
      lifecycle.addObserver((LifecycleObserver)this.observer);
   }

   /**
    * Does nothing when both states already match. If they differ while this registry is DESTROYED,
    * it throws IllegalStateException, so a destroyed proxy cannot come back. Otherwise the
    * registry jumps straight to the source state, for example from INITIALIZED to RESUMED.
    */
   public static final void syncState(DestroyableProxyLifecycleOwner owner) {
      Lifecycle.State ownState = owner.registry.getCurrentState();
      Lifecycle.State sourceState = owner.lifecycle.getCurrentState();
      if (ownState != sourceState) {
         if (!(ownState != Lifecycle.State.DESTROYED)) {
            throw new IllegalStateException("Check failed.".toString());
         } else {
            ((LifecycleRegistry)owner.registry).setCurrentState(sourceState);
         }
      }
   }

   public final void destroy() {
      lifecycle.removeObserver((LifecycleObserver)this.observer);
      ((LifecycleRegistry)this.registry).setCurrentState(Lifecycle.State.DESTROYED);
   }

   @Override
   public Lifecycle getLifecycle() {
      return (Lifecycle)this.registry;
   }
}
