package app.capability;

import bus.FlowUtils;
import capabilities.Capability;
import checks.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import delegates.StateValue;
import levels.Level;
import messages.LevelBounds;
import messages.LevelCommand;
import messages.LevelStatus;
import device.messages.OutgoingMessage;
import runtime.ClassRefs;

/**
 * Feature for a level setting that is clamped to device bounds and sent as a LevelCommand.
 */
public final class LevelFeature extends BaseFeature implements Capability {
    /**
     * Holds a level received before the bounds; it stays null until then.
     */
    public final StateValue pendingLevel = new StateValue(null, 24);

    public LevelFeature(FlowUtils bus, CoroutineScope connectionScope) {
        super(bus, connectionScope);
        // Both handlers share this holder, so the bounds set by one are seen by the other.
        BoolState range = new BoolState(1);
        Preconditions.checkNotNullParameter(connectionScope, "connectionScope");
        LevelHandler statusHandler = new LevelHandler(range, this, 0);
        bus.register(ClassRefs.kotlinClass(LevelStatus.class), statusHandler);
        LevelHandler boundsHandler = new LevelHandler(range, this, 1);
        bus.register(ClassRefs.kotlinClass(LevelBounds.class), boundsHandler);
    }

    @Override
    public final OutgoingMessage toMessage(Object o) {
        Level level = (Level) o;
        Preconditions.checkNotNullParameter(level, "value");
        return new LevelCommand(level.value);
    }
}
