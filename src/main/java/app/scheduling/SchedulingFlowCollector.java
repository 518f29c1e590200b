/*
 * Passes flow values into a ShotScheduler. A device result is matched by id against the pending
 * PhoneShots. The queue is then cleared, the connection interval stored and a DeviceShot built. If
 * that shot's three times are defined, ordered and each within one interval of a, the scheduler's
 * offset is nudged by a step that halves and flips direction. Once the step is small, the
 * calibration and clock-sync estimators are updated and a readiness level is published. A command
 * value is passed straight to scheduleFlash.
 */
package app.scheduling;

import app.logging.FeatureLogger;
import app.logging.LogLevel;
import app.prefs.MathUtils;
import closures.CapturingLambda;
import com.renrirel.tripleshot.FeatureTripleShot;
import config.ConfigSelector;
import deferred.PairLambda;
import energy.EnergyCommand;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import message.EnergyResolver;
import message.Message;
import shotlog.ResultLambda;
import shotlog.ShotFormatters;
import sync.ReadinessLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

// Id 0 collects shot results reported by the device, any other id collects scheduling commands.
public final class SchedulingFlowCollector implements FlowCollector {
   /**
    * Chooses the emit branch and is fixed at construction.
    */
   public final int $id;
   public final ShotScheduler scheduler;

