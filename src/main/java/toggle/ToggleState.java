/*
 * Two constants, On and Off, with ordinals 0 and 1 in that order.
 */
package toggle;

/**
 * Whether a system switch (such as location services) is on or off.
 */
public enum ToggleState {
    On,
    Off;
}
