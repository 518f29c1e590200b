/*
 * Exposes only the events LiveData for its screen. It is created without an initial value, so
 * observers are notified only once a value is set or posted.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Device-connection screen model of another version of the app: its connectDevice actions
 * (ActionRunner kinds 3 and 4) post a DeviceConnectionEvent, wrapped in an event.Event, to its screen.
 */
public final class DeviceConnectionViewModel extends ViewModel {
    public final MutableLiveData events = new MutableLiveData();
}
