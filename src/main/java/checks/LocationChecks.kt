package checks

import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import toggle.ToggleState

/** Whether location services are on now, read from the location manager. */
fun checkLocationState(locationManager: LocationManager): ToggleState =
    if (LocationManagerCompat.isLocationEnabled(locationManager)) ToggleState.On else ToggleState.Off
