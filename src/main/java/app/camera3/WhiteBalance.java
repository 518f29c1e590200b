/*
 * Base type for white-balance modes, extended by AutoWhiteBalance and ManualWhiteBalance.
 */
package app.camera3;

public abstract class WhiteBalance {}
