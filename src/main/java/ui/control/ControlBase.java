package ui.control;

/**
 * Base of the setting keys. Each subclass is identified by its runtime class name.
 */
public abstract class ControlBase {

    public final String className;

    /**
     * The same key as className, under the name the capture controls view model reads.
     */
    public final String id;

    public ControlBase() {
        // This uses the runtime class, so all instances of one subclass share a single id.
        this.className = getClass().getName();
        this.id = this.className;
    }
}
