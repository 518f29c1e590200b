/*
 * Contract turning one raw progress float into an interpolated float.
 */
package app.functions;

public interface FloatInterpolator {
    float interpolate(float rawProgress);
}
