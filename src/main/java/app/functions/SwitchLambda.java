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
import app.control.RectUpdateCoroutine;
import app.control.RectUpdateCoroutine$update$2;
import app.gallery.GalleryArgs;
import app.gallery2.GalleryItem;
import app.gesture.PagerBinding;
import content.FragmentContentLambda;
import f0.Composer;
import f0.ComposerImpl;
import kh.Function2;
import kh.Function4;
import lh.Lambda;
import locals.FragmentLocals;
import locals.FragmentValue;
import xf.Intrinsics;
import zg.Unit;

/**
 * One two-argument function object that stands in for many small lambdas; the int tag picks the
 * body and the two Object fields hold that body's captured values, cast to whatever types the
 * chosen branch expects.
 */
public final class SwitchLambda extends Lambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int primary;
    public final Object irPrimary;
    public final Object secondary;

    /**
     * The tag must match the types stored in irPrimary and secondary, otherwise the casts in
     * invoke throw ClassCastException.
     */
    public SwitchLambda(Object irPrimary, Object secondary, int primary) {
        super(2);
        this.primary = primary;
        this.irPrimary = irPrimary;
        this.secondary = secondary;
    }

    /**
     * Builds the tag 1 variant: secondary holds the running float and irPrimary the interpolator
     * applied to each step.
     */
    public SwitchLambda(lh.r_2 previousValue, FloatInterpolator interpolator) {
        super(2);
        primary = 1;
        secondary = previousValue;
        irPrimary = interpolator;
    }

    /**
     * Shared composable body for tags 2, 4, 5, 6, 8, 9 and any other value that reaches the
     * default branch.
     */
    public final void compose(Composer composer, int changed) {
        int variant = primary;
        Integer zero = 0;
        switch (variant) {
            case 2:
                // (changed & 0xb) == 2 means no parameter is reported as changed, so when the
                // composer lets this group be skipped, U() skips it and nothing is recomposed.
                if ((changed & 0xb) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.x()) {
                        impl.U();
                        return;
                    }
                }
                // This branch never completes normally: the call is followed by throw null.
                a0.h_2.r(irPrimary);
                throw null;
            case 4:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.x()) {
                            impl.U();
                            return;
                        }
                    }
                    ((Function4) irPrimary).invoke(((z0.k1_2) secondary).h.g, ((z0.k1_2) secondary).h.h, composer, zero);
                    return;
                }
            case 5:
                if ((changed & 0xb) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.x()) {
                        impl.U();
                        return;
                    }
                }
                ie.s_2.g((z0.g1_2) (z0.i1_2) irPrimary, (Map) secondary, composer, 64, 0);
                return;
            case 6:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.x()) {
                            impl.U();
                            return;
                        }
                    }
                    // Reads the boolean state held in irPrimary; the group below is keyed on this
                    // value, so toggling it swaps the contents instead of reusing the old slots.
                    boolean active = (Boolean) ((j1.v_2) irPrimary).e_2.getValue();
                    Function2 content = (Function2) secondary;
                    Boolean activeKey = active;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // Records the position of the first group whose key differs from activeKey, so
                    // the flag can be reset once the reader returns to that point.
                    if (impl.D.f() == 207 && !Intrinsics.areEqual(impl.D.e(), activeKey) && impl.y < 0) {
                        impl.y = impl.D.f;
                        impl.x = true;
                    }
                    impl.V(207, null, false, activeKey);
                    boolean activeChanged = impl.f(active);
                    if (active) {
                        content.invoke(composer, zero);
                    } else {
                        // Deactivation is refused while nodes are pending (impl.l != 0); it fails
                        // before any slot is touched.
                        if ((impl.l == 0 ? 1 : 0) == 0) {
                            lh.x_2.q("No nodes can be emitted before calling dactivateToEndGroup".toString());
                            throw null;
                        }
                        if (!impl.K) {
                            // When the active flag is unchanged, the group is skipped; only a
                            // change walks its slots.
                            if (!activeChanged) {
                                impl.T();
                            } else {
                                f0.b2_2 reader = impl.D;
                                int start = reader.f;
                                int end = reader.g;
                                int next;
                                // Walks each group between the reader's current and end positions,
                                // visiting the slots of one group at a time.
                                for (int group = start; group < end; group = next) {
                                    f0.b2_2 groupReader = impl.D;
                                    Objects.requireNonNull(groupReader);
                                    int slotStart = o9.e.l(groupReader.b, group);
                                    next = group + 1;
                                    f0.c2_2 table = groupReader.a;
                                    // The last group has no successor, so its slots end at the
                                    // table-wide bound.
                                    int slotEnd = next < table.u ? o9.e.d(table.t, next) : table.w;
                                    for (int slot = slotStart; slot < slotEnd; slot++) {
                                        Number offset = slot - slotStart;
                                        Object value = groupReader.d[slot];
                                        int index = offset.intValue();
                                        if (value instanceof f0.x1_2) {
                                            impl.D.r(group);
                                            f0.m_2 change = new f0.m_2(value, group, index, 0);
                                            impl.D(false);
                                            impl.H(change);
                                        } else if (value instanceof f0.o1_2) {
                                            f0.o1_2 scope = (f0.o1_2) value;
                                            f0.c0_2 composition = scope.a;
                                            // Detaches the scope from its composition and flags
                                            // that composition before recording the change.
                                            if (composition != null) {
                                                composition.G = true;
                                                scope.a = null;
                                            }
                                            impl.D.r(group);
                                            f0.m_2 change = new f0.m_2(value, group, index, 1);
                                            impl.D(false);
                                            impl.H(change);
                                        }
                                    }
                                }
                                // Everything between start and end is removed from impl.r, then
                                // the reader moves back to start and leaves the group.
                                lh.x_2.b(impl.r, start, end);
                                impl.D.r(start);
                                impl.D.t();
                            }
                        }
                    }
                    // Clears the key-mismatch marker once the reader is back at the group where it
                    // was set.
                    if (impl.x && impl.D.h == impl.y) {
                        impl.y = -1;
                        impl.x = false;
                    }
                    // Ends the group opened by V(207, ...); it must stay balanced with that call.
                    impl.p(false);
                    return;
                }
            case 8:
                if ((changed & 0xb) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.x()) {
                        impl.U();
                        return;
                    }
                }
                e7.g_2.K((String) irPrimary, (String) secondary, composer);
                return;
            case 9:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.x()) {
                            impl.U();
                            return;
                        }
                    }
                    c2.a_2 instance = c2.a_2.a;
                    c0.v0_2.a(c2.a_2.b, new t.v_2((f0.b1_2) irPrimary, (Object[]) secondary, 9), null, null, null, null, 0L, 0L,
                            null, composer, 6, 508);
                    return;
                }
            default:
                if ((changed & 0xb) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.x()) {
                        impl.U();
                        return;
                    }
                }
                o9.e.a(new f0.m1_2[]{FragmentLocals.localFragmentValue.b((FragmentValue) irPrimary)},
                        r8.m0_2.v(composer, -579405059, new FragmentContentLambda((BaseComposeFragment) secondary, 1)), composer, 56);
                return;
        }
    }

    /**
     * Maps transition names to the view currently showing the selected image; tag 13 is the
     * gallery grid and any other tag the pager.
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
                    // With no selection yet, falls back to the image id from the fragment's
                    // arguments.
                    View view = recyclerView.findViewWithTag(selectedImageId == null ? ((GalleryArgs) galleryFragment.argsLazy.getValue()).imageId : selectedImageId);
                    // When the view is not found, the map is left as is rather than cleared.
                    if (view != null) {
                        sharedElements.put(ah.q_2.j0(names), view);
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
                        view = ((PagerBinding) secondary).pager.findViewWithTag(item.itemId);
                    } else {
                        view = null;
                    }
                    // In the pager, no matching view clears every shared element so no transition
                    // targets a stale view.
                    if (view == null) {
                        sharedElements.clear();
                    } else {
                        String name = (String) ah.q_2.l0(names);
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
                    g1.r_2 event = (g1.r_2) obj;
                    float f = ((Number) second2).floatValue();
                    Intrinsics.checkNotNullParameter(event, "event");
                    k2.q_2.j((h1.c_2) irPrimary, event);
                    event.a();
                    ((lh.r_2) secondary).t = f;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    float delta = ((Number) obj).floatValue();
                    ((Number) second2).floatValue();
                    lh.r_2 floatR = (lh.r_2) secondary;
                    float previous = floatR.t;
                    // Interpolates only the step from the previous value and adds it back, so the
                    // stored value moves by interpolate(delta - previous). For example, previous
                    // 2, delta 5 and an identity interpolator store 5.
                    floatR.t = ((FloatInterpolator) irPrimary).interpolate(delta - previous) + previous;
                    return Unit.INSTANCE;
                }
            case 2:
                compose((Composer) obj, ((Number) second2).intValue());
                return Unit.INSTANCE;
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ((Number) second2).intValue();
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.b0(935231726);
                    f0.m1_2[] values2 = (f0.m1_2[]) irPrimary;
                    h0.f_2 compositionLocalScope = (h0.f_2) secondary;
                    impl.b0(721128344);
                    d.b_2 companion = j0.c_2.v;
                    j0.c_2 empty = j0.c_2.w;
                    Objects.requireNonNull(empty);
                    j0.e builder = new j0.e(empty);
                    // A value whose c flag is false is dropped when the scope already holds its
                    // key; a value with c set always overwrites.
                    for (f0.m1_2 value : values2) {
                        if (!value.c) {
                            f0.l1_2 key = value.a;
                            Intrinsics.checkNotNullParameter(compositionLocalScope, "<this>");
                            Intrinsics.checkNotNullParameter(key, "key");
                            if (((j0.c_2) compositionLocalScope).containsKey(key)) {
                                continue;
                            }
                        }
                        f0.l1_2 key = value.a;
                        builder.put(key, key.a(value.b, impl));
                    }
                    j0.c_2 result = builder.a();
                    // Two end calls close the two groups opened by b0 above; the order must not
                    // change.
                    impl.p(false);
                    impl.p(false);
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
                    l1.d0 previousModifierLocalProvider2 = (l1.d0) obj;
                    q0.k_2 modifier2 = (q0.k_2) second2;
                    Intrinsics.checkNotNullParameter(previousModifierLocalProvider2, "lastProvider");
                    Intrinsics.checkNotNullParameter(modifier2, "mod");
                    if (modifier2 instanceof k1.a_2) {
                        l1.s_2.a((l1.s_2) irPrimary, (k1.a_2) modifier2, previousModifierLocalProvider2, (g0.g_2) secondary);
                    }
                    // Returns the new provider for k1.b_2 modifiers; any other modifier passes the
                    // previous provider through.
                    return modifier2 instanceof k1.b_2 ? l1.s_2.e((l1.s_2) irPrimary, (k1.b_2) modifier2, previousModifierLocalProvider2) : previousModifierLocalProvider2;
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
                    zh.p1_2 progressFlow = (zh.p1_2) irPrimary;
                    String text = ((CalibrationViewModel) secondary).progressText(1, staticRecordRaw, staticRecordSaved);
                    ((zh.i2_2) progressFlow).k(text);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Rect rect = (Rect) obj;
                    boolean scrollHorizontally = (Boolean) second2;
                    Intrinsics.checkNotNullParameter(rect, "area");
                    Function2 callback = (Function2) irPrimary;
                    // A null callback makes this a no-op and no scroll request is queued.
                    if (callback != null) {
                        RectUpdateCoroutine coroutine = (RectUpdateCoroutine) secondary;
                        RectUpdateCoroutine$update$2 update = new RectUpdateCoroutine$update$2(coroutine, rect, callback, scrollHorizontally, null);
                        coroutine.scrollRequests.A(update);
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
                    dh.g_2 element = (dh.g_2) second2;
                    Intrinsics.checkNotNullParameter(u1, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(element, "element");
                    ((dh.i_2[]) irPrimary)[((lh.s_2) secondary).t++] = element;
                    return Unit.INSTANCE;
                }
        }
    }
}
