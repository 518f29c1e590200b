/*
 * A zero-argument function whose behaviour is chosen by kind at construction; target holds
 * whatever object that behaviour needs. invoke dispatches on kind. Kinds 0, 1 and 3 return a
 * factory through controlsViewModelFactory, and kinds 4, 5 and 7 through viewModelFactory. Kinds
 * 8, 12 and 13 return a description string, and kinds 2, 6, 9 and 11 perform a side effect and
 * return Unit. The remaining kinds return something derived from target. Each branch casts target
 * to the type its kind expects, so pairing a kind with the wrong target fails with
 * ClassCastException.
 */
package app.capture.controls;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.ConnectDeviceFragment;
import com.renrirel.capture.ui.fragments.FlashControlFragment;
import com.renrirel.capture.ui.fragments.OnboardingPagerFragment;
import com.renrirel.capture.ui.fragments.PermissionsFragment;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.PolymorphicSerializer;

import kotlin.Unit;

import protocol.Message;
import session.CancelReason;
import session.CompletionResult;
import session.ViewLookup;
import shot.AllInOneShot;
import shake.ShakeDefaults;
import shake.ThemeManager;
import shake.ShakeThemeController;
import time.Timestamp;
import viewmodel.ToggleSetting;
import factories.ViewModelFactory;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.ArrayIteratorKt;

