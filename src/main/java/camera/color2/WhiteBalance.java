package camera.color2;

/**
 * The white balance a capture request gets: automatic (AutoWhiteBalance) or manual gains and
 * colour matrix (ManualWhiteBalance).
 */
public abstract class WhiteBalance {
}
