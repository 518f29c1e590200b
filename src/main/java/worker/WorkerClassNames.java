package worker;

import ah.x_2;

import java.util.List;
import java.util.Map;

import ki.k_2;

import zg.g_2;

public abstract class WorkerClassNames {
    // Workers that are always replaced by a FailWorker.
    public static final List<String> failingWorkers = k_2.E(new String[]{"com.renrirel.auth.worker.DeviceAssociationWorker", "com.renrirel.capture.model.calibration.providers.LoadFirebaseCalibrationDataWorker", "com.renrirel.deviceregistration.worker.DeviceFirmwareVersionReportWorker", "com.renrirel.deviceregistration.worker.DeviceRegistrationWorker"});
    // Old worker class names mapped to the class names that replace them.
    public static final Map<String, String> workerAliases = x_2.F0(new g_2("com.renrirel.freke.model.account.worker.RefreshAuthTokenWorker", "com.renrirel.auth.RefreshAuthTokenWorker"), new g_2("com.renrirel.auth.worker.RefreshAuthTokenWorker", "com.renrirel.auth.RefreshAuthTokenWorker"), new g_2("com.renrirel.freke.model.account.worker.DeviceRegistrationWorker", "com.renrirel.deviceregistration.worker.DeviceRegistrationWorker"));
}
