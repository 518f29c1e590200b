/*
 * Four image format kinds, declared in this order, with ordinals 0 to 3.
 */
package camera;

public enum ImageFormatType {
    Raw,
    Jpeg,
    Yuv,
    Private
}
