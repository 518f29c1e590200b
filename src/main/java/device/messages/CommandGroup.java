/*
 * Holds two shared BaseEnum instances, STANDARD and EXTENDED, that outgoing commands pass to their
 * superclass.
 */
package device.messages;

import routing.BaseEnum;

public final class CommandGroup extends BaseEnum {

    public static final CommandGroup STANDARD = new CommandGroup();
    public static final CommandGroup EXTENDED = new CommandGroup();
}
