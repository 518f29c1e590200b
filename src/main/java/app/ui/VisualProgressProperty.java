/*
 * Float property named visual_progress that reads a ControlSlider's visualValue and writes through
 * ControlSlider.applyVisualValue.
 */
package app.ui;

import android.util.FloatProperty;

import checks.Preconditions;

import com.renrirel.capture.ui.view.ControlSlider;

public final class VisualProgressProperty extends FloatProperty {

   public VisualProgressProperty() {
      super("visual_progress");
   }

   public final Object get(Object obj) {
      // The cast runs before the check, so a target that is not a ControlSlider throws
      // ClassCastException.
      Preconditions.checkParameter((ControlSlider)obj, "obj");
      return ((ControlSlider)obj).visualValue;
   }

   public final void setValue(Object obj, float value) {
      Preconditions.checkParameter((ControlSlider)obj, "obj");
      ControlSlider.applyVisualValue((ControlSlider)obj, value);
   }
}
