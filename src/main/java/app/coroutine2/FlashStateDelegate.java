/*
 * Adapts one of two sources to the flash state provider, chosen by kind: 0 reads a
 * TemperatureController, any other value a GroupSettingState. Both fields hold the same source
 * object. Each accessor casts it according to kind, so a source of the wrong type for its kind
 * ends in a ClassCastException.
 */
package app.coroutine2;

import app.devicegroups.TemperatureController;

import app.loader.GroupSettingState;

import settings.PowerState;

import settings.StateHolder;

import kotlinx.coroutines.flow.StateFlow;

public final class FlashStateDelegate implements FlashStateProvider, StateHolder {
    // 0 wraps a TemperatureController, any other value a SmartVideoLightState
    public final int kind;
    public final Object groupSource;
    public final Object stateSource;

    public FlashStateDelegate(Object source, int kind) {
        this.kind = kind;
        this.groupSource = source;
        this.stateSource = source;
    }

    /**
     * Returns the controller's temperatureRange for kind 0, and the setting state's group
     * otherwise.
     */
    public final FlashItem getGroup() {
        switch (this.kind) {
            case 0:
                return ((TemperatureController) this.groupSource).temperatureRange;
            default:
                return ((GroupSettingState) this.groupSource).group;
        }
    }

    /**
     * Pushes the new power state into the source's mutable state flow through its state holder.
     */
    public final void setState(PowerState powerState) {
        switch (this.kind) {
            case 0:
                ((TemperatureController) this.stateSource).stateHolder.mutableState.setValue(powerState);
                return;
            default:
                ((GroupSettingState) this.stateSource).state.mutableState.setValue(powerState);
                return;
        }
    }

    @Override
    public final StateFlow getState() {
        switch (this.kind) {
            case 0:
                return ((TemperatureController) this.stateSource).getState();
            default:
                return ((GroupSettingState) this.stateSource).getState();
        }
    }
}
