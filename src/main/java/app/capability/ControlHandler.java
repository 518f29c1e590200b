/*
 * Bus callback for LabelState whose index picks the message it handles: 0 for FirmwareVersionA6, 1
 * for FirmwareVersionGit and any other index for Ping. Each case passes one new field to
 * LabelState.updateState and sets mask bits for the other two, so each message changes only its
 * own field.
 */
package app.capability;

import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import device.messages.FirmwareVersionA6;
import device.messages.FirmwareVersionGit;
import device.messages.Ping;
import kotlin.jvm.internal.Lambda;

public final class ControlHandler extends Lambda implements Function1 {
    public final int index;
    public final LabelState owner;

    @Override
    public final Object invoke(Object p1) {
        switch (this.index) {
            case 0:
                {
                    FirmwareVersionA6 firmware = (FirmwareVersionA6) p1;
                    Preconditions.checkNotNullParameter(firmware, "it");
                    // Mask 6 sets bits 2 and 4, keeping the stored timestamp and active flag while
                    // the revision replaces the label.
                    LabelState.updateState(this.owner, firmware.revision, null, false, 6);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FirmwareVersionGit firmware = (FirmwareVersionGit) p1;
                    Preconditions.checkNotNullParameter(firmware, "it");
                    // Mask 5 sets bits 1 and 4, so only the timestamp changes, taking the git
                    // hash.
                    LabelState.updateState(this.owner, null, firmware.gitHash, false, 5);
                    return Unit.INSTANCE;
                }
            default:
                Preconditions.checkNotNullParameter((Ping) p1, "it");
                // Mask 3 keeps the stored label and timestamp and marks the state active.
                LabelState.updateState(this.owner, null, null, true, 3);
                return Unit.INSTANCE;
        }
    }

    public ControlHandler(LabelState owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
