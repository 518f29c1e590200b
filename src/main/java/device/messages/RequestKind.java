/*
 * Thirty shared RequestKind instances, kind01 to kind30, are each created once when the class
 * initializes. The class has no fields and declares no equals, hashCode or toString of its own, so
 * the instances differ only in which static field holds them.
 */
package device.messages;

/**
 * The constructor is the implicit public no-argument one, so code elsewhere can create further
 * instances beyond these thirty.
 */
public final class RequestKind extends DeviceMessage {

    /**
     * Static finals are created in declaration order when the class is first initialized, and each
     * field keeps its one instance for the program's lifetime.
     */
    public static final RequestKind kind01 = new RequestKind();
    public static final RequestKind kind02 = new RequestKind();
    public static final RequestKind kind03 = new RequestKind();
    public static final RequestKind kind04 = new RequestKind();
    public static final RequestKind kind05 = new RequestKind();
    public static final RequestKind kind06 = new RequestKind();
    public static final RequestKind kind07 = new RequestKind();
    public static final RequestKind kind08 = new RequestKind();
    public static final RequestKind kind09 = new RequestKind();
    public static final RequestKind kind10 = new RequestKind();
    public static final RequestKind kind11 = new RequestKind();
    public static final RequestKind kind12 = new RequestKind();
    public static final RequestKind kind13 = new RequestKind();
    public static final RequestKind kind14 = new RequestKind();
    public static final RequestKind kind15 = new RequestKind();
    public static final RequestKind kind16 = new RequestKind();
    public static final RequestKind kind17 = new RequestKind();
    public static final RequestKind kind18 = new RequestKind();
    public static final RequestKind kind19 = new RequestKind();
    public static final RequestKind kind20 = new RequestKind();
    public static final RequestKind kind21 = new RequestKind();
    public static final RequestKind kind22 = new RequestKind();
    public static final RequestKind kind23 = new RequestKind();
    public static final RequestKind kind24 = new RequestKind();
    public static final RequestKind kind25 = new RequestKind();
    public static final RequestKind kind26 = new RequestKind();
    public static final RequestKind kind27 = new RequestKind();
    public static final RequestKind kind28 = new RequestKind();
    public static final RequestKind kind29 = new RequestKind();
    public static final RequestKind kind30 = new RequestKind();

}
