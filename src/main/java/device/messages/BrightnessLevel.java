/*
 * Brightness choices with wire values 0 to 3, which ValueDecoder matches by value.
 */
package device.messages;

public enum BrightnessLevel {
    Auto(0),
    Max(1),
    Medium(2),
    Low(3);

    public final int value;

    BrightnessLevel(int value) {
        this.value = value;
    }
}
