/*
 * Static helpers shared by the device message classes. They provide string builders for toString
 * methods, null checks, and converters from 1-based status codes to display names, 0-based indexes
 * and bit values. They also provide hash-combining steps and a service iterator that yields one
 * Android main-dispatcher factory. Name lookups return the literal text "null" for codes they do
 * not know. The index and value converters instead throw NullPointerException through throw null
 * on 0 or unknown codes. The class holds no state, so any helper can be called in any order.
 */
package device.messages;

import androidx.fragment.app.Fragment;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import checks.Preconditions;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

abstract public class DeviceUtils {

    /**
     * The capacity only presizes the builder, and a value that is too small still works because
     * StringBuilder grows. For example, ("a=", 1, ", b=", 2) gives "a=1, b=2".
     */
    public static String concatFields(int capacity, String str1, int arg1, String str2, int arg2) {
        return new StringBuilder(capacity).append(str1).append(arg1).append(str2).append(arg2).toString();
    }

    /**
     * A null fragment is appended as the text "null" by string concatenation.
     */
    public static String joinWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String joinWithBoolean(String prefix, boolean flag, String suffix) {
        return prefix + flag + suffix;
    }

    /**
     * Treats 0 as the null marker. Any nonzero value returns quietly, while 0 throws a
     * NullPointerException whose message Preconditions builds from the given name.
     */
    public static void requireNonNull(int value, String message) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException(Preconditions.createParameterIsNullMessage(message));
            Preconditions.sanitizeStackTrace(exception, Preconditions.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullParams(Applier param1, String param1Name, SlotWriter param2, String param2Name, RememberManager param3, String param3Name) {
        Preconditions.checkNotNullParameter(param1, param1Name);
        Preconditions.checkNotNullParameter(param2, param2Name);
        Preconditions.checkNotNullParameter(param3, param3Name);
    }

    /**
     * Appends the four strings in order into the caller's builder and returns nothing, so the
     * caller keeps using the same builder.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Codes are 1-based: 1 gives "Air1" and 2 gives "Air2". 0 or any other value gives the
     * four-letter string "null", not a null reference.
     */
    public static String airModelName(int status) {
        switch (status) {
            case 1:
                return "Air1";
            case 2:
                return "Air2";
            default:
                return "null";
        }
    }

    /**
     * Five 1-based codes map to names; for example, 4 gives "REGISTERED". Anything outside 1 to 5
     * gives "null".
     */
    public static String registrationStatusName(int status) {
        switch (status) {
            case 1:
                return "ATTEMPT_MIGRATION";
            case 2:
                return "NOT_GENERATED";
            case 3:
                return "UNREGISTERED";
            case 4:
                return "REGISTERED";
            case 5:
                return "REGISTER_ERROR";
            default:
                return "null";
        }
    }

    /**
     * Shares codes 1 and 2 with authResultName, which adds 3 for "AUTH_ERROR".
     */
    public static String configResultName(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "BAD_CONFIG";
            default:
                return "null";
        }
    }