public final class DispatchLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchLambda(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Serves kinds 4, 5 and 7: kind 4 reads from OnboardingPagerFragment, kind 5 from
     * PermissionsFragment, and kind 7 takes the default branch and reads from GalleryFragment. If
     * the field was never set, an uninitialized-property exception naming viewModelFactory is
     * thrown, so the fragment must hold its factory before this runs.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        switch (kind) {
            case 4:
                {
                    ViewModelFactory factory = ((OnboardingPagerFragment) target).viewHelper;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                        // The call above always throws, so this line only marks the branch as
                        // ending.
                        throw null;
                    }
                    return factory;
                }
            case 5:
                {
                    ViewModelFactory factory = ((PermissionsFragment) target).helper;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                        throw null;
                    }
                    return factory;
                }
            default:
                {
                    ViewModelFactory factory = ((GalleryFragment) target).imageLoader;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                        throw null;
                    }
                    return factory;
                }
        }
    }

    /**
     * Serves kinds 0, 1 and 3; kind 3 takes the default branch and reads from
     * FlashControlFragment. Kinds 0 and 3 report an unset field as parentViewModelFactory, and
     * kind 1 reports it as viewModelFactory.
     */
    public final ViewModelFactory controlsViewModelFactory() {
        switch (kind) {
            case 0:
                {
                    ViewModelFactory factory = ((CaptureControlsFragment) target).settingsStore;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentViewModelFactory");
                        throw null;
                    }
                    return factory;
                }
            case 1:
                {
                    ViewModelFactory factory = ((ConnectDeviceFragment) target).settingsStore;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                        throw null;
                    }
                    return factory;
                }
            default:
                {
                    ViewModelFactory factory = ((FlashControlFragment) target).viewModelFactory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentViewModelFactory");
                        throw null;
                    }
                    return factory;
                }
        }
    }

    /**
     * Serves kinds 8, 12 and 13: kind 8 returns target as a String, kind 12 formats a received
     * Message, and kind 13 takes the default branch and formats an AllInOneShot.
     */
    public final String describe() {
        switch (kind) {
            case 8:
                return (String) this.target;
            case 12:
                {
                    // Each entry of messages is rendered by LAMBDA_16 and joined with newlines.
                    // The limit of -1 means no limit, so the "..." truncation marker never
                    // appears.
                    String joined = CollectionsKt.joinToString(((Message) this.target).messages, "\n", "", "", -1, "...", LambdaFunction.LAMBDA_16);
                    Message message = (Message) this.target;
                    // The text is a margin block. For example, with counter 3, ackable true and
                    // two messages rendered as a and b, the lines are " | ", then sixteen spaces
                    // plus "|Received msg with counter 3, ackable: true", then sixteen spaces plus
                    // "a", then "b", then a blank line. Trimming turns these into " ", "Received
                    // msg with counter 3, ackable: true", the indented "a", and "b".
                    String text = " | \n                |Received msg with counter " + (int) message.counter + ", ackable: " + message.ackable
                            + "\n                " + joined + "\n            ";
                    Intrinsics.checkNotNullParameter(text, "<this>");
                    // !!isBlank is plain isBlank; the margin "|" is a constant non-blank string,
                    // so this check never throws.
                    if (!!StringsKt.isBlank("|")) {
                        throw new IllegalArgumentException("marginPrefix must be non-blank string.".toString());
                    }
                    // Strip everything up to and including the '|' margin from each line.
                    List lines = StringsKt.lines(text);
                    int length = text.length();
                    // The capacity is just the input length, because the lines.size() * 0 term
                    // adds nothing.
                    int capacity = lines.size() * 0 + length;
                    // This is an identity transform: a kept line is returned unchanged once its
                    // margin is cut.
                    Function1 indent = line -> line;
                    int lastIndex = CollectionsKt.getLastIndex(lines);
                    ArrayList trimmed = new ArrayList<>();
                    Iterator iterator = lines.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        int nextIndex = index + 1;
                        String result = null;
                        // index goes negative only if counting overflows past Integer.MAX_VALUE
                        // lines, and that case is reported as an error instead of wrapping.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String line = (String) element;
                        // A blank first or last line leaves result null and is dropped. Every
                        // other line is kept, with its margin removed if it has one.
                        if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                            int lineLength = line.length();
                            int marginStart = 0;
                            while (true) {
                                if (marginStart >= lineLength) {
                                    marginStart = -1;
                                    break;
                                }
                                if (!CharsKt.isWhitespace(line.charAt(marginStart))) {
                                    break;
                                }
                                marginStart++;
                            }
                            // If no '|' follows the leading whitespace, or a middle line is all
                            // whitespace (marginStart is -1), result stays null and the fallback
                            // below keeps the line unchanged.
                            if (marginStart != -1 && line.startsWith("|", marginStart)) {
                                marginStart++;
                                result = line.substring(marginStart);
                                Intrinsics.checkNotNullExpressionValue(result, "this as java.lang.String).substring(startIndex)");
                            }
                            if (result == null || (result = (String) indent.invoke(result)) == null) {
                                result = line;
                            }
                        }
                        if (result != null) {
                            trimmed.add(result);
                        }
                        index = nextIndex;
                    }
                    StringBuilder builder = new StringBuilder(capacity);
                    CollectionsKt.joinTo(trimmed, builder, "\n", "", "", -1, "...", null);
                    String trimmedText = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(trimmedText, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
                    return trimmedText;
                }
            default:
                {
                    AllInOneShot shot = (AllInOneShot) this.target;
                    int count = shot.count;
                    // Start and end are resolved against the shot's clock each time describe runs;
                    // the 0ns part of the text is fixed.
                    Timestamp start = shot.startTime.resolve(shot.clock);
                    Timestamp end = shot.endTime.resolve(shot.clock);
                    return "All in one CE Shot(" + count + ", 0ns, " + start + ", " + end + ")";
                }
        }
    }

    /**
     * Serves kinds 2, 6, 9 and 11, all for their side effects; invoke returns Unit after each one.
     */
    public final void perform() {
        int kind = this.kind;
        boolean enable = true;
        switch (kind) {
            case 2:
                {
                    MutableStateFlow state = ((ToggleSetting) this.target).state;
                    // Flips the stored Boolean: true becomes false and false becomes true.
                    state.setValue(((Boolean) state.getValue()).booleanValue() ? false : enable);
                    return;
                }
            case 6:
                {
                    Vibrator vibrator = ((ShakeThemeController) this.target).vibrator;
                    if (vibrator != null) {
                        // Plays a 20 ms one-shot pulse at the device's default amplitude; this is
                        // skipped when there is no vibrator.
                        vibrator.vibrate(VibrationEffect.createOneShot(20L, -1));
                    }
                    // Switch to the theme after the current one, wrapping around.
                    ThemeManager store = ((ShakeThemeController) this.target).themeManager;
                    int indexOf = store.themeIds.indexOf(store.currentThemeId());
                    List themeIds = store.themeIds;
                    // If the current ID is not in themeIds, indexOf gives -1 and the first theme
                    // is chosen. With themes [5, 7, 9] and current 9, (2 + 1) % 3 = 0 chooses 5.
                    // An empty list throws ArithmeticException from the modulo.
                    int nextTheme = ((Number) themeIds.get((indexOf + 1) % themeIds.size())).intValue();
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the event offered next already sees the new ID through the
                    // preferences.
                    store.preferences.edit().putInt("theme_id", nextTheme).apply();
                    store.themeEvents.offer(ShakeDefaults.INSTANCE);
                    return;
                }
            case 9:
                {
                    Job job = (Job) this.target;
                    CancelReason reason = CancelReason.CANCELLED;
                    job.cancel(reason);
                    return;
                }
            default:
                {
                    Deferred deferred = (Deferred) this.target;
                    CompletionResult result = CompletionResult.DONE;
                    ((CompletableDeferred) deferred).complete(result);
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return controlsViewModelFactory();
            case 1:
                return controlsViewModelFactory();
            case 2:
                perform();
                return Unit.INSTANCE;
            case 3:
                return controlsViewModelFactory();
            case 4:
                return viewModelFactory();
            case 5:
                return viewModelFactory();
            case 6:
                perform();
                return Unit.INSTANCE;
            case 7:
                return viewModelFactory();
            case 8:
                return describe();
            case 9:
                perform();
                return Unit.INSTANCE;
            case 10:
                {
                    ViewLookup lookup = (ViewLookup) this.target;
                    // Kind 10 looks up viewId under lookup.root and casts the result to
                    // FrameLayout; it returns null when no such view exists.
                    return (FrameLayout) lookup.root.findViewById(lookup.viewId);
                }
            case 11:
                perform();
                return Unit.INSTANCE;
            case 12:
                return describe();
            case 13:
                return describe();
            case 14:
                // Kind 14 returns an iterator over the target array, and kind 15 returns the
                // target itself unchanged.
                return ArrayIteratorKt.iterator((Object[]) this.target);
            case 15:
                return this.target;
            case 16:
                {
                    // The polymorphic descriptor, built by the serialization library itself.
                    SerialDescriptor descriptor = ((PolymorphicSerializer) this.target).getDescriptor();
                    return descriptor;
                }
            default:
                {
                    // The descriptor's hash code, computed by the serialization library itself.
                    SerialDescriptor descriptor = (SerialDescriptor) this.target;
                    return descriptor.hashCode();
                }
        }
    }
}
