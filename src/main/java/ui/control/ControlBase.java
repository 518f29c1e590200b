package ui.control;

/**
 * Base of the setting keys. Each subclass is identified by its runtime class name.
 */
public abstract class ControlBase {

    public final String className;

    public ControlBase() {
        // This uses the runtime class, so all instances of one subclass share a single id.
        this.className = getClass().getName();
    }
}
