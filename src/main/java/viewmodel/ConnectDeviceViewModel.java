/*
 * Holds only the events LiveData that its screen observes. It starts without a value, so observers
 * get nothing until one is set or posted.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Connect-device screen model of another version of the app: its connectDevice action (ActionRunner
 * kind 2) posts a ConnectDeviceEvent, wrapped in an event.Event, to its screen.
 */
public final class ConnectDeviceViewModel extends ViewModel {
    public final MutableLiveData events = new MutableLiveData();
}
