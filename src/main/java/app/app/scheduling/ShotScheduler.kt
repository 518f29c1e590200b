/*
 * Sends timed sync messages and flash commands to a peripheral over a GATT link. fireShots drives
 * the loop: each pass calls syncTiming, queues any sample it returns, throws once the queue holds
 * more than the allowed count, then sleeps to the next period boundary, skipping overrun periods.
 * syncTiming lands its three writes at the start, middle and end of one connection interval
 * aligned to a multiple of that interval. connectionInterval can be replaced by another coroutine
 * while the loop runs, and the next pass uses the new value. scheduleFlash shifts a requested time
 * by the clock correction and a calibration value before encoding it.
 */
package app.scheduling

import android.bluetooth.BluetoothGattCharacteristic

import timing.Duration
import com.renrirel.tripleshot.FeatureTripleShot

import clock.MasterClock
import durations.toDuration
import flash.BurstFlash
import energy.EnergyModel as FlashCommand
import flash.PowerFlash
import flash.PulseFlash
import app.bluetooth.GattLink
import app.bluetooth2.GattException
import gatterror.GattWriteException
import app.logging.LogLevel
import app.logging.FeatureLogger
import profile.CharacteristicSet
import protocol.BurstFlashMessage
import message.EnergyResolver as PeripheralTimeParser
import protocol.PowerFlashMessage
import protocol.PulseFlashMessage
import message.Pkc1bcMessage as SyncMessage
import message.TimeSyncRequest as SyncRequest
import app.scheduling.PhoneShot as TimeSyncSample
import app.scheduling.MeanEstimator as CalibrationHelper
import app.scheduling.CompositeEstimator as ClockSync
import app.scheduling.SchedulingException as TooManyDelayedShotsException
import app.scheduling.CalibrationInfo as CalibrationDataProvider
import sequence.SequenceCounter

import kotlin.coroutines.coroutineContext
import kotlin.math.floor
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive

