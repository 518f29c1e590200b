/*
 * Bundles thirty small one-argument functions for the preview, calibration and onboarding screens
 * into one Function1 class, where the int kind fixed at construction picks which body runs. Each
 * function is built once as a static instance, some also under a second name, and handed out as a
 * callback. invoke dispatches on kind. For families with repeated shapes it forwards to
 * selectSize, readoutText, labelFor, capabilities or closeImage, each of which switches on the
 * same kind again. Every field is final, so one instance can serve any number of callers.
 */
package app.preview;

import android.content.Context;
import android.media.Image;
import android.util.Size;

import kotlin.NoWhenBranchMatchedException;

import com.renrirel.capture.R;

import app.capture.controls2.DelayedFlow;


import app.camera.capture.CaptureReadout;

import app.flash2.FlashBaseState;
import app.flash2.FlashCommandSender;
import app.flash2.FlashController;
import app.flash2.PassiveState;

import sync.SourceItem;

import text.Strings;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import settings.PowerState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import temperature.Kelvin;

import app.bluetooth2.BluetoothState;

import app.flow2.PermissionStatus;

import timing.Duration;

import kotlin.text.StringsKt;

import checks.Preconditions;

import capabilities.CapabilityGroup;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class CaptureStepFunction extends Lambda implements Function1 {
    /**
     * Kinds 0, 1 and 12 behave identically: each closes the Image passed in and returns Unit.
     */
    public static final CaptureStepFunction CLOSE_IMAGE_0 = new CaptureStepFunction(0);
    public static final CaptureStepFunction CLOSE_IMAGE_1 = new CaptureStepFunction(1);
    /**
     * Kinds 2 and 18 pick the largest-area Size, 13 the smallest, and 3 and 14 the area nearest
     * 1920 x 1080; all of them go through selectSize.
     */
    public static final CaptureStepFunction LARGEST_SIZE_2 = new CaptureStepFunction(2);
    public static final CaptureStepFunction NEAREST_FULL_HD_SIZE_3 = new CaptureStepFunction(3);
    /**
     * Kinds 4 to 11 turn one field of a CaptureReadout into trimmed text through readoutText; kind
     * 8 is the only one that computes a value first, shifting the high current by the reference
     * offset.
     */
    public static final CaptureStepFunction READOUT_VALUE = new CaptureStepFunction(4);
    public static final CaptureStepFunction CURRENT_LOW = new CaptureStepFunction(5);
    public static final CaptureStepFunction CURRENT_HIGH = new CaptureStepFunction(6);
    public static final CaptureStepFunction DELTA = new CaptureStepFunction(7);
    public static final CaptureStepFunction SHIFTED_HIGH = new CaptureStepFunction(8);
    public static final CaptureStepFunction LIMIT = new CaptureStepFunction(9);
    public static final CaptureStepFunction REFERENCE_VALUE = new CaptureStepFunction(10);
    public static final CaptureStepFunction CURRENT_VALUE = new CaptureStepFunction(11);
    public static final CaptureStepFunction CLOSE_IMAGE_12 = new CaptureStepFunction(12);
    public static final CaptureStepFunction SMALLEST_SIZE = new CaptureStepFunction(13);
    public static final CaptureStepFunction NEAREST_FULL_HD_SIZE_14 = new CaptureStepFunction(14);
    /**
     * Kinds 15 and 19 both return the controller's flashCapabilities flow unchanged.
     */
    public static final CaptureStepFunction FLASH_CAPABILITIES_15 = new CaptureStepFunction(15);
    /**
     * Kind 16 passes a PowerState through after the parameter check; kind 17 returns its argument
     * untouched, with no check and no cast.
     */
    public static final CaptureStepFunction POWER_STATE_IDENTITY = new CaptureStepFunction(16);
    public static final CaptureStepFunction IDENTITY = new CaptureStepFunction(17);
    public static final CaptureStepFunction LARGEST_SIZE_18 = new CaptureStepFunction(18);
    public static final CaptureStepFunction FLASH_CAPABILITIES_19 = new CaptureStepFunction(19);
    public static final CaptureStepFunction IS_PASSIVE = new CaptureStepFunction(20);
    /**
     * Kind 21 builds a fresh DelayedFlow around the sender's flash capability flow on every call,
     * while kind 22 tests a CapabilityGroup for a SourceItem.
     */
    public static final CaptureStepFunction CAPABILITY_STATE_FLOW = new CaptureStepFunction(21);
    public static final CaptureStepFunction HAS_SOURCE_ITEM = new CaptureStepFunction(22);
    /**
     * Kind 23 formats a Kelvin and ISO pair, kinds 24 to 28 resolve onboarding strings from the
     * given Context, and kind 29 maps Bluetooth state to a permission status.
     */
    public static final CaptureStepFunction KELVIN_LABEL = new CaptureStepFunction(23);
    public static final CaptureStepFunction CONNECT_LIGHTS_TEXT = new CaptureStepFunction(24);
    public static final CaptureStepFunction SMART_PRO_TEXT = new CaptureStepFunction(25);
    public static final CaptureStepFunction SMART_MODE_TEXT = new CaptureStepFunction(26);
    public static final CaptureStepFunction PRO_MODE_TEXT = new CaptureStepFunction(27);
    public static final CaptureStepFunction OUTRO_TEXT = new CaptureStepFunction(28);
    public static final CaptureStepFunction BLUETOOTH_STATUS = new CaptureStepFunction(29);
    /** The onboarding pages' texts, under the names the pages use. */
    public static final CaptureStepFunction lightsText = CONNECT_LIGHTS_TEXT;
    public static final CaptureStepFunction smartProText = SMART_PRO_TEXT;
    public static final CaptureStepFunction smartModeText = SMART_MODE_TEXT;
    public static final CaptureStepFunction proModeText = PRO_MODE_TEXT;
    public static final CaptureStepFunction outroText = OUTRO_TEXT;
    /** Maps the Bluetooth adapter state to the permission row's status. */
    public static final CaptureStepFunction bluetoothStateTransform = BLUETOOTH_STATUS;
    /** The size selectors under the names their users give them: largest area, area nearest 1920 x 1080. */
    public static final CaptureStepFunction kind2 = LARGEST_SIZE_2;
    public static final CaptureStepFunction kind3 = NEAREST_FULL_HD_SIZE_3;
    public static final CaptureStepFunction kind18 = LARGEST_SIZE_18;
    /** Closes each image that the calibration stream's reader delivers. */
    public static final CaptureStepFunction IMAGE_HANDLER = CLOSE_IMAGE_1;
    /** The calibration streams' size selectors: the preview (Private) stream nearest 1920 x 1080, the YUV stream smallest. */
    public static final CaptureStepFunction PRIVATE_SIZE_SELECTOR = NEAREST_FULL_HD_SIZE_14;
    public static final CaptureStepFunction YUV_SIZE_SELECTOR = SMALLEST_SIZE;
    /** The flash lifecycle states held back by FlashLifecycleScope's timeout: the passive (background) one. */
    public static final CaptureStepFunction onTimeout = IS_PASSIVE;
    /**
     * Selects the body that invoke and the helpers run. A value without its own case falls to each
     * switch's default branch, so invoke would treat an unlisted kind as the Bluetooth mapping.
     */
    public final int kind;

    public CaptureStepFunction(int kind) {
        // Arity one tells the Kotlin Lambda base that invoke takes a single argument, matching
        // Function1.
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type the chosen kind expects, so a wrong type fails with
        // ClassCastException here. The image-closing kinds return Unit because Function1 must
        // yield an object.
        switch (kind) {
            case 0:
                this.closeImage((Image) obj);
                return Unit.INSTANCE;
            case 1:
                this.closeImage((Image) obj);
                return Unit.INSTANCE;
            case 2:
                return this.selectSize((List) obj);
            case 3:
                return this.selectSize((List) obj);
            case 4:
                return this.readoutText((CaptureReadout) obj);
            case 5:
                return this.readoutText((CaptureReadout) obj);
            case 6:
                return this.readoutText((CaptureReadout) obj);
            case 7:
                return this.readoutText((CaptureReadout) obj);
            case 8:
                return this.readoutText((CaptureReadout) obj);
            case 9:
                return this.readoutText((CaptureReadout) obj);
            case 10:
                return this.readoutText((CaptureReadout) obj);
            case 11:
                return this.readoutText((CaptureReadout) obj);
            case 12:
                this.closeImage((Image) obj);
                return Unit.INSTANCE;
            case 13:
                return this.selectSize((List) obj);
            case 14:
                return this.selectSize((List) obj);
            case 15:
                return this.capabilities((FlashController) obj);
            case 16:
                {
                    PowerState powerState = (PowerState) obj;
                    Preconditions.checkParameter(powerState, "it");
                    return powerState;
                }
            case 17:
                return obj;
            case 18:
                return this.selectSize((List) obj);
            case 19:
                return this.capabilities((FlashController) obj);
            case 20:
                {
                    FlashBaseState state = (FlashBaseState) obj;
                    Preconditions.checkParameter(state, "it");
                    // Yields a Boolean that is true only when the state equals the PassiveState
                    // singleton.
                    return Preconditions.areEqual(state, PassiveState.INSTANCE);
                }
            case 21:
                {
                    FlashCommandSender sender = (FlashCommandSender) obj;
                    Preconditions.checkParameter(sender, "$this$filterByFlow");
                    // The flow comes from the sender's flash field rather than from the argument
                    // itself, unlike kinds 15 and 19, which receive the controller directly.
                    Flow capabilityState = sender.flash.flashCapabilities;
                    // Wraps the capability state source in a FlowTransform with mode 9.
                    // This version's form of the same lambda is LambdaFunction 7 (DelayedFlow kind 17).
                    return new DelayedFlow(capabilityState, 17);
                }
            case 22:
                {
                    CapabilityGroup group = (CapabilityGroup) obj;
                    Preconditions.checkParameter(group, "it");
                    List capabilities = group.getCapabilities();
                    // An empty list skips the loop and yields false; otherwise the loop stops at
                    // the first SourceItem, so later entries are never visited.
                    boolean isCollection = capabilities instanceof Collection;
                    boolean hasSourceItem = false;
                    // true as soon as any capability is a source item
                    if (!isCollection || !capabilities.isEmpty()) {
                        Iterator iterator = capabilities.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return hasSourceItem;
                            }
                        } while (!(iterator.next() instanceof SourceItem));
                        // Leaving the loop through its condition means a SourceItem was found;
                        // running out of elements already returned false inside the loop.
                        hasSourceItem = true;
                    }
                    return hasSourceItem;
                }
            case 23:
                {
                    Pair bundle = (Pair) obj;
                    Preconditions.checkParameter(bundle, "<name for destructuring parameter 0>");
                    Kelvin kelvin = (Kelvin) bundle.getFirst();
                    // The pair's first element must be a Kelvin and the second any Number;
                    // intValue narrows the ISO, so a fractional value loses its fraction.
                    int iso = ((Number) bundle.getSecond()).intValue();
                    // Builds the label from the kelvin value and the ISO inside parentheses, in
                    // the order the pieces are passed.
                    return Strings.concat("(", kelvin.value, "K; ", iso, " )");
                }
            case 24:
                return this.labelFor((Context) obj);
            case 25:
                return this.labelFor((Context) obj);
            case 26:
                return this.labelFor((Context) obj);
            case 27:
                return this.labelFor((Context) obj);
            case 28:
                return this.labelFor((Context) obj);
            default:
                {
                    BluetoothState bluetoothState = (BluetoothState) obj;
                    // On is the starting value and is returned unchanged for the ordinals that
                    // have no branch of their own.
                    PermissionStatus status = PermissionStatus.On;
                    PermissionStatus off = PermissionStatus.Off;
                    Preconditions.checkParameter(bluetoothState, "it");
                    // The mapping goes by ordinal, so reordering BluetoothState's constants
                    // changes the result. Ordinals 1 and 2 stay On, 0, 3, 4 and 6 become Off, 5
                    // becomes AccessDenied, and any other ordinal throws
                    // NoWhenBranchMatchedException.
                    switch (bluetoothState.ordinal()) {
                        case 0:
                        case 3:
                        case 4:
                        case 6:
                            status = off;
                            break;
                        case 1:
                        case 2:
                            break;
                        case 5:
                            status = PermissionStatus.AccessDenied;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return status;
                }
        }
    }

    /**
     * Picks one Size from the list in a single pass, by a rule chosen by kind. Comparisons are
     * strict, so of two equal scores the earlier one wins. A one-element list returns that element
     * without computing an area, and an empty list leaves best null and throws
     * IllegalStateException. Kinds 2, 3, 13, 14 and 18 reach here, and 18 takes the default
     * branch.
     */
    public final Size selectSize(List sizes) {
        Object best = null;
        switch (kind) {
            case 2:
                {
                    // largest area
                    Preconditions.checkParameter(sizes, "it");
                    Iterator iterator = sizes.iterator();
                    if (iterator.hasNext()) {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            Size size = (Size) best;
                            int width = size.getWidth();
                            // Area is width times height as an int. For example, 640 x 480 gives
                            // 307,200 and 1920 x 1080 gives 2,073,600, so of those two the latter
                            // is kept.
                            int bestArea = size.getHeight() * width;
                            do {
                                Object candidate = iterator.next();
                                Size candidateSize = (Size) candidate;
                                int candidateWidth = candidateSize.getWidth();
                                int area = candidateSize.getHeight() * candidateWidth;
                                if (bestArea < area) {
                                    best = candidate;
                                    bestArea = area;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    Size result = (Size) best;
                    // best stays null only when the list has no elements, because the first
                    // element is taken whenever one exists.
                    if (result == null) {
                        throw new IllegalStateException("Format not supported by camera");
                    }
                    return result;
                }
            case 3:
                {
                    // area closest to 1920 x 1080
                    Preconditions.checkParameter(sizes, "it");
                    Iterator iterator = sizes.iterator();
                    if (iterator.hasNext()) {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            Size size = (Size) best;
                            int width = size.getWidth();
                            // 2,073,600 is 1920 times 1080, and the score is the absolute
                            // difference of areas, so aspect ratio plays no part. For 1280 x 720
                            // (921,600, distance 1,152,000) against 2560 x 1440 (3,686,400,
                            // distance 1,612,800), 1280 x 720 wins.
                            int bestDistance = Math.abs(size.getHeight() * width - 2073600);
                            do {
                                Object candidate = iterator.next();
                                Size candidateSize = (Size) candidate;
                                int candidateWidth = candidateSize.getWidth();
                                int distance = Math.abs(candidateSize.getHeight() * candidateWidth - 2073600);
                                if (bestDistance > distance) {
                                    best = candidate;
                                    bestDistance = distance;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    Size result = (Size) best;
                    if (result == null) {
                        throw new IllegalStateException("Format not supported by camera");
                    }
                    return result;
                }
            case 13:
                {
                    // smallest area
                    Preconditions.checkParameter(sizes, "it");
                    Iterator iterator = sizes.iterator();
                    if (iterator.hasNext()) {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            Size size = (Size) best;
                            int width = size.getWidth();
                            int bestArea = size.getHeight() * width;
                            do {
                                Object candidate = iterator.next();
                                Size candidateSize = (Size) candidate;
                                int candidateWidth = candidateSize.getWidth();
                                int area = candidateSize.getHeight() * candidateWidth;
                                // The comparison is reversed from the largest-area branch: a
                                // candidate replaces best only when its area is strictly smaller.
                                if (bestArea > area) {
                                    best = candidate;
                                    bestArea = area;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    Size result = (Size) best;
                    if (result == null) {
                        throw new IllegalStateException("Format not supported by camera");
                    }
                    return result;
                }
            case 14:
                {
                    // area closest to 1920 x 1080
                    Preconditions.checkParameter(sizes, "it");
                    Iterator iterator = sizes.iterator();
                    if (iterator.hasNext()) {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            Size size = (Size) best;
                            int width = size.getWidth();
                            // Same rule and tie-breaking as kind 3, so both kinds return the same
                            // Size for the same list.
                            int bestDistance = Math.abs(size.getHeight() * width - 2073600);
                            do {
                                Object candidate = iterator.next();
                                Size candidateSize = (Size) candidate;
                                int candidateWidth = candidateSize.getWidth();
                                int distance = Math.abs(candidateSize.getHeight() * candidateWidth - 2073600);
                                if (bestDistance > distance) {
                                    best = candidate;
                                    bestDistance = distance;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    Size result = (Size) best;
                    if (result == null) {
                        throw new IllegalStateException("Format not supported by camera");
                    }
                    return result;
                }
            default:
                {
                    // largest area
                    Preconditions.checkParameter(sizes, "it");
                    Iterator iterator = sizes.iterator();
                    if (iterator.hasNext()) {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            Size size = (Size) best;
                            int width = size.getWidth();
                            int bestArea = size.getHeight() * width;
                            do {
                                Object candidate = iterator.next();
                                Size candidateSize = (Size) candidate;
                                int candidateWidth = candidateSize.getWidth();
                                int area = candidateSize.getHeight() * candidateWidth;
                                if (bestArea < area) {
                                    best = candidate;
                                    bestArea = area;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    Size result = (Size) best;
                    if (result == null) {
                        throw new IllegalStateException("Format not supported by camera");
                    }
                    return result;
                }
        }
    }

    /**
     * Resolves one onboarding string resource through the given Context, so the text follows that
     * Context's current locale and configuration. Kinds 24 to 27 have their own cases; 28 and any
     * other kind get the outro text.
     */
    public final CharSequence labelFor(Context context) {
        switch (kind) {
            case 24:
                Preconditions.checkParameter(context, "it");
                return context.getString(R.string.text_connect_lights);
            case 25:
                Preconditions.checkParameter(context, "it");
                return context.getString(R.string.text_smart_pro);
            case 26:
                Preconditions.checkParameter(context, "it");
                return context.getString(R.string.text_smart_mode);
            case 27:
                Preconditions.checkParameter(context, "it");
                return context.getString(R.string.text_pro_mode);
            default:
                Preconditions.checkParameter(context, "it");
                return context.getString(R.string.text_outro);
        }
    }

    /**
     * Converts the chosen CaptureReadout field with toString and strips surrounding whitespace
     * with Kotlin's trim. Kind 11, and any kind without its own case, reads current.value.
     */
    public final CharSequence readoutText(CaptureReadout item) {
        switch (kind) {
            case 4:
                Preconditions.checkParameter(item, "it");
                return StringsKt.trim(item.value.toString());
            case 5:
                Preconditions.checkParameter(item, "it");
                return StringsKt.trim(item.current.low.toString());
            case 6:
                Preconditions.checkParameter(item, "it");
                return StringsKt.trim(item.current.high.toString());
            case 7:
                Preconditions.checkParameter(item, "it");
                return StringsKt.trim(item.delta.toString());
            case 8:
                {
                    Preconditions.checkParameter(item, "it");
                    // current.high is shifted by reference.offset first, and the shifted result is
                    // what gets printed.
                    return StringsKt.trim(item.current.high.shift(item.reference.offset).toString());
                }
            case 9:
                Preconditions.checkParameter(item, "it");
                return StringsKt.trim(item.limit.toString());
            case 10:
                Preconditions.checkParameter(item, "it");
                return StringsKt.trim(item.reference.value.toString());
            default:
                Preconditions.checkParameter(item, "it");
                return StringsKt.trim(item.current.value.toString());
        }
    }

    /**
     * Both branches return the controller's flashCapabilities field itself rather than a wrapper,
     * so every caller receives the same flow object.
     */
    public final Flow capabilities(FlashController item) {
        switch (kind) {
            case 15:
                Preconditions.checkParameter(item, "$this$flatMapList");
                return item.flashCapabilities;
            default:
                Preconditions.checkParameter(item, "$this$flatMapList");
                return item.flashCapabilities;
        }
    }

    /**
     * Image.close hands the buffer back to its ImageReader; images left open would use up the
     * reader's limited supply and stall further delivery. Every branch does the same thing.
     */
    public final void closeImage(Image item) {
        switch (kind) {
            case 0:
                Preconditions.checkParameter(item, "it");
                item.close();
                return;
            case 1:
                Preconditions.checkParameter(item, "it");
                item.close();
                return;
            default:
                Preconditions.checkParameter(item, "it");
                item.close();
                return;
        }
    }
}
