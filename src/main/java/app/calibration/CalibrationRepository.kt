/*
 * Merges three nullable sources (calibration measured here, the signed-in cloud record under
 * devices/<deviceKey>, and the bundled asset) with the defaults' flow into combinedState, which
 * runs eagerly in the defaults' app scope. Each write signs in, sets children of the cloud record
 * and then folds the same values into measured, so the merged state shows a result without waiting
 * for the cloud listener. A separate listener on the record keeps the verdict that
 * isDeviceSupported reads.
 */
package app.calibration

import android.content.Context
import android.os.Build
import androidx.work.WorkManager
import config.BuildConfigProvider
import auth.FirebaseAuthenticator
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.renrirel.capture.calibration.repository.source.AssetCalibrationReader
import com.renrirel.capture.calibration.repository.source.CalibrationLoadCoroutine
import com.renrirel.capture.calibration.repository.source.CalibrationLocalSource
import com.renrirel.capture.calibration.repository.source.CalibrationStorageHolder
import com.renrirel.capture.calibration.repository.source.ObserveCalibrationCoroutine
import com.renrirel.capture.calibration.repository.source.ReadoutTimeUploader
import com.renrirel.capture.calibration.repository.source.SwitchingFlow
import kotlinx.coroutines.CoroutineScope
import support.toFirebaseDeviceCharacteristics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timing.Duration
import kotlin.reflect.KProperty1
import com.renrirel.capture.calibration.repository.source.CalibrationRepository as DefaultCalibrationSource

/**
 * The app's calibration data: what this device measured, the cloud record of this device, the
 * bundled asset for this model and the per-camera defaults, merged in that order of priority;
 * calibration results are written to the cloud record.
 */
