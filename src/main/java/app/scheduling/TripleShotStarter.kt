/*
 * Fires the shots for one callback and handles failures as the observer does: GATT exceptions are
 * logged as warnings, scheduling exceptions as errors, and each is followed by disconnecting the
 * callback's link.
 */
package app.scheduling

import app.bluetooth.GattLink
import app.bluetooth2.BaseGattException
import app.gesture.SpecialEffectsUtils
import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.tripleshot.FeatureTripleShot

class TripleShotStarter(private val source: ConfigCallback) {
    suspend fun start() {
        try {
            // Only these two exception types are caught, so anything else thrown by fireShots
            // propagates out of start.
            ConfigCallback.fireShots(source)
        } catch (e: BaseGattException) {
            FeatureLogger.instance.log(FeatureTripleShot.instance, LogLevel.Warning, SpecialEffectsUtils.concatStrings("Exception in triple shot: ", e.message), e)
            source.link.disconnect()
        } catch (e: SchedulingException) {
            FeatureLogger.instance.log(FeatureTripleShot.instance, LogLevel.Error, SpecialEffectsUtils.concatStrings("Exception in triple shot: ", e.message), e)
            source.link.disconnect()
        }
    }
}
