/*
 * WhiteBalance variant carrying explicit per-channel RGGB gains and a color-space transform; two
 * instances are equal, and hash alike, when both values match.
 */
package camera.color2;

import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;

import checks.Preconditions;


public final class ManualWhiteBalance extends WhiteBalance {

    public final RggbChannelVector gains;

    public final ColorSpaceTransform colorMatrix;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof ManualWhiteBalance otherManualWhiteBalance)) {
            return false;
        } else if (Preconditions.areEqual(gains, otherManualWhiteBalance.gains)) {
            return Preconditions.areEqual(colorMatrix, otherManualWhiteBalance.colorMatrix);
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int multiple = 31;
        int result;
        // The hash is 31 times the gains hash plus the matrix hash: 3 and 4 give 97.
        result = gains.hashCode();
        result *= multiple;
        return result + colorMatrix.hashCode();
    }

    @Override
    public String toString() {
        return "Manual(gains=" + gains + ", colorMatrix=" + colorMatrix + ")";
    }


    public ManualWhiteBalance(RggbChannelVector gains, ColorSpaceTransform colorMatrix) {
        this.gains = gains;
        this.colorMatrix = colorMatrix;

    }
}
