/*
 * Sends one startup command on construction: HeadOnCommand(true) for mode 1 and CaptureModeCommand
 * for any other mode.
 */
package app.capability;

import bus.FlowUtils;
import capabilities.Capability;
import device.messages.CaptureModeCommand;
import device.messages.HeadOnCommand;

public final class ModeInitializer implements Capability {
    public ModeInitializer(FlowUtils bus, int mode) {
        if (mode != 1) {
            bus.send(new CaptureModeCommand());
            return;
        }
        bus.send(new HeadOnCommand(true));
    }
}
