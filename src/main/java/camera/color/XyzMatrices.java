/*
 * Holds the colour correction's constant XYZ-to-sRGB matrix as a shared static Matrix3. The
 * private constructor stops the class from being instantiated, so callers read the field directly.
 */
package camera.color;

import matrices.Matrix3;

/**
 * Fixed colour space matrices of the camera colour correction.
 */
public final class XyzMatrices {
    /**
     * XYZ (D50, the forward matrices' connection space) to linear sRGB (D65), Bradford-adapted;
     * row-major. A forward matrix multiplied onto it maps camera RGB to the sRGB output.
     */
    public static final Matrix3 reference = new Matrix3(new double[]{
            3.1338561d, -1.6168667d, -0.4906146d,
            -0.9787684d, 1.9161415d, 0.0334540d,
            0.0719453d, -0.2289914d, 1.4052427d});

    private XyzMatrices() {
    }
}
