/*
 * Collects the callback's flash subject with a DismissEvent built from that callback, and if
 * collection fails with a GATT or scheduling exception, logs it for the triple-shot feature and
 * disconnects the callback's link.
 */
package app.scheduling

import app.bluetooth.GattLink
import app.bluetooth2.BaseGattException
import app.gesture.SpecialEffectsUtils
import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.tripleshot.FeatureTripleShot

class TripleShotObserver(private val source: ConfigCallback) {
    suspend fun observe() {
        try {
            source.flashSubject.collect(DismissEvent(source, 0))
        } catch (e: BaseGattException) {
            // GATT failures are logged at Warning and scheduling failures at Error, and both then
            // end the link. Any other exception reaches the caller.
            FeatureLogger.instance.log(FeatureTripleShot.instance, LogLevel.Warning, SpecialEffectsUtils.concatStrings("Exception in triple shot: ", e.message), e)
            source.link.disconnect()
        } catch (e: SchedulingException) {
            FeatureLogger.instance.log(FeatureTripleShot.instance, LogLevel.Error, SpecialEffectsUtils.concatStrings("Exception in triple shot: ", e.message), e)
            source.link.disconnect()
        }
    }
}
