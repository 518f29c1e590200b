/*
 * Lists light sources, each paired with a numeric code and a color temperature in kelvin. Codes
 * are unique, but kelvin values repeat, for example 2856 for TUNGSTEN, STANDARD_A and
 * ISO_STUDIO_TUNGSTEN. Companion finds a constant by its code.
 */
package camera.color;

public enum Illuminant {
    DAYLIGHT(1, 6504),
    FLUORESCENT(2, 2940),
    TUNGSTEN(3, 2856),
    FLASH(4, 5503),
    FINE_WEATHER(9, 5003),
    CLOUDY_WEATHER(10, 6504),
    SHADE(11, 7504),
    DAYLIGHT_FLUORESCENT(12, 6430),
    DAY_WHITE_FLUORESCENT(13, 4874),
    COOL_WHITE_FLUORESCENT(14, 4230),
    WHITE_FLUORESCENT(15, 3450),
    STANDARD_A(17, 2856),
    STANDARD_B(18, 4874),
    STANDARD_C(19, 6774),
    D55(20, 5503),
    D65(21, 6504),
    D75(22, 7504),
    D50(23, 5003),
    ISO_STUDIO_TUNGSTEN(24, 2856);

    public static final IlluminantLookup Companion = new IlluminantLookup();
    public final int code;
    public final int kelvin;

    private Illuminant(int code, int kelvin) {
        this.code = code;
        this.kelvin = kelvin;
    }
}
