/*
 * Acquires a capture waiter and waits for its first result. It then sends flash commands paired
 * with restrictions, matches the captures and runs calibration in the calibrator's scope.
 */
package app.capture

import app.energy2.RestrictionBuilder
import app.flash2.FlashCommandSender
import kotlinx.coroutines.withContext
import session.CaptureWaiterSource
import app.capture2.CompletedCaptureResult
import camera.capture3.CaptureSetting

suspend fun ZipValidateCoroutine(source: CaptureWaiterSource, left: List<FlashCommandSender>, right: List<RestrictionBuilder>, owner: CaptureOrchestrator, holder: CaptureSetting) {
    val waiter = source.acquire()
    try {
        // This duration is passed to every sendCommand call and to matchCaptures.
        val duration = waiter.awaitFirstResult()
        val commandIterator = left.iterator()
        val restrictionIterator = right.iterator()
        val results = ArrayList<Boolean>(minOf(left.size, right.size))
        // Pairs items by position and stops at the shorter list, so 3 commands with 2 restrictions
        // send only 2.
        while (commandIterator.hasNext() && restrictionIterator.hasNext()) {
            val command = commandIterator.next()
            val restriction = restrictionIterator.next()
            results.add(command.sendCommand(duration, restriction))
        }
        val result: CompletedCaptureResult = waiter.release()
        val matched = owner.matcher.matchCaptures(left, right, result, duration)
        withContext(owner.calibrator.scope) { CalibrationTask(result, owner, matched, holder) }
    } catch (e: Throwable) {
        // Runs on any failure, including one from awaitFirstResult, before the error is rethrown.
        waiter.awaitAllImages()
        throw e
    }

    // The success path also waits here, so both exits wait for all images.
    waiter.awaitAllImages()
}
