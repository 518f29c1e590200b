/*
 * Interface exposing a single string identifier; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.renrirel.sdk.devicemanagment.implementation.bluetooth;

import androidx.annotation.Keep;

@Keep
public interface DeviceDescription {

   String getId();
}
