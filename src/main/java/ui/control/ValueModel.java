/*
 * Immutable description of one displayed value: a name resource, its LiveData and a maximum width
 * dimension, with value equality over all three.
 */
package ui.control;

import androidx.lifecycle.LiveData;
import checks.Preconditions;
import text.Strings;

public class ValueModel {
    public final int nameRes;
    public final LiveData value;
    public final int maxValueWidthDim;

    @Override public final int hashCode() {
        int nameHash = Integer.hashCode(this.nameRes);
        int i = 31;
        int valueHash = this.value.hashCode();
        // Computes (nameRes*31 + value)*31 + maxValueWidthDim, so value must be non-null; nameRes
        // 2, a value hash of 10 and a width of 4 give 2236.
        return Integer.hashCode(this.maxValueWidthDim) + ((valueHash + (nameHash * 31)) * i);
    }

    public ValueModel(int nameRes, LiveData value, int maxValueWidthDim) {
        this.nameRes = nameRes;
        this.value = value;
        this.maxValueWidthDim = maxValueWidthDim;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ValueModel)) {
            return false;
        }
        ValueModel valueModel = (ValueModel) object;
        // The int fields are compared with == and the LiveData through Preconditions.equal, in
        // declaration order.
        if (this.nameRes != valueModel.nameRes) {
            return false;
        }
        if (!Preconditions.equal(this.value, valueModel.value)) {
            return false;
        }
        return this.maxValueWidthDim == valueModel.maxValueWidthDim;
    }

    @Override
    public final String toString() {
        int nameRes = this.nameRes;
        LiveData value = this.value;
        int maxValueWidthDim = this.maxValueWidthDim;
        // nameRes is printed under the label name=, not nameRes=.
        return Strings.finish(new StringBuilder().append("ValueModel(name=").append(nameRes).append(", value=").append(value)
                .append(", maxValueWidthDim="), maxValueWidthDim, ")");
    }
}
