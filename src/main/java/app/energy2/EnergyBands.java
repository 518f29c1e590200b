/*
 * Holds a list of strategies that must not be empty, plus the converter, executor and scope used
 * by the restriction pipeline. computeRange asks every strategy for its allowed energy range for a
 * calculator, drops the empty ranges, sorts the rest and merges them into one range. createPlanner
 * picks a strategy whose range contains the requested energy, preferring one at level Normal. It
 * has that strategy build a restriction and wraps the result in a RestrictionPlanner together with
 * the merged range.
 */
package app.energy2;

import checks.Preconditions;

import iterables.IterableUtils;
import collections.ListUtils;

import compare.RangeComparator;

import conversion.ValueConverter;

import energy.AbsoluteEnergy;
import energy.EnergyCalculator;
import energy.EnergyType;

import flash.FlashUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.collections.ComparableList;
import kotlin.ranges.ClosedRange;
import collections.CollectionUtils;

import app.prefs.MathUtils;

import packets.PacketFactory;

import kotlin.ranges.ClosedRange;

import app.energy.EnergyUsageTracker;

import config.ConfigSelector;

import timing.Duration;

public final class EnergyBands {

   /**
    * RestrictionBuilder reads this flag to choose between HssEnergy and HssIntensity for an
    * EnergyRestriction at level ordinal 0.
    */
   public final boolean enabled;
   /**
    * Must be an EnergyValueConverter, because RestrictionBuilder casts it to that type to compute
    * its steps.
    */
   public final ValueConverter converter;
   public final RestrictionExecutor executor;
   public final int rechargeCount;
   public final EnergyUsageTracker rechargeTimeProvider;
   /**
    * Each element is used as a Strategy, so an element of another type fails with
    * ClassCastException once the list is iterated.
    */
   public final List strategies;
   /**
    * Also supplies the temperature range that RestrictionPlanner clamps to and the limits that
    * getEnergyLimit returns.
    */
   public final PacketFactory scope;

   public EnergyBands(boolean enabled, int rechargeCount, List strategies, ValueConverter converter, RestrictionExecutor executor, PacketFactory scope, EnergyUsageTracker rechargeTimeProvider) {
      Preconditions.checkParameter(rechargeTimeProvider, "rechargeTimeProvider");
      this.enabled = enabled;
      this.rechargeCount = rechargeCount;
      this.strategies = strategies;
      this.converter = converter;
      this.executor = executor;
      this.scope = scope;
      this.rechargeTimeProvider = rechargeTimeProvider;
      boolean empty;
      // isEmpty() ^ true is the negation of isEmpty(), so the outer negation makes this true
      // exactly when the list is empty, and that case throws IllegalStateException.
      if (!(strategies.isEmpty() ^ true)) {
         empty = true;
      } else {
         empty = false;
      }

      if (empty) {
         throw new IllegalStateException("Check failed.".toString());
      }
   }

   public final ClosedRange computeRange(EnergyCalculator durationRestrictions) {
      Preconditions.checkParameter(durationRestrictions, "durationRestrictions");
      Iterable strategyList = this.strategies;
      ArrayList ranges = new ArrayList(IterableUtils.sizeOrDefault(strategyList, 10));
      for (Strategy strategy : (Iterable<Strategy>)strategyList) {
         ranges.add(strategy.getAllowedEnergy(durationRestrictions));
      }

      // Empty ranges are removed before sorting, so they can neither seed the merge nor widen it.
      Collection nonEmpty = new ArrayList();
      Iterator iterator = ranges.iterator();
      while (iterator.hasNext()) {
         Object range = iterator.next();
         if (!((ClosedRange)range).isEmpty()) {
            nonEmpty.add(range);
         }
      }

      List res = ListUtils.sortedWith(nonEmpty, new RangeComparator(9));
      // Reached only when every strategy reported an empty range for this calculator.
      if (res.isEmpty()) {
         Duration normal = durationRestrictions.getDefault();
         Duration hss = durationRestrictions.getMinimum();
         throw new IllegalStateException("Empty energy range for normal " + normal + ", hss " + hss);
      }

      Iterator sorted = res.iterator();
      if (!sorted.hasNext()) {
         throw new UnsupportedOperationException("Empty collection can't be reduced.");
      }

      // joins each following range that overlaps the range built so far
      Object merged = sorted.next();
      // A range whose intersection test reports empty is skipped and merged stays as it was; e.g.
      // an order of [0,5], [3,8], [10,12] yields [0,8].
      while (sorted.hasNext()) {
         ClosedRange next = (ClosedRange)sorted.next();
         ClosedRange current = (ClosedRange)merged;
         merged = current;
         if (FlashUtils.isEmptyRange(ConfigSelector.intersect(current, next))) {
            continue;
         }

         merged = PacketFactory.rangeOf(MathUtils.min(current.getStart(), next.getStart()), MathUtils.max(current.getEndInclusive(), next.getEndInclusive()));
      }

      ClosedRange result = (ClosedRange)merged;
      Comparable start = result.getStart();
      Comparable end = result.getEndInclusive();
      return CollectionUtils.rangeTo(start, end);
   }

   public final RestrictionPlanner createPlanner(AbsoluteEnergy energy, EnergyCalculator calculator) {
      Preconditions.checkParameter(energy, "energy");
      ArrayList matching = new ArrayList();
      // Keeps, in list order, the strategies whose allowed range contains the energy.
      for (Object strategy : this.strategies) {
         if (((Strategy)strategy).getAllowedEnergy(calculator).contains(energy)) {
            matching.add(strategy);
         }
      }

      Iterator iterator = matching.iterator();

      Object candidate;
      // Finds the first matching strategy at level Normal, and leaves candidate null when there is
      // none.
      while (true) {
         if (iterator.hasNext()) {
            candidate = iterator.next();
            if (((Strategy)candidate).getLevel() != EnergyType.Normal) {
               continue;
            }
            break;
         }

         candidate = null;
         break;
      }

      Strategy normalStrategy = (Strategy)candidate;
      Strategy chosen = normalStrategy;
      // When no matching strategy is at level Normal, the first matching one is used instead.
      if (normalStrategy == null) {
         chosen = (Strategy)ListUtils.first(matching);
      }

      Restriction restriction = chosen.createRestriction(energy, calculator);
      // computeRange queries every strategy again, including the ones that did not match, so the
      // planner receives the merged range of all of them.
      return new RestrictionPlanner(this, chosen, restriction, energy, this.computeRange(calculator), calculator);
   }

   public final ComparableList getEnergyLimit() {
      return this.scope.getLimits();
   }
}
