/*
 * Settingless white-balance mode; keeps Object identity equality, so shared INSTANCE compares
 * equal.
 */
package app.camera3;

public final class AutoWhiteBalance extends WhiteBalance {

    public static final AutoWhiteBalance INSTANCE = new AutoWhiteBalance();
    public AutoWhiteBalance() {
    }
}