   public SchedulingFlowCollector(ShotScheduler scheduler, int id) {
      this.$id = id;
      this.scheduler = scheduler;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Marker compared against call results so that a suspension is passed on to the caller.
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.$id) {
      case 0: {
         Message result = (Message)value;
         LogLevel errorLevel = LogLevel.Error;
         // Linear search of the pending queue for the shot with the result's id. candidate ends as
         // null when none matches.
         Iterator iterator = this.scheduler.shotQueue.iterator();
         Object candidate;
         do {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
         } while(((PhoneShot)candidate).id != result.id);

         PhoneShot phoneShot = (PhoneShot)candidate;
         Object handled;
         if (phoneShot != null) {
            ShotScheduler scheduler = this.scheduler;
            // If more than one shot is still pending when a match arrives, an error is logged
            // before the queue is dropped.
            if (scheduler.shotQueue.v > 1) {
               FeatureLogger.instance.logAll(FeatureTripleShot.instance, errorLevel, new CapturingLambda(scheduler, result, phoneShot, 8));
            }

            // The whole queue is cleared on any match, so older unmatched shots are discarded
            // along with the matched one.
            scheduler.shotQueue.clear();
            timing.Duration connectionInterval = result.connectionInterval;
            scheduler.connectionInterval$delegate.b(ShotScheduler.$$delegatedProperties[0], connectionInterval);
            // a comes from resolveEnergy(1, result), b from resolveEnergy(0, result) and c from
            // the message's deltaT0.
            DeviceShot deviceShot = new DeviceShot(result.id, ((EnergyResolver)scheduler.timeParser).resolveEnergy(1, result), ((EnergyResolver)scheduler.timeParser).resolveEnergy(0, result), result.deltaT0);
            LogLevel infoLevel = LogLevel.Info;
            update: {
               // This always holds, since phoneShot was found by result.id and deviceShot carries
               // that same id.
               if (phoneShot.id == deviceShot.id) {
                  timing.Duration interval = scheduler.getConnectionInterval();
                  Intrinsics.checkNotNullParameter(interval, "connectionInterval");
                  // spread = c − b. It must be positive or exactly zero, so c may not come before
                  // b.
                  timing.Duration spread = deviceShot.c.minus(deviceShot.b);
                  boolean cInRange = MathUtils.withinInterval(deviceShot.a, deviceShot.c, interval);
                  boolean bInRange = MathUtils.withinInterval(deviceShot.a, deviceShot.b, interval);
                  boolean ordered;
                  if (spread.rawValue > 0L) {
                     ordered = true;
                  } else {
                     Objects.requireNonNull(timing.Duration.Companion);
                     ordered = Intrinsics.areEqual(spread, timing.Duration.ZERO);
                  }

                  // Any failed check skips to the info log after the block and leaves offset, step
                  // and estimators unchanged.
                  if (MathUtils.isDefined(deviceShot.a) && MathUtils.isDefined(deviceShot.b) && MathUtils.isDefined(deviceShot.c) && cInRange && bInRange && ordered) {
                     // All three times share a slot, so offset advances by the last step, or by a
                     // quarter interval if there is no step yet, and lastInterval stays as it was.
                     // Example: no prior step and a 40-unit interval move offset by 10.
                     if (MathUtils.allSameSlot(deviceShot.a, deviceShot.b, deviceShot.c)) {
                        FeatureLogger.instance.logAll(FeatureTripleShot.instance, infoLevel, new ResultLambda(deviceShot, 13));
                        timing.Duration offset = scheduler.offset;
                        timing.Duration lastInterval = scheduler.lastInterval;
                        scheduler.offset = offset.plus(lastInterval == null ? scheduler.getConnectionInterval().div(4) : lastInterval);
                        break update;
                     }

                     // The step must be positive when a and b share a slot and negative otherwise.
                     // With no prior step it starts at plus or minus a quarter interval. A step
                     // pointing the wrong way is halved, made to point the right way and passed
                     // with 0.25 through ie.s_2.b0. A step already pointing the right way is kept.
                     timing.Duration step = scheduler.lastInterval;
                     if (MathUtils.sameSlot(deviceShot.a, deviceShot.b)) {
                        if (step == null) {
                           step = scheduler.getConnectionInterval().div(4);
                        } else if (step.rawValue <= 0L) {
                           timing.Duration reversed = step.unaryMinus().half();
                           Objects.requireNonNull(scheduler.parameters);
                           step = (timing.Duration)ie.s_2.b0(reversed, ConfigSelector.fromDouble(0.25, 3));
                        }
                     } else if (step == null) {
                        step = scheduler.getConnectionInterval().unaryMinus().div(4);
                     } else if (step.rawValue >= 0L) {
                        timing.Duration reduced = step.half();
                        Objects.requireNonNull(scheduler.parameters);
                        step = ((timing.Duration)ie.s_2.b0(reduced, ConfigSelector.fromDouble(0.25, 3))).unaryMinus();
                     }

                     // The step is stored, and its sign records which way the last correction
                     // went.
                     scheduler.lastInterval = step;
                     scheduler.offset = scheduler.offset.plus(step);
                     timing.Duration magnitude = step.getAbsoluteValue();
                     Objects.requireNonNull(scheduler.parameters);
                     // Calibration is skipped while the step is larger than fromInt(1, 3), so only
                     // a settled offset feeds the estimators.
                     if (magnitude.compareTo(ConfigSelector.fromInt(1, 3)) > 0) {
                        break update;
                     }

                     // Pairs each shot time with its b sent time for the calibration estimator.
                     scheduler.calibrationHelper.update(phoneShot.shotTime, phoneShot.bSentTime);
                     double calibration = scheduler.calibrationHelper.estimate();
                     Objects.requireNonNull(scheduler.parameters);
                     // Clock sync is updated only once calibration reports an estimate above 0.05.
                     if (calibration > 0.05) {
                        // The calibrated latency at shotTime is wrapped by wrapPhase. If
                        // aStartTime is at or after it, one connection interval is added to the
                        // expected arrival.
                        timing.Duration latency = scheduler.wrapPhase(scheduler.calibrationHelper.correct(phoneShot.shotTime));
                        timing.Duration extra = phoneShot.aStartTime.compareTo(latency) >= 0 ? scheduler.getConnectionInterval() : ConfigSelector.fromInt(0, 3);
                        timing.Duration expected = phoneShot.shotTime.plus(latency).plus(extra);
                        // observed is b minus the expected arrival. When a and b fall in different
                        // slots, one more interval is subtracted.
                        timing.Duration observed = deviceShot.b.minus(expected);
                        if (!MathUtils.sameSlot(deviceShot.a, deviceShot.b)) {
                           observed = observed.minus(scheduler.getConnectionInterval());
                        }

                        timing.Duration predicted = scheduler.clockSync.correct(phoneShot.shotTime);
                        if (observed.compareTo(predicted) > 0) {
                           Objects.requireNonNull(timing.Duration.Companion);
                           // A zero prediction leaves observed unreduced.
                           if (!Intrinsics.areEqual(predicted, timing.Duration.ZERO)) {
                              // Drop whole connection intervals between the observed and the predicted value.
                              long periods = observed.minus(predicted).toLong(1) / scheduler.getConnectionInterval().toLong(1);
                              // Example: interval 40 and observed − predicted = 95 give periods =
                              // 95/40 = 2, so 80 comes off, leaving 15, which is below 0.8·40 =
                              // 32.
                              observed = observed.minus(scheduler.getConnectionInterval().times(periods));
                              // If the remainder still exceeds 0.8 of an interval, for example 35
                              // of 40, one more interval comes off and observed lands just below
                              // the prediction.
                              if (observed.minus(predicted).compareTo(scheduler.getConnectionInterval().times(0.8)) > 0) {
                                 observed = observed.minus(scheduler.getConnectionInterval());
                              }
                           }
                        }

                        scheduler.clockSync.update(phoneShot.shotTime, observed);
                     }

                     MutableStateFlow stateOutput = scheduler.stateOutput;
                     double syncQuality = scheduler.clockSync.estimate();
                     Objects.requireNonNull(scheduler.parameters);
                     ReadinessLevel readiness;
                     // Readiness comes from the sync estimate: 0.95 or more is SYNCED, 0.05 or
                     // more is PARTIAL, and anything lower is NONE. Example: 0.5 gives PARTIAL.
                     if (syncQuality >= 0.95) {
                        readiness = ReadinessLevel.SYNCED;
                     } else {
                        double quality = scheduler.clockSync.estimate();
                        Objects.requireNonNull(scheduler.parameters);
                        readiness = quality >= 0.05 ? ReadinessLevel.PARTIAL : ReadinessLevel.NONE;
                     }

                     ((MutableStateFlow)stateOutput).k(readiness);
                     break update;
                  }
               }

               // Reached only when a check fails, because every success path breaks out of the
               // labelled block first.
               FeatureLogger.instance.logAll(FeatureTripleShot.instance, infoLevel, new PairLambda(deviceShot, scheduler, 22));
            }

            // handled is Unit for any matched shot and null when no shot matched.
            handled = Unit.INSTANCE;
         } else {
            handled = null;
         }

         // handled is never the suspension marker in this branch, so after the unknown-shot log
         // every path returns Unit.
         if (handled == null) {
            FeatureLogger logger = FeatureLogger.instance;
            FeatureLogger.log(FeatureTripleShot.instance, errorLevel, "Got result for unknown shot " + result.id + ", known shots " + CollectionsKt.joinToString(this.scheduler.shotQueue, ", ", "", "", -1, "...", ShotFormatters.TO_TEXT), null, 8);
         } else if (handled == suspended) {
            return handled;
         }

         handled = Unit.INSTANCE;
         return handled;
      }
      default: {
         SchedulingCommand command = (SchedulingCommand)value;
         Set channels = command.channels;
         EnergyCommand energyCommand = command.command;
         timing.Duration timestampCD = command.timestampCD;
         // The suspension marker is returned unchanged so the caller suspends. Any other result
         // becomes Unit.
         Object outcome = this.scheduler.scheduleFlash(channels, energyCommand, timestampCD, continuation);
         return outcome != suspended ? Unit.INSTANCE : outcome;
      }
      }
   }
}