    public static String authResultName(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "BAD_CONFIG";
            case 3:
                return "AUTH_ERROR";
            default:
                return "null";
        }
    }

    public static String modeName(int status) {
        switch (status) {
            case 1:
                return "Normal";
            case 2:
                return "Hss";
            default:
                return "null";
        }
    }

    public static String pixelQualityName(int status) {
        switch (status) {
            case 1:
                return "Good";
            case 2:
                return "PxLow";
            case 3:
                return "PxHigh";
            default:
                return "null";
        }
    }

    public static String sourceName(int status) {
        switch (status) {
            case 1:
                return "Generator";
            case 2:
                return "Remote";
            default:
                return "null";
        }
    }

    public static String powerStateName(int status) {
        switch (status) {
            case 1:
                return "Off";
            case 2:
                return "On";
            case 3:
                return "OnTxOnly";
            default:
                return "null";
        }
    }

    public static String buttonStateName(int status) {
        switch (status) {
            case 1:
                return "Pressed";
            case 2:
                return "Released";
            default:
                return "null";
        }
    }

    public static String wbActionName(int status) {
        switch (status) {
            case 1:
                return "Wb";
            case 2:
                return "Toggle";
            case 3:
                return "Increase";
            case 4:
                return "Decrease";
            default:
                return "null";
        }
    }

    public static String flashErrorName(int status) {
        switch (status) {
            case 1:
                return "FlashBeforeReady";
            case 2:
                return "FlashTerminatedEarly";
            case 3:
                return "FlashEnergyNotReached";
            case 4:
                return "InternalError";
            default:
                return "null";
        }
    }

    public static String scheduledFlashName(int status) {
        switch (status) {
            case 1:
                return "ScheduledOk";
            case 2:
                return "ScheduledTooSoon";
            case 3:
                return "InternalFlashError";
            default:
                return "null";
        }
    }

    public static String idealityName(int status) {
        switch (status) {
            case 1:
                return "Ideal";
            case 2:
                return "NotIdeal";
            default:
                return "null";
        }
    }

    public static String zoomModeName(int status) {
        switch (status) {
            case 1:
                return "ZoomManual";
            case 2:
                return "ZoomAuto";
            default:
                return "null";
        }
    }

    /**
     * Turns a 1-based code into a 0-based index, so 3 becomes 2. A code of 0 reaches throw null,
     * which raises NullPointerException. Any other value, even a negative one, is simply
     * decremented, so -1 becomes -2.
     */
    public static final int toIndexSetting(int status) {
        if (status == 0) {
            throw null;
        }
        return status - 1;
    }

    /**
     * Identical to toIndexSetting, as are the five methods after it: 0 throws, and any other value
     * is reduced by one.
     */
    public static final int toIndexStatus(int status) {
        if (status == 0) {
            throw null;
        }
        return status - 1;
    }

    public static final int toIndexMode(int status) {
        if (status == 0) {
            throw null;
        }
        return status - 1;
    }

    public static final int toIndexFlag(int status) {
        if (status == 0) {
            throw null;
        }
        return status - 1;
    }

    public static final int toIndexSource(int status) {
        if (status == 0) {
            throw null;
        }
        return status - 1;
    }

    public static final int toIndexLevel(int status) {
        if (status == 0) {
            throw null;
        }
        return status - 1;
    }

    public static final int toIndexPower(int status) {
        if (status == 0) {
            throw null;
        }
        return status - 1;
    }

    /**
     * Shifts codes 1 to 5 down to 0L to 4L, so 5 gives 4L. Every other code, 0 included, throws
     * NullPointerException.
     */
    public static long toLongCode(int status) {
        switch (status) {
            case 1:
                return 0L;
            case 2:
                return 1L;
            case 3:
                return 2L;
            case 4:
                return 3L;
            case 5:
                return 4L;
            default:
                throw null;
        }
    }

    /**
     * Returns 1 or 2 unchanged; any other code throws NullPointerException.
     */
    public static int toFlagValue(int status) {
        switch (status) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw null;
        }
    }

    /**
     * Each code picks one bit, equal to 1 << (status - 1), so 3 gives 4 and 4 gives 8. Codes
     * outside 1 to 4 throw NullPointerException.
     */
    public static int toBitFlag(int status) {
        switch (status) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            default:
                throw null;
        }
    }

    /**
     * Same mapping as toFlagValue: 1 and 2 pass through, and anything else throws.
     */
    public static int toFlagLowBit(int status) {
        switch (status) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw null;
        }
    }

    /**
     * One step of a running hash: add the value's hash to the previous result, then multiply.
     * Double.hashCode folds the bits of the double, so 0.0 and -0.0 hash differently.
     */
    public static int hashCombineDouble(double value, int nextHash, int multiplier) {
        return ((nextHash + Double.hashCode(value)) * multiplier);
    }

    /**
     * For example, hashCombineInt(5, 31, 31) is (31 + 5) * 31 = 1116. Large inputs wrap around in
     * int arithmetic without error.
     */
    public static int hashCombineInt(int value, int nextHash, int multiplier) {
        return ((nextHash + Integer.hashCode(value)) * multiplier);
    }

    /**
     * A null string throws NullPointerException from value.hashCode().
     */
    public static int hashCombineString(String value, int nextHash, int multiplier) {
        return ((nextHash + value.hashCode()) * multiplier);
    }

    /**
     * List.hashCode depends on element order, so the same items in another order usually give a
     * different step.
     */
    public static int hashCombineList(List value, int nextHash, int multiplier) {
        return ((nextHash + value.hashCode()) * multiplier);
    }

    /**
     * Builds a fixed one-element list holding a new AndroidDispatcherFactory and returns its
     * iterator. Any Throwable raised while doing so, errors included, is rethrown as a
     * ServiceConfigurationError with the same message and the original as its cause.
     */
    public static Iterator loadServices() {

        try {
            return Arrays.asList(new MainDispatcherFactory[]{
                    new AndroidDispatcherFactory()
            }).iterator();

        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * 1 gives "Off", 2 gives "Auto" and 3 gives "On"; 0 and other values give "null".
     */
    public static String autoModeName(int autoMode) {

        switch (autoMode) {
            case 1:
                return "Off";
            case 2:
                return "Auto";
            case 3:
                return "On";
            default:
                return "null";
        }
    }

    /**
     * Same step as hashCombineString, under the names DeviceMetadata and DeviceInfo call.
     */
    public static int combineHash(String value, int nextHash, int multiplier) {
        return hashCombineString(value, nextHash, multiplier);
    }

    /**
     * Same delegation as combineHash, so both give identical results for identical arguments.
     */
    public static int mixHash(String value, int nextHash, int multiplier) {
        return hashCombineString(value, nextHash, multiplier);
    }
}
