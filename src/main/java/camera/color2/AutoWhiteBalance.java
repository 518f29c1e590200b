/*
 * Parameterless WhiteBalance singleton; equality is by identity, since equals is not overridden.
 */
package camera.color2;


public final class AutoWhiteBalance extends WhiteBalance {

    public static final AutoWhiteBalance INSTANCE = new AutoWhiteBalance();
}
