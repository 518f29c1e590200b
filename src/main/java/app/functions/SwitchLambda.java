/*
 * Implements a two-argument Kotlin lambda whose body is chosen by the kind in primary, with
 * irPrimary and secondary holding the values captured for that kind. invoke casts its two
 * arguments to the types that kind expects. It either handles them inline or hands them to
 * compose, for kinds 2, 4, 5, 6, 8, 9 and 12, or to mapSharedElements, for kinds 13 and 14. The
 * inline kinds track pointer velocity, step a float through an interpolator, build a
 * composition-local map, fold modifiers, publish calibration progress text, queue a focus scroll
 * request or fill a coroutine-context array. Any kind above 14 takes the array-filling branch.
 */
package app.functions;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrirel.extensions.ui.fragment.base.BaseComposeFragment;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.calibration2.CalibrationViewModel;
import app.control.FocusScroller;
import app.control.RectUpdateCoroutineKt;
import app.gallery.GalleryArgs;
import app.gallery2.GalleryItem;
import databinding.PagerBinding;
import ui.compose.FragmentContent;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import app.insets.InsetsPaddingKt;
import app.insets.Insets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SwitchLambda extends Lambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int primary;
    /**
     * First captured value, typed by kind: a VelocityTracker for kind 0, the interpolator for kind
     * 1, a Boolean State for kind 6, the Insets for kind 12 and a RecyclerView for kind 13.
     */
    public final Object irPrimary;
    /**
     * Second captured value, typed by kind: the FloatRef written by kinds 0 and 1, the content
     * lambda for kind 6, the fragment for kinds 12 and 13, the binding for kind 14 and the IntRef
     * index for the array-filling kind.
     */
    public final Object secondary;

    /**
     * Arity 2 matches invoke. The caller must pair the kind with captures of the types that kind's
     * branch casts to, or invoke fails with ClassCastException.
     */
    public SwitchLambda(Object irPrimary, Object secondary, int primary) {
        super(2);
        this.primary = primary;
        this.irPrimary = irPrimary;
        this.secondary = secondary;
    }

    /**
     * Builds the kind 1 lambda, which moves previousValue toward each new input through the
     * interpolator.
     */
    public SwitchLambda(Ref.FloatRef previousValue, FloatInterpolator interpolator) {
        super(2);
        primary = 1;
        secondary = previousValue;
        irPrimary = interpolator;
    }

    /**
     * Receives the composer and the changed bitmask that invoke unboxes. Kinds with no branch here
     * fall to the default, and invoke routes only kind 12 there.
     */
    public final void compose(Composer composer, int changed) {
        int variant = primary;
        Integer zero = 0;
        switch (variant) {
            case 2:
                // The same skip test opens every branch: a masked value of 2 with a skipping
                // composer skips the body and keeps its slots. For example, changed 6 gives 6 &
                // 0xb = 2 and may skip, while changed 3 gives 3 and always runs.
                if ((changed & 0xb) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                Void nothing = (Void) irPrimary;
                throw null;
            case 4:
                {
                    if ((changed & 0xb) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return;
                        }
                    }
                    notBuilt();
                    return;
                }
            case 5:
                if ((changed & 0xb) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                notBuilt();
                return;
            case 6:
                {
                    if ((changed & 0xb) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return;
                        }
                    }
                    // Reading the State's value during composition subscribes this scope, so a
                    // change to the flag recomposes it.
                    boolean active = (Boolean) ((androidx.compose.runtime.State) irPrimary).getValue();
                    Function2 content = (Function2) secondary;
                    Boolean activeKey = active;
                    Composer impl = composer;
                    // The group is keyed on activeKey, so toggling it swaps the contents instead
                    // of reusing the old slots.
                    impl.startReusableGroup(207, activeKey);
                    // Stores active in the slot table and returns whether it differs from the
                    // value the previous composition stored there.
                    boolean activeChanged = impl.changed(active);
                    if (active) {
                        content.invoke(composer, zero);
                    } else {
                        // When the active flag is unchanged, the group is skipped; only a change
                        // deactivates its slots.
                        impl.deactivateToEndGroup(activeChanged);
                    }
                    impl.endReusableGroup();
                    return;
                }
            case 8:
                if ((changed & 0xb) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                notBuilt();
                return;
            case 9:
                {
                    if ((changed & 0xb) == 2) {
                        Composer impl = composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return;
                        }
                    }
                    notBuilt();
                    return;
                }
            default:
                if ((changed & 0xb) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                // Provides the captured Insets through InsetsPaddingKt.DEFAULT to everything the
                // fragment content composes. The content is wrapped in a tracked composable lambda
                // remembered under its fixed key, so recompositions reuse one instance.
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(new androidx.compose.runtime.ProvidedValue[]{InsetsPaddingKt.DEFAULT.provides((Insets) irPrimary)},
                        (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -579405059, true, new FragmentContent((BaseComposeFragment) secondary, 1)), composer, 56);
                return;
        }
    }

    /**
     * Kinds 4, 5, 7, 8 and 9 are lambdas of libraries that the build does not serve (ui-tooling's
     * preview activity, Compose Material) or of Compose UI 1.2 internals that 1.9.4 no longer has
     * (the layout node's modifier-local chain); no code of the app builds them.
     */
    private Object notBuilt() {
        throw new IllegalStateException("SwitchLambda kind " + primary + " is not built");
    }

    /**
     * Maps the first requested name to the view tagged with the selected image's id; kind 13
     * searches the RecyclerView, and any other kind searches the pager from the binding.
     */
    public final void mapSharedElements(List names, Map sharedElements) {
        switch (primary) {
            case 13:
                {
                    Intrinsics.checkNotNullParameter(names, "names");
                    Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
                    View recyclerView = (RecyclerView) irPrimary;
                    GalleryFragment galleryFragment = (GalleryFragment) secondary;
                    String selectedImageId = galleryFragment.selectedImageId;
                    // When selectedImageId is null, the image id from the gallery arguments is
                    // used instead, and the lazy value is resolved on first access here.
                    View view = recyclerView.findViewWithTag(selectedImageId == null ? ((GalleryArgs) galleryFragment.confirmationViewModelLazy.getValue()).imageId : selectedImageId);
                    if (view != null) {
                        // Kotlin's first throws NoSuchElementException when names is empty, so
                        // kind 13 needs at least one name; a view that is not found leaves the map
                        // as it was.
                        sharedElements.put(CollectionsKt.first(names), view);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(names, "names");
                    Intrinsics.checkNotNullParameter(sharedElements, "elements");
                    ImagePagerFragment imagePagerFragment = (ImagePagerFragment) irPrimary;
                    PagerBinding binding = (PagerBinding) secondary;
                    int requestCode = ImagePagerFragment.REQUEST_CODE;
                    GalleryItem item = imagePagerFragment.getSelectedImage(binding);
                    View view;
                    if (item != null) {
                        view = ((PagerBinding) secondary).viewPager.findViewWithTag(item.itemId);
                    } else {
                        view = null;
                    }
                    // With no selected item, or no pager view carrying its tag, the map is
                    // emptied, unlike kind 13, which leaves it untouched.
                    if (view == null) {
                        sharedElements.clear();
                    } else {
                        // Unlike kind 13, an empty names list is tolerated here and simply adds
                        // nothing.
                        String name = (String) CollectionsKt.firstOrNull(names);
                        if (name != null) {
                            sharedElements.put(name, view);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object second2) {
        switch (primary) {
            case 0:
                {
                    androidx.compose.ui.input.pointer.PointerInputChange event = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                    float f = ((Number) second2).floatValue();
                    Intrinsics.checkNotNullParameter(event, "event");
                    // The change goes to the tracker before it is consumed, and then the second
                    // argument is kept in the FloatRef held in secondary.
                    androidx.compose.ui.input.pointer.util.VelocityTrackerKt.addPointerInputChange((androidx.compose.ui.input.pointer.util.VelocityTracker) irPrimary, event);
                    event.consume();
                    ((Ref.FloatRef) secondary).element = f;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    float delta = ((Number) obj).floatValue();
                    ((Number) second2).floatValue();
                    Ref.FloatRef floatR = (Ref.FloatRef) secondary;
                    float previous = floatR.element;
                    // Applies the interpolator to the gap and adds it back. With previous 2 and
                    // input 10, an interpolator that halves gives 2 + 4 = 6, while an identity
                    // interpolator jumps straight to 10.
                    floatR.element = ((FloatInterpolator) irPrimary).interpolate(delta - previous) + previous;
                    return Unit.INSTANCE;
                }
            case 2:
                compose((Composer) obj, ((Number) second2).intValue());
                return Unit.INSTANCE;
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ((Number) second2).intValue();
                    Composer impl = composer;
                    // Both replaceable groups opened here are closed before returning, in reverse
                    // order, which keeps the composer's group stack balanced.
                    impl.startReplaceableGroup(935231726);
                    androidx.compose.runtime.ProvidedValue[] values2 = (androidx.compose.runtime.ProvidedValue[]) irPrimary;
                    androidx.compose.runtime.PersistentCompositionLocalMap compositionLocalScope = (androidx.compose.runtime.PersistentCompositionLocalMap) secondary;
                    impl.startReplaceableGroup(721128344);
                    androidx.compose.runtime.internal.PersistentCompositionLocalHashMap.Companion companion = androidx.compose.runtime.internal.PersistentCompositionLocalHashMap.Companion;
                    androidx.compose.runtime.PersistentCompositionLocalMap empty = companion.getEmpty();
                    Objects.requireNonNull(empty);
                    androidx.compose.runtime.PersistentCompositionLocalMap.Builder builder = empty.builder();
                    for (androidx.compose.runtime.ProvidedValue value : values2) {
                        // A value that cannot override is dropped when the enclosing scope already
                        // holds its local, while values that can override are always put. With A
                        // (no override) and B (override) and a scope holding both, only B lands in
                        // the result.
                        if (!value.getCanOverride()) {
                            androidx.compose.runtime.CompositionLocal key = value.getCompositionLocal();
                            Intrinsics.checkNotNullParameter(compositionLocalScope, "<this>");
                            Intrinsics.checkNotNullParameter(key, "key");
                            if (compositionLocalScope.containsKey(key)) {
                                continue;
                            }
                        }
                        androidx.compose.runtime.CompositionLocal key = value.getCompositionLocal();
                        // The state is built from the value with a null previous state, so nothing
                        // carries over from the enclosing scope's entry.
                        builder.put(key, key.updatedStateOf$runtime(value, null));
                    }
                    androidx.compose.runtime.PersistentCompositionLocalMap result = builder.build();
                    impl.endReplaceableGroup();
                    impl.endReplaceableGroup();
                    return result;
                }
            case 4:
                compose((Composer) obj, ((Number) second2).intValue());
                return Unit.INSTANCE;
            case 5:
                compose((Composer) obj, ((Number) second2).intValue());
                return Unit.INSTANCE;
            case 6:
                compose((Composer) obj, ((Number) second2).intValue());
                return Unit.INSTANCE;
            case 7:
                {
                    // Fold step over modifier elements: an element that is neither a local
                    // consumer nor a provider passes the accumulated provider through unchanged,
                    // and either of those types reaches notBuilt, which throws.
                    Object previousModifierLocalProvider2 = obj;
                    androidx.compose.ui.Modifier.Element modifier2 = (androidx.compose.ui.Modifier.Element) second2;
                    Intrinsics.checkNotNullParameter(previousModifierLocalProvider2, "lastProvider");
                    Intrinsics.checkNotNullParameter(modifier2, "mod");
                    if (modifier2 instanceof androidx.compose.ui.modifier.ModifierLocalConsumer) {
                        notBuilt();
                    }
                    return modifier2 instanceof androidx.compose.ui.modifier.ModifierLocalProvider ? notBuilt() : previousModifierLocalProvider2;
                }
            case 8:
                compose((Composer) obj, ((Number) second2).intValue());
                return Unit.INSTANCE;
            case 9:
                compose((Composer) obj, ((Number) second2).intValue());
                return Unit.INSTANCE;
            case 10:
                {
                    int staticRecordRaw = ((Number) obj).intValue();
                    int staticRecordSaved = ((Number) second2).intValue();
                    MutableStateFlow progressFlow = (MutableStateFlow) irPrimary;
                    // Turns the raw and saved counts into a progress string through the view
                    // model, passing 1 as the first argument, and publishes it on the state flow.
                    String text = ((CalibrationViewModel) secondary).progressText(1, staticRecordRaw, staticRecordSaved);
                    ((MutableStateFlow) progressFlow).setValue(text);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Rect rect = (Rect) obj;
                    boolean scrollHorizontally = (Boolean) second2;
                    Intrinsics.checkNotNullParameter(rect, "area");
                    Function2 callback = (Function2) irPrimary;
                    // A null callback queues nothing; otherwise a suspend function is queued that
                    // runs rectUpdateCoroutine on the scroller with this rect, the callback and
                    // the direction flag.
                    if (callback != null) {
                        FocusScroller coroutine = (FocusScroller) secondary;
                        // The rect and flag are captured now, and the continuation is supplied
                        // later by whatever runs the queued request.
                        Function1 update = continuation -> RectUpdateCoroutineKt.rectUpdateCoroutine(coroutine, rect, callback, scrollHorizontally, (Continuation) continuation);
                        coroutine.getScrollRequests().offer(update);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                compose((Composer) obj, ((Number) second2).intValue());
                return Unit.INSTANCE;
            case 13:
                mapSharedElements((List) obj, (Map) second2);
                return Unit.INSTANCE;
            case 14:
                mapSharedElements((List) obj, (Map) second2);
                return Unit.INSTANCE;
            default:
                {
                    Unit u1 = (Unit) obj;
                    // Fold step that copies the element into the array at the IntRef index and
                    // then advances the index: index 0 writes slot 0 and leaves the index at 1. If
                    // the array is too short, ArrayIndexOutOfBoundsException is thrown.
                    CoroutineContext.Element element = (CoroutineContext.Element) second2;
                    Intrinsics.checkNotNullParameter(u1, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(element, "element");
                    ((CoroutineContext[]) irPrimary)[((Ref.IntRef) secondary).element++] = element;
                    return Unit.INSTANCE;
                }
        }
    }
}
