/*
 * Holds the per-quavatia flash energies for one shutter state and their sum, and turns them into
 * an exposure range. The constructor picks a source by the runtime type of exposureResult, asks
 * computeEnergies for one energy per entry of preflashes, and adds them into totalEnergy.
 * solveExposure walks preflashes and energies in step, maps each pair through timings from
 * provider, merges the results into one range, optionally narrows it, and maps it through
 * FlashFunction kind 0, which scales totalEnergy. scaleEnergies moves every stored energy by one
 * offset. provider must be an ExposureCalculator, since both timing paths cast it to one.
 */
package flash.ttl;

import kotlin.NoWhenBranchMatchedException;

import app.capture.ExposureCalculator;

import app.capture.controls.LambdaFunction;

import app.capture.dispatch.DispatchLambda;

import app.collections.EnergyOffset;

import app.collections.Range;

import kotlin.ranges.ClosedRange;

import app.collections.SamplePoint;

import app.energy2.EnergyBands;

import checks.Preconditions;

import config.ConfigSelector;

import energy.AbsoluteEnergy;

import energy.EnergyCalculator;

import exposure.ttl.EffectShutter;

import exposure.ttl.EnergyShutter;

import exposure.ttl.ExposureResult;

import flash.FlashUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import packets.PacketFactory;

import ranges.ValueRange;

import text.Strings;

import timing.Duration;

import collections.CollectionUtils;

/**
 * Class used to store/compute the energy information related to a specific shutter.
 * <p>
 * This can be created from shutter seconds or from energy information.
 */
public final class FlashEnergyModel {
  public static final EnergyGroup Companion = new EnergyGroup();
  /**
   * One energy per entry of preflashes, in the same order; when built from a scale list it has
   * only as many entries as the shorter of preflashes and that list.
   */
  public final ArrayList energies;
  public final BuildRequestsContinuation provider;
  public final List preflashes;
  /**
   * Sum of all entries of energies, fixed at construction; for energies 2.0, 3.0 and 5.0 it is
   * 10.0.
   */
  public final AbsoluteEnergy totalEnergy;

  public FlashEnergyModel(BuildRequestsContinuation builder, List preflashes, CollectionUtils exposureResult) {
    // provider and preflashes are set before the branch below because computeEnergies reads both
    // from this object while it is still being built.
    this.provider = builder;
    this.preflashes = preflashes;
    Iterable energiesIterable;
    if (exposureResult instanceof EffectShutter) {
      EffectShutter shutterState = (EffectShutter) exposureResult;
      // No per-quavatia scale is given here, so energies are taken unscaled from the shutter
      // timings.
      energiesIterable = computeEnergies(shutterState.shutter, null);
    } else if (exposureResult instanceof EnergyShutter) {
      EnergyShutter energyState = (EnergyShutter) exposureResult;
      // EnergyShutter supplies both a shutter duration and a list of offsets, each scaling the
      // energy of the preflash at the same position.
      energiesIterable = computeEnergies(energyState.shutter, energyState.energies);
    } else if (exposureResult instanceof ExposureResult) {
      ExposureResult exposureState = (ExposureResult) exposureResult;
      // Only the exposure's own energies serve as scale here, and with a null duration
      // computeEnergies uses ZeroDurations, so every timing it builds from is zero.
      energiesIterable = computeEnergies(null, exposureState.exposure.energies);
    } else {
      // Any other subtype of exposureResult is rejected.
      throw new NoWhenBranchMatchedException();
    }
    // computeEnergies returns an ArrayList on every path, which this cast needs.
    this.energies = (ArrayList) energiesIterable;
    Iterator iter = energiesIterable.iterator();
    // There must be at least one quavatia; an empty quavatia list fails here rather than yielding
    // a zero total.
    if (!iter.hasNext()) {
      throw new UnsupportedOperationException("Empty collection can't be reduced.");
    }
    // The first energy seeds the sum and each later one is added to its value, so a single-entry
    // list gives that entry itself as the total.
    Object acc = iter.next();
    while (iter.hasNext()) {
      AbsoluteEnergy e = (AbsoluteEnergy) iter.next();
      AbsoluteEnergy sum = (AbsoluteEnergy) acc;
      Objects.requireNonNull(sum);
      Preconditions.checkNotNull(e, "other");
      acc = new AbsoluteEnergy(sum.value + e.value);
    }
    this.totalEnergy = (AbsoluteEnergy) acc;
  }

