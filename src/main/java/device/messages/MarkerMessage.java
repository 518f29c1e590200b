/*
 * Fixed set of twenty-four payload-free DeviceMessage constants, each its own instance created
 * when the class initializes.
 */
package device.messages;

// Payload-free messages, told apart by identity
public final class MarkerMessage extends DeviceMessage {
    /**
     * No equals is declared in this class, so code should hold references to these exact
     * constants; a separately constructed MarkerMessage would be a distinct object from every one
     * of them. Adding a marker means adding another static field here, because the class is final
     * and carries no data.
     */
    public static final MarkerMessage FIRST = new MarkerMessage();
    public static final MarkerMessage SECOND = new MarkerMessage();
    public static final MarkerMessage THIRD = new MarkerMessage();
    public static final MarkerMessage FOURTH = new MarkerMessage();
    public static final MarkerMessage FIFTH = new MarkerMessage();
    public static final MarkerMessage SIXTH = new MarkerMessage();
    public static final MarkerMessage SEVENTH = new MarkerMessage();
    public static final MarkerMessage EIGHTH = new MarkerMessage();
    public static final MarkerMessage NINTH = new MarkerMessage();
    public static final MarkerMessage TENTH = new MarkerMessage();
    public static final MarkerMessage ELEVENTH = new MarkerMessage();
    public static final MarkerMessage TWELFTH = new MarkerMessage();
    public static final MarkerMessage THIRTEENTH = new MarkerMessage();
    public static final MarkerMessage FOURTEENTH = new MarkerMessage();
    public static final MarkerMessage FIFTEENTH = new MarkerMessage();
    public static final MarkerMessage SIXTEENTH = new MarkerMessage();
    public static final MarkerMessage SEVENTEENTH = new MarkerMessage();
    public static final MarkerMessage EIGHTEENTH = new MarkerMessage();
    public static final MarkerMessage NINETEENTH = new MarkerMessage();
    public static final MarkerMessage TWENTIETH = new MarkerMessage();
    public static final MarkerMessage TWENTY_FIRST = new MarkerMessage();
    public static final MarkerMessage TWENTY_SECOND = new MarkerMessage();
    public static final MarkerMessage TWENTY_THIRD = new MarkerMessage();
    public static final MarkerMessage TWENTY_FOURTH = new MarkerMessage();
}
