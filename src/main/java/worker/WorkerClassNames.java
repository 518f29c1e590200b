/*
 * Two constant tables that WorkerFactory consults before loading a worker class by name: names
 * that receive a FailWorker, and old names redirected to replacement classes.
 */
package worker;

import kotlin.Pair;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

public abstract class WorkerClassNames {
    // Workers that are always replaced by a FailWorker.
    public static final List<String> failingWorkers = CollectionsKt.listOf(new String[]{"com.renrirel.auth.worker.DeviceAssociationWorker", "com.renrirel.capture.model.calibration.providers.LoadFirebaseCalibrationDataWorker", "com.renrirel.deviceregistration.worker.DeviceFirmwareVersionReportWorker", "com.renrirel.deviceregistration.worker.DeviceRegistrationWorker"});
    // Old worker class names mapped to the class names that replace them.
    public static final Map<String, String> workerAliases = MapsKt.mapOf(new Pair("com.renrirel.freke.model.account.worker.RefreshAuthTokenWorker", "com.renrirel.auth.RefreshAuthTokenWorker"), new Pair("com.renrirel.auth.worker.RefreshAuthTokenWorker", "com.renrirel.auth.RefreshAuthTokenWorker"), new Pair("com.renrirel.freke.model.account.worker.DeviceRegistrationWorker", "com.renrirel.deviceregistration.worker.DeviceRegistrationWorker"));
}
