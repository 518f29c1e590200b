/*
 * Builds three setter functions for the capture controls' auto toggles, all backed by one private
 * method. Each function casts its first argument to a ModeController and its second to a Boolean,
 * then sets the mode: true gives SettingMode.Manual and false gives SettingMode.Auto.
 */
package selectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import settings.ModeController;
import settings.SettingMode;

/**
 * The setters that the capture controls' auto toggles call with the control and the toggle's
 * state: checked means manual, unchecked auto (as SaverLambda's setIsoMode, setShutterMode and
 * setWhiteBalanceMode do in the other version).
 */
public final class KeySelectors {

    /** Sets the ISO control's mode. */
    public static final Function2 ISO_KEY = KeySelectors::setMode;

    /** Sets the shutter speed control's mode. */
    public static final Function2 SHUTTER_KEY = KeySelectors::setMode;

    /** Sets the white balance control's mode. */
    public static final Function2 WB_KEY = KeySelectors::setMode;

    private KeySelectors() {
    }

    /**
     * All three keys share this body. A control that is not a ModeController throws
     * ClassCastException, and a null checked value throws NullPointerException when it is unboxed.
     */
    private static Unit setMode(Object control, Object checked) {
        ModeController controller = (ModeController) control;
        // Throws at once when the control is null, naming the receiver in the message.
        Intrinsics.checkNotNullParameter(controller, "$this$setterOrNop");
        // For example, checked = TRUE sets Manual and checked = FALSE sets Auto.
        controller.setMode(((Boolean) checked).booleanValue() ? SettingMode.Manual : SettingMode.Auto);
        return Unit.INSTANCE;
    }
}
