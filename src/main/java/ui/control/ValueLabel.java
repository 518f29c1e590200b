/*
 * Adds no members; the name resource, live value and width dimension pass unchanged to ValueModel.
 */
package ui.control;

import androidx.lifecycle.LiveData;

/**
 * The capture controls view model's name for ValueModel: a value's name, text and width.
 */
public class ValueLabel extends ValueModel {

    public ValueLabel(int nameRes, LiveData value, int maxValueWidthDim) {
        super(nameRes, value, maxValueWidthDim);
    }
}