class CalibrationRepository(
    private val storageHolder: CalibrationStorageHolder,
    private val localSource: CalibrationLocalSource,
    private val defaults: DefaultCalibrationSource,
    private val authenticator: FirebaseAuthenticator,
    private val assetReader: AssetCalibrationReader,
    private val buildConfig: BuildConfigProvider,
    private val database: FirebaseDatabase,
    private val context: Context,
    private val workManager: WorkManager,
) : CalibrationDataProvider {

    /** This device's key in the cloud database and in the asset folder. */
    private val deviceKey = "${Build.MANUFACTURER}_${Build.MODEL}"

    /** Calibration measured on this device since start; it wins over every other source. */
    private val measured = MutableStateFlow<CalibrationData?>(null)

    /** Last compatibility verdict, from this device's measurement or from its cloud record. */
    private val deviceCompatible = MutableStateFlow(true)

    /**
     * The app scope runs both the eager combinedState collection and the init listener, so they
     * last as long as that scope does.
     */
    private val scope: CoroutineScope = defaults.appScope

    /** The cloud record of this device, read after signing in; null while there is none. */
    private val cloud: Flow<CalibrationData?> = flow {
        // Sign-in runs only once this flow is collected, and the onStart null is emitted before
        // it, because combine emits nothing until every source has emitted once.
        val record = createDataWriter()
        val snapshots = callbackFlow<DataSnapshot> { ObserveCalibrationCoroutine(record)(this) }
        emitAll(SwitchingFlow(snapshots, 1) as Flow<CalibrationData?>)
    }.onStart { emit(null) }

    /** The calibration bundled for this model, or null when there is no such asset. */
    private val asset: Flow<CalibrationData?> = flow {
        // The leading null keeps the merge from waiting on the asset read; the read's result
        // follows when it finishes.
        emit(null)
        // For maker M and model X the read looks for calibration/M_X.json, which is the same key
        // the cloud record uses under devices.
        emit(CalibrationLoadCoroutine(assetReader, "calibration/$deviceKey.json")())
    }

    /**
     * Java reads this as a plain field. measured always has a value, and cloud and asset open with
     * null, so the first merge waits only on defaults.calibrationState; until then the state holds
     * defaults.calibrationsByCamera.
     */
    @JvmField
    val combinedState: StateFlow<CalibrationData> =
        combine(measured, cloud, asset, defaults.calibrationState as Flow<CalibrationData>, assembler())
            .stateIn(scope, SharingStarted.Eagerly, defaults.calibrationsByCamera)

    init {
        // This second listener on the record is separate from cloud and signs in again through
        // createDataWriter.
        scope.launch {
            val record = createDataWriter()
            callbackFlow<DataSnapshot> { ObserveCalibrationCoroutine(record)(this) }.collect { snapshot ->
                val compatible = (snapshot.value as? Map<*, *>)?.get("isDeviceCompatible") as? Boolean
                // Only a Boolean isDeviceCompatible child changes the verdict; a snapshot without
                // that child, with another type there, or whose value is not a map leaves the last
                // verdict, which starts true.
                if (compatible != null) deviceCompatible.value = compatible
            }
        }
    }

    /**
     * Merges the sources as mode 0 of CalibrationAssembler does: per camera the first source in
     * priority order that has a value, else the default; the first flash sync time, else the
     * default's.
     */
    @Suppress("UNCHECKED_CAST")
    private fun assembler(): suspend (CalibrationData?, CalibrationData?, CalibrationData?, CalibrationData) -> CalibrationData =
        { measured, cloud, asset, default ->
            val sources = arrayOf(measured, cloud, asset)
            CalibrationData(
                mergeMaps(*sources, default = default, property = ColorsProperty.INSTANCE as KProperty1<CalibrationData, Map<*, *>>),
                mergeMaps(*sources, default = default, property = ReadoutTimesProperty.INSTANCE as KProperty1<CalibrationData, Map<*, *>>),
                mergeMaps(*sources, default = default, property = DeviceCharacteristicsProperty.INSTANCE as KProperty1<CalibrationData, Map<*, *>>),
                sources.firstNotNullOfOrNull { it?.flashSyncTime } ?: default.flashSyncTime,
            )
        }

    fun isDeviceSupported(): Boolean = deviceCompatible.value

    /**
     * For each camera, the value of the first source that has one; cameras that no source has
     * take the default's value.
     */
    fun mergeMaps(
        vararg sources: CalibrationData?,
        default: CalibrationData,
        property: KProperty1<CalibrationData, Map<*, *>>,
    ): Map<*, *> {
        // Starts from the default's map, then writes the sources from lowest to highest priority,
        // so a higher source replaces a lower one key by key. Example: default {0:a, 1:b}, asset
        // {1:c}, measured {1:d, 2:e} and cloud null give {0:a, 1:c} after asset and then {0:a,
        // 1:d, 2:e}.
        val merged = LinkedHashMap<Any?, Any?>(property.get(default))
        for (source in sources.reversed()) {
            if (source != null) merged.putAll(property.get(source))
        }
        return merged
    }

    /** Signs in and gives this device's cloud record. */
    suspend fun createDataWriter(): DatabaseReference {
        // Every write and both listeners get their reference here, so sign-in is called before any
        // database access in this class.
        authenticator.signIn()
        return database.getReference("devices").child(deviceKey)
    }

    override suspend fun writeDeviceCharacteristics(deviceCharacteristics: Map<String, *>) {
        // Keys become camera-<id>, so camera 0 is stored as camera-0. A value that is not
        // app.camera2.DeviceCharacteristics makes the cast throw before anything is set.
        createDataWriter().child("deviceCharacteristics").setValue(
            deviceCharacteristics.entries.associate {
                "camera-${it.key}" to (it.value as app.camera2.DeviceCharacteristics).toFirebaseDeviceCharacteristics()
            })
        // The setValue task is not awaited, so measured takes the characteristics, under their
        // unprefixed keys, as soon as the write is issued.
        update { it.copyWith(deviceCharacteristics = merge(it.deviceCharacteristics, deviceCharacteristics)) }
    }

    override suspend fun writeCalibration(calibration: Map<String, *>) {
        ReadoutTimeUploader(createDataWriter()).uploadReadoutTimes(calibration)
        // Each camera key in calibration replaces that camera's readout time; cameras from earlier
        // writes stay.
        update { it.copyWith(readoutTimes = merge(it.readoutTimes, calibration)) }
    }

    override suspend fun writeFlashSyncTime(flashSyncTime: Duration) {
        // The cloud keeps the number from toLong, while measured keeps the Duration itself, which
        // then wins over cloud and asset.
        createDataWriter().child("flashSyncTimeShiftNs").setValue(flashSyncTime.toLong())
        update { it.copyWith(flashSyncTime = flashSyncTime) }
    }

    override suspend fun writeAppVersion() {
        val record = createDataWriter()
        record.child("appVersionCode").setValue(context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode)
        record.child("appVersionName").setValue(buildConfig.versionName())
    }

    override suspend fun writeDeviceCompatible(deviceCompatible: Boolean) {
        // The verdict is also set locally at once, so isDeviceSupported need not wait for the init
        // listener to see the new child.
        createDataWriter().child("isDeviceCompatible").setValue(deviceCompatible)
        this.deviceCompatible.value = deviceCompatible
    }

    private fun update(change: (CalibrationData) -> CalibrationData) {
        // With nothing measured yet, the change starts from empty maps and a null flash sync time.
        // Empty maps add no key in mergeMaps, and the null falls through to the other sources, so
        // a first write hides nothing it did not set.
        measured.value = change(measured.value ?: CalibrationData(emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), null))
    }

    /**
     * A null old map counts as empty. For example, {0:a} merged with {0:b, 1:c} gives {0:b, 1:c}.
     */
    private fun merge(old: Map<*, *>?, new: Map<*, *>): Map<*, *> =
        LinkedHashMap<Any?, Any?>(old.orEmpty()).apply { putAll(new) }

    private fun CalibrationData.copyWith(
        readoutTimes: Map<*, *>? = this.readoutTimes,
        deviceCharacteristics: Map<*, *>? = this.deviceCharacteristics,
        flashSyncTime: Duration? = this.flashSyncTime,
    ) = CalibrationData(colors, readoutTimes, deviceCharacteristics, flashSyncTime)
}
