/*
 * Exposes one lifecycle whose state is the highest state among a set of other lifecycle owners.
 * updateState reads each owner's current state, keeps the maximum and writes it into the registry
 * that getLifecycle returns. The observer field is built with this instance.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.renrirel.extensions.lifecycle.AggregatedLifecycleOwner$observer$1;

import iterables.IterableUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * 通过聚合多个 LifecycleOwner 的生命周期变化来提供整体的生命周期状态
 */
public final class AggregatedLifecycleOwner implements LifecycleOwner {
   public final LifecycleRegistry registry = new LifecycleRegistry(this);
   /**
    * Insertion-ordered set, so an owner added twice is counted only once.
    */
   public final LinkedHashSet owners = new LinkedHashSet();
   public final AggregatedLifecycleOwner$observer$1 observer = new AggregatedLifecycleOwner$observer$1(this);


   /**
    * 根据聚合的生命周期拥有者的状态更新当前的状态（取其中最高的状态）
    */
   public final void updateState() {
      LinkedHashSet<LifecycleOwner> owners = this.owners;
      ArrayList<Lifecycle.State> list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(owners, 10));
      for (LifecycleOwner item : owners) {
         list.add(item.getLifecycle().getCurrentState());
      }
      // Starting from DESTROYED, the lowest state, means an empty set yields DESTROYED. Otherwise
      // any state above the best so far replaces it, so owners at CREATED and RESUMED give
      // RESUMED.
      Lifecycle.State highestState = Lifecycle.State.DESTROYED;
      for (Lifecycle.State state : list) {
         if (!highestState.isAtLeast(state)) {
            highestState = state;
         }
      }
      registry.setCurrentState(highestState);
   }

   @Override
   public Lifecycle getLifecycle() {
      return registry;
   }
}
