/*
 * Base camera view model that turns flows supplied by subclasses into LiveData. Setting values are
 * mapped through a SettingMapper, plain values are wrapped in a DelayedFlowWrapper, and
 * availability comes from a held MutableLiveData. isAuto is fixed to false.
 */
package ui.control;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.capture.controls3.DelayedFlowWrapper;
import kotlinx.coroutines.flow.Flow;
import mappers.SettingMapper;
import tasks.ComposeState;
import coroutines.PacketFactory;
import widgets.CameraViewModel;

public abstract class ControlViewModel extends CameraViewModel {
    /**
     * All three state holders start with a null value.
     */
    public final MutableLiveData autoState = PacketFactory.createLiveData(null);
    public final MutableLiveData selectedState = PacketFactory.createLiveData(null);
    public final MutableLiveData availableState = PacketFactory.createLiveData(null);

    @Override
    public final LiveData getSetting() {
        // Each call builds a new chain from a new flow, so separate callers do not share one
        // LiveData.
        LiveData settingLiveData = ComposeState.asLiveData(createSettingFlow());
        SettingMapper settingMapper = new SettingMapper();
        MediatorLiveData settingMedMediator = new MediatorLiveData();
        // Each source value is mapped and then set on the mediator, which receives values only
        // while it has an active observer.
        settingMedMediator.addSource(settingLiveData, value -> settingMedMediator.setValue(settingMapper.invoke(value)));
        return settingMedMediator;
    }

    public abstract Flow createSettingFlow();

    @Override
    public final LiveData getValue() {
        Flow flow = createValueFlow();
        return ComposeState.asLiveData(new DelayedFlowWrapper(flow, 16));
    }

    public abstract Flow createValueFlow();

    @Override
    public final boolean isAuto() {
        return false;
    }

    @Override
    public final LiveData getAvailableState() {
        return availableState;
    }
}