internal class ShotScheduler(
    private val link: GattLink,
    private val characteristics: CharacteristicSet<BluetoothGattCharacteristic>,
    private val peripheralTimeParser: PeripheralTimeParser,
    private val masterClock: MasterClock,
    private val calibrationDataProvider: CalibrationDataProvider,
    val state: MutableStateFlow<*>,
    private val connectionIntervalOutput: MutableStateFlow<Duration>,
    private val parameters: SchedulerParameters,
) {
    var offset: Duration? = null

    // Every new value is published to connectionIntervalOutput
    var connectionInterval: Duration by Delegates.observable(parameters.connectionInterval) { _, _, interval ->
        connectionIntervalOutput.value = interval
    }

    /**
     * Extra phase shift applied inside each sync interval after wrapping; at zero every sync
     * starts exactly on an interval boundary.
     */
    var lastInterval: Duration = Duration.ZERO

    /**
     * Shared by sync and flash messages, so every message takes the next counter value in call
     * order.
     */
    private val timeSource = SequenceCounter()
    val calibrationHelper = CalibrationHelper()
    private val clockSync = ClockSync()
    val flashSubject =
        link.observeCharacteristic(characteristics.notification).map { it }
    /**
     * Filled by fireShots; its size is compared with maxDelayedShots after every pass.
     */
    val shotQueue = ArrayDeque<TimeSyncSample>()

    @Throws(TooManyDelayedShotsException::class, GattException::class)
    suspend fun fireShots() {
        // Starting at now means the first sync runs at once, and later periods are spaced from
        // this instant.
        var nextShot = masterClock.now()
        while (coroutineContext.isActive) {
            syncTiming()?.let { shotQueue.add(it) }
            // Check delayed shot queue capacity
            if (shotQueue.size > parameters.maxDelayedShots) {
                // The exception ends the loop and propagates out of fireShots and the runner.
                throw TooManyDelayedShotsException(
                    "Max delayed shots reached ${shotQueue.joinToString { it.toString() }}"
                )
            }
            // Recomputed every pass, so an interval changed by the observer takes effect on the
            // next period.
            val shotInterval = connectionInterval * parameters.intervalsPerShot
            // Whole shot intervals that already passed since the planned shot time
            val skipped = floor((masterClock.now() - nextShot) / shotInterval)
            if (skipped > 0.0) {
                FeatureLogger.instance.log(FeatureTripleShot.instance, LogLevel.Error, "Firing shot took too long, $skipped shots skipped", null)
            }
            // Example: interval 10 with 4 intervals per shot gives a period of 40; if now is 95
            // past nextShot, skipped is floor(2.375) = 2 and nextShot moves 120 ahead, 25 into the
            // future.
            nextShot += shotInterval * (skipped + 1)
            masterClock.delayUntil(nextShot)
        }
    }

    @Throws(GattException::class)
    suspend fun syncTiming(): TimeSyncSample? {
        // Three consecutive counter values; the second sync's id later identifies the returned
        // sample.
        val syncRequest = SyncRequest(timeSource.next())
        val firstSync = SyncMessage(timeSource.next())
        val secondSync = SyncMessage(timeSource.next())
        // Calculate master clock phase
        val nextTime = (masterClock.now() + connectionInterval).toDouble(1)
        val baseTime =
                (nextTime - nextTime % connectionInterval.toDouble(1)).toDuration(1)
        // wrapPhase keeps the shift below one interval, so phase stays within the interval
        // starting at baseTime.
        val phase = baseTime + wrapPhase(lastInterval)
        val midpoint = phase + connectionInterval.half()
        val end = phase + connectionInterval
        masterClock.delayUntil(phase)
        val requestTime = masterClock.now()
        // Request goes out at phase, first sync at midpoint, second sync at end, each after
        // waiting on the master clock.
        link.write(characteristics.command, syncRequest.encode(), false, true)
        masterClock.delayUntil(midpoint)
        link.write(characteristics.firstSync, firstSync.encode(), false, true)
        val firstSyncTime = masterClock.now()
        // Too late for the last message of this interval
        if (masterClock.now() - midpoint > connectionInterval.half()) {
            // The check is true once now passes midpoint plus half an interval, which is end; the
            // second sync is then skipped and fireShots queues nothing this pass.
            return null
        }
        masterClock.delayUntil(end)
        link.write(characteristics.secondSync, secondSync.encode(), false, true)
        // Both times are relative to baseTime; with lastInterval already inside one interval,
        // wrapPhase(lastInterval) minus lastInterval is zero.
        return TimeSyncSample(
            secondSync.id,
            baseTime,
            requestTime - baseTime,
            firstSyncTime - (baseTime + wrapPhase(lastInterval) - lastInterval),
        )
    }

    // Brings the value into the range of one connection interval
    fun wrapPhase(x: Duration): Duration {
        // Kotlin's % keeps the dividend's sign, so -3 % 10 is -3 and the next line adds one
        // interval to give 7; 13 gives 3. A zero interval makes the Long % throw
        // ArithmeticException.
        val remainder = (x.toLong() % connectionInterval.toLong()).toDuration()
        return if (remainder < Duration.ZERO) remainder + connectionInterval else remainder
    }

    suspend fun scheduleFlash(
        channels: Set<Int>,
        cmd: FlashCommand,
        time: Duration,
    ) {
        val flashTime = correctOffset(time)
        // Channel values are OR-ed as bit flags: {1, 4} gives 5, an empty set gives 0, and toByte
        // keeps only the low 8 bits.
        val bitmask = channels.fold(0) { acc, channel -> acc or channel }
        val message = when (cmd) {
            is PulseFlash -> PulseFlashMessage(
                flashMask = bitmask.toByte(),
                onTime = flashTime + cmd.delay,
                onTicks = cmd.onTicks,
                offTicks = cmd.offTicks,
                ready = cmd.ready.code,
                currentTime = timeSource.next())

            is BurstFlash -> BurstFlashMessage(flashMask = bitmask.toByte(),
                onTime = flashTime + cmd.delay,
                onTicks = cmd.onTicks,
                offTicks = cmd.offTicks,
                ready = cmd.ready.code,
                currentTime = timeSource.next())

            is PowerFlash -> PowerFlashMessage(flashMask = bitmask.toByte(),
                onTime = flashTime + cmd.delay, powerFraction = cmd.powerFraction, currentTime = timeSource.next())
        }
        val data = message.encode()
        // Only GattWriteException is caught and logged; any other exception from the write
        // propagates to the caller.
        try {
            link.write(characteristics.command, data, false, true)
            // The logged delay uses the uncorrected requested time, not flashTime.
            FeatureLogger.instance.log(FeatureTripleShot.instance, LogLevel.Debug, "Scheduled flash in ${time - masterClock.now()}, cmd $cmd", null)
        } catch (e: GattWriteException) {
            FeatureLogger.instance.log(FeatureTripleShot.instance, LogLevel.Error, "Failed to schedule flash", e)
        }
    }

    // Adds the clock correction and the calibration offset
    suspend fun correctOffset(time: Duration): Duration {
        val baseTime = time + clockSync.correct(time)
        // The cast throws ClassCastException if calibrationValue is not a Duration.
        return baseTime + calibrationDataProvider.calibrationValue as Duration
    }
}
