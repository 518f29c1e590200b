/*
 * Checks that the device model string and a constant false flag are non-null; neither method
 * stores or returns anything.
 */
package app.device2;

import android.os.Build;

import checks.Preconditions;

public class DeviceInfoLogger {

	public final void logDeviceModel() {
		Preconditions.checkNotNullExpressionValue(Build.MODEL, "MODEL");
	}

	public final void logVersionInternal() {
		Preconditions.checkNotNullExpressionValue(Boolean.FALSE, "VERSION_INTERNAL");
	}
}