  public final ValueRange solveExposure(Duration shutterSpeed, double targetRange) {
    Preconditions.checkNotNull(shutterSpeed, "shutterSpeed");
    // Timings for the requested shutter speed; each preflash computes its range against them
    // below.
    EnergyCalculator timeCalculator = ((ExposureCalculator) this.provider).computeTimings(shutterSpeed);
    // zip stops at the shorter list, so a preflash with no matching energy is left out.
    List pairs = CollectionsKt.zip(this.preflashes, this.energies);
    ArrayList maxTimings = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
    for (Object obj : pairs) {
      Pair pair = (Pair) obj;
      EnergyBands bands = (EnergyBands) pair.getFirst();
      AbsoluteEnergy value = (AbsoluteEnergy) pair.getSecond();
      ClosedRange rawSider = bands.computeRange(timeCalculator);
      Preconditions.checkNotNull(value, "value");
      // Each preflash range is mapped with the stored energy of the same position before the
      // ranges are merged.
      maxTimings.add(ConfigSelector.mapValue(rawSider, new DispatchLambda(value, 25)));
    }
    Iterator itr = maxTimings.iterator();
    // An empty quavatia list cannot be combined and throws.
    if (!itr.hasNext()) {
      throw new UnsupportedOperationException("Empty collection can't be reduced.");
    }
    Object acc = itr.next();
    while (itr.hasNext()) {
      ValueRange range = (ValueRange) itr.next();
      // combineRanges folds the ranges left to right, starting from the first one.
      acc = ConfigSelector.combineRanges((ValueRange) acc, range);
    }
    ValueRange allRange2 = (ValueRange) acc;
    // A range that is a single point has no width to narrow and is passed on as is.
    if (!FlashUtils.isPoint(allRange2)) {
      Range postNd = (Range) ConfigSelector.mapValue(allRange2, LambdaFunction.RANGE_MAPPER);
      // Shrink the range symmetrically so that only targetRange of its width remains
      double adj = (1.0 - targetRange) * (((Number) postNd.max).doubleValue() - ((Number) postNd.min).doubleValue()) / 2.0;
      allRange2 = CollectionUtils.rangeOf(
              new SamplePoint(adj + ((Number) postNd.min).doubleValue()),
              new SamplePoint(((Number) postNd.max).doubleValue() - adj));
    }
    // FlashFunction kind 0 turns each value of the range into totalEnergy scaled by it.
    return ConfigSelector.mapValue(allRange2, new FlashFunction(this, 0));
  }

  /**
   * Returns every per-quavatia energy moved by the same offset that takes totalEnergy to the
   * requested energy, keeping their proportions.
   */
  public final List scaleEnergies(AbsoluteEnergy energy) {
    Preconditions.checkNotNull(energy, "energy");
    EnergyOffset offset = PacketFactory.offsetBetween(energy, this.totalEnergy);
    Iterable iterable = this.energies;
    // energies is never empty after construction, so the result has at least one entry, in the
    // same order as energies.
    ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (Object item : iterable) {
      result.add(PacketFactory.scale((AbsoluteEnergy) item, offset));
    }
    return result;
  }

  public final List computeEnergies(Duration durations, List scale) {
    EnergyCalculator calc;
    // A null duration selects ZeroDurations, which returns zero for every timing, in place of
    // provider's timings.
    if (durations != null) {
      calc = ((ExposureCalculator) this.provider).computeTimings(durations);
    } else {
      calc = ZeroDurations.INSTANCE;
    }
    Iterable iterable = this.preflashes;
    ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    // Each preflash computes a range against calc; these ranges feed both branches below.
    for (Object item : iterable) {
      EnergyBands bands = (EnergyBands) item;
      result.add(bands.computeRange(calc));
    }
    // Without a scale list each quavatia's energy is used as computed.
    if (scale == null) {
      ArrayList result3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
      Iterator itr = result.iterator();
      while (itr.hasNext()) {
        result3.add((AbsoluteEnergy) ((ClosedRange) itr.next()).getEnergy());
      }
      return result3;
    }
    Iterator left = result.iterator();
    Iterator right = scale.iterator();
    ArrayList result2 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(result, 10),
            CollectionsKt.collectionSizeOrDefault(scale, 10)));
    // Pairs ranges and offsets by position and stops at the shorter list, so extra preflashes or
    // extra offsets are dropped.
    while (left.hasNext() && right.hasNext()) {
      Object left2 = left.next();
      Object right2 = right.next();
      ClosedRange range = (ClosedRange) left2;
      EnergyOffset scaler = (EnergyOffset) right2;
      // The scaled energy is attached to its source range via CollectionUtils.attach before being
      // stored.
      result2.add((AbsoluteEnergy) CollectionUtils.attach(PacketFactory.scale((AbsoluteEnergy) range.getEnergy(), scaler), range));
    }
    return result2;
  }
}
