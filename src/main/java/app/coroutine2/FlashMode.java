/*
 * The two capture flash modes; FlashModeSelection branches on their ordinal, with Pro as 0.
 */
package app.coroutine2;

public enum FlashMode {
    Pro, Smart
}
