package settings;

import zh.g2_2;
import zh.i2_2;
import zh.p1_2;

/**
 * Setting backed directly by a state flow.
 */
public final class StateFlowSetting implements Setting {

    public final p1_2 flow;

    public StateFlowSetting(p1_2 flow) {
        this.flow = flow;
    }

    @Override
    public final g2_2 getValue() {
        return this.flow;
    }

    @Override
    public final void setValue(Object newValue) {
        ((i2_2) this.flow).k(newValue);
    }
}
