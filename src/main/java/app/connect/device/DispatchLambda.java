/*
 * Runs one of many unrelated single-argument behaviours, chosen by the integer kind fixed at
 * construction, against two captured values, receiver and argument, whose runtime types depend on
 * that kind. The invoke method switches on kind, handles some kinds inline and sends others to a
 * shared helper, and each helper switches on kind again to pick its own branch. A kind therefore
 * has to reach the right helper and match the right branch inside it. The branches resolve a
 * typeface for a request, route camera images to pending requests or capture batches, turn a
 * Bluetooth characteristic subscription failure into a GattException, build navigation options,
 * and fill semantics, draw and layout scopes. Most branches return Unit; kinds 4, 5, 19 and 26
 * return a computed value.
 */
package app.connect.device;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.Image;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.facebook.login.LoginFragment;

import app.bluetooth2.BleConstants;
import app.bluetooth2.GattException;
import app.camera.CaptureSessionController;
import app.camera2.ImageSession;
import app.camera2.RequestSettings;
import app.camera.Swap;
import app.capture2.CaptureBatch;
import app.capture2.CaptureOperationBase;
import app.capture2.FrameScheduler;
import app.capture2.ImageDispatcher;
import app.capture2.ImageRequest;
import app.capture2.ImageRequestEntry;
import app.capture2.ImageRouter;
import app.capture2.QueuedImage;
import camera.ImageConfiguration;

import app.metrics.m3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/* Single-argument lambda whose behaviour is selected by kind. */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch both in invoke and inside whichever helper invoke calls; it never changes
     * after construction.
     */
    public final int kind;
    /**
     * Every branch casts these to the types it expects, so pairing a kind with values of other
     * types fails with ClassCastException only when invoke runs.
     */
    public final Object receiver, argument;

    public DispatchLambda(Object obj, Object obj2, int i) {
        // Arity one matches the single parameter of Function1.invoke.
        super(1);
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind without its own case, including 29 and above, reaches the default case and is
        // treated as an index, so the argument must be a Number in that case.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 share drawContent, which decides by kind how to read receiver.
                drawContent((x0.e) obj);
                return Unit.INSTANCE;
            case 1:
                drawContent((x0.e) obj);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2, 6 and 8 all go to applySemantics, whose default branch serves kind 8.
                applySemantics((o1.s_2) obj);
                return Unit.INSTANCE;
            case 4: {
                // The incoming value is unpacked to its long field, passed through e and then a on
                // the receiver together with argument, and the result goes through e again before
                // u0.c_2.e combines it with the original packed value into a new wrapper.
                long packed = ((u0.c_2) obj).a;
                u.a2_2 logic = (u.a2_2) this.receiver;
                long consumed = logic.a((u.i1_2) this.argument, logic.e(packed), null, 2);
                return new u0.c_2(u0.c_2.e(packed, ((u.a2_2) this.receiver).e(consumed)));
            }
            case 5: {
                // The returned object serves as this DisposableEffect's result: b is called on the
                // receiver's a when the effect starts, and the returned object is built from the
                // same pair with tag 4.
                Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) obj, "$this$DisposableEffect");
                ((y.g_2) this.receiver).a.b((y.h_2) this.argument);
                return new s.j0_2((y.e) this.receiver, (y.h_2) this.argument, 4);
            }
            case 6:
                applySemantics((o1.s_2) obj);
                return Unit.INSTANCE;
            case 7: {
                g1.r_2 deferred = (g1.r_2) obj;
                Intrinsics.checkNotNullParameter(deferred, "it");
                // The incoming object's a() is called only when the receiver's a accepts argument;
                // otherwise nothing happens.
                if (((b0.a_2) this.receiver).a((b0.b_2) this.argument)) {
                    deferred.a();
                }
                return Unit.INSTANCE;
            }
            case 8:
                applySemantics((o1.s_2) obj);
                return Unit.INSTANCE;
            case 9: {
                s.d_2 state = (s.d_2) obj;
                Intrinsics.checkNotNullParameter(state, "$this$animateTo");
                ((u.d_2) this.receiver).a(((Number) state.e()).floatValue() - ((Ref.FloatRef) this.argument).element);
                ((Ref.FloatRef) this.argument).element = ((Number) state.e()).floatValue();
                return Unit.INSTANCE;
            }
            case 10:
                // Kinds 10, 12, 13 and 23 go to onError; kind 23 falls to its default branch,
                // which handles the Bluetooth subscription.
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 11:
                // Kinds 11 and 14 go to recordValue, whose default branch serves kind 14.
                recordValue(obj);
                return Unit.INSTANCE;
            case 12:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 13:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 14:
                recordValue(obj);
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 and 16 differ only in which field of argument drawLayout reads.
                drawLayout((j1.p0_2) obj);
                return Unit.INSTANCE;
            case 16:
                drawLayout((j1.p0_2) obj);
                return Unit.INSTANCE;
            case 19: {
                Function1 function1 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function1, "onAsyncCompletion");
                // Two resolution paths are tried. The adapter in d handles families of type v1.p_2
                // by choosing from their font list, and any other family leaves result null for
                // the platform path at the end of this case.
                v1.n_2 resolver = (v1.n_2) this.receiver;
                v1.s_2 adapter = resolver.d;
                v1.e0_2 request = (v1.e0_2) this.argument;
                v1.a_2 loader = resolver.a;
                r.u_2 createDefault = resolver.f;
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(request, "typefaceRequest");
                Intrinsics.checkNotNullParameter(loader, "platformFontLoader");
                Intrinsics.checkNotNullParameter(createDefault, "createDefaultTypeface");
                v1.m_2 family = request.a;
                Object result;
                // Families of any other type skip list selection entirely; result stays null, so
                // the fallback below decides.
                if (!(family instanceof v1.p_2)) {
                    result = null;
                } else {
                    ArrayList list = ((v1.p_2) family).A;
                    v1.v_2 weight = request.b;
                    int style = request.c;
                    Intrinsics.checkNotNullParameter(list, "fontList");
                    Intrinsics.checkNotNullParameter(weight, "fontWeight");
                    // Fonts with exactly the requested weight and style
                    ArrayList matches = new ArrayList<>(list.size());
                    // Both weight and style must match. Weight is compared with areEqual and style
                    // with ==.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object font = list.get(i);
                        v1.a0_2 entry = (v1.a0_2) font;
                        if (Intrinsics.areEqual(entry.b, weight) && entry.c == style) {
                            matches.add(font);
                        }
                    }
                    // Without an exact match, the code first narrows by style and then picks the
                    // nearest weight, with a direction that depends on where the requested weight
                    // sits relative to the thresholds y and z.
                    if (matches.isEmpty()) {
                        ArrayList sameStyle = new ArrayList<>(list.size());
                        int size2 = list.size();
                        for (int i = 0; i < size2; i++) {
                            Object font = list.get(i);
                            if (((v1.a0_2) font).c == style) {
                                sameStyle.add(font);
                            }
                        }
                        // The style filter replaces the list only when it keeps something, so if
                        // no font has the requested style, all fonts remain candidates.
                        if (!sameStyle.isEmpty()) {
                            list = sameStyle;
                        }
                        g5.f_2 weightCompanion = v1.v_2.u;
                        // Method a is used as a comparison throughout: negative means below, zero
                        // equal, positive above.
                        if (weight.a(v1.v_2.y) < 0) {
                            // Light request: prefer the closest lighter weight, else the closest heavier one
                            int size3 = list.size();
                            v1.v_2 lower = null;
                            v1.v_2 higher = null;
                            // Each scan tracks lower, the closest candidate below the request, and
                            // higher, the closest candidate at or above it. A candidate that
                            // compares equal sets both and stops the scan.
                            for (int i = 0; i < size3; i++) {
                                v1.v_2 candidate = ((v1.a0_2) list.get(i)).b;
                                if (candidate.a(weight) < 0) {
                                    if (lower == null || candidate.a(lower) > 0) {
                                        lower = candidate;
                                    }
                                } else {
                                    // Having failed the test for being below, a candidate that is
                                    // also not above is equal, so it wins at once.
                                    if (candidate.a(weight) <= 0) {
                                        lower = candidate;
                                        higher = candidate;
                                        break;
                                    }
                                    if (higher == null || candidate.a(higher) < 0) {
                                        higher = candidate;
                                    }
                                }
                            }
                            // The light branch prefers lower. For example, with candidates 300 and
                            // 500 and a request of 400, 300 is chosen; with only 500 and 700,
                            // lower stays null and 500 is used.
                            if (lower == null) {
                                lower = higher;
                            }
                            // Every font whose weight equals the chosen one is kept. Several fonts
                            // can share it, but only the first is loaded further down. An empty
                            // list leaves matches empty.
                            matches = new ArrayList<>(list.size());
                            int size4 = list.size();
                            for (int i = 0; i < size4; i++) {
                                Object font = list.get(i);
                                if (Intrinsics.areEqual(((v1.a0_2) font).b, lower)) {
                                    matches.add(font);
                                }
                            }
                        } else {
                            v1.v_2 upperBound = v1.v_2.z;
                            // Requests above threshold z take the heavy branch; those between y
                            // and z take the middle branch below.
                            if (weight.a(upperBound) > 0) {
                                // Heavy request: prefer the closest heavier weight, else the closest lighter one
                                int size3 = list.size();
                                v1.v_2 lower = null;
                                v1.v_2 higher = null;
                                for (int i = 0; i < size3; i++) {
                                    v1.v_2 candidate = ((v1.a0_2) list.get(i)).b;
                                    if (candidate.a(weight) < 0) {
                                        if (lower == null || candidate.a(lower) > 0) {
                                            lower = candidate;
                                        }
                                    } else {
                                        if (candidate.a(weight) <= 0) {
                                            lower = candidate;
                                            higher = candidate;
                                            break;
                                        }
                                        if (higher == null || candidate.a(higher) < 0) {
                                            higher = candidate;
                                        }
                                    }
                                }
                                // The heavy branch keeps the same scan but prefers higher, falling
                                // back to the closest lighter weight only when nothing at or above
                                // the request exists.
                                if (higher != null) {
                                    lower = higher;
                                }
                                matches = new ArrayList<>(list.size());
                                int size4 = list.size();
                                for (int i = 0; i < size4; i++) {
                                    Object font = list.get(i);
                                    if (Intrinsics.areEqual(((v1.a0_2) font).b, lower)) {
                                        matches.add(font);
                                    }
                                }
                            } else {
                                // Middle request: search up to the upper bound first
                                int size3 = list.size();
                                // The middle branch considers only candidates not above z and
                                // prefers the closest one at or above the request. With candidates
                                // 300, 450 and 800, a request of 400 and z at 500, it chooses 450,
                                // and 800 is never considered.
                                v1.v_2 lower = null;
                                v1.v_2 higher = null;
                                for (int i = 0; i < size3; i++) {
                                    v1.v_2 candidate = ((v1.a0_2) list.get(i)).b;
                                    if (candidate.a(upperBound) <= 0) {
                                        if (candidate.a(weight) < 0) {
                                            if (lower == null || candidate.a(lower) > 0) {
                                                lower = candidate;
                                            }
                                        } else {
                                            if (candidate.a(weight) <= 0) {
                                                lower = candidate;
                                                higher = candidate;
                                                break;
                                            }
                                            if (higher == null || candidate.a(higher) < 0) {
                                                higher = candidate;
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher;
                                }
                                matches = new ArrayList<>(list.size());
                                int size4 = list.size();
                                for (int i = 0; i < size4; i++) {
                                    Object font = list.get(i);
                                    if (Intrinsics.areEqual(((v1.a0_2) font).b, lower)) {
                                        matches.add(font);
                                    }
                                }
                                // Matches can be empty here only if no candidate was at or below
                                // z. The second scan then looks only at candidates at or above z
                                // and again prefers the closest one at or above the request.
                                if (matches.isEmpty()) {
                                    // Nothing below the bound: search from the bound upwards
                                    g5.f_2 weightCompanion2 = v1.v_2.u;
                                    v1.v_2 lowerBound = v1.v_2.z;
                                    int size5 = list.size();
                                    v1.v_2 lower2 = null;
                                    v1.v_2 higher2 = null;
                                    for (int i = 0; i < size5; i++) {
                                        v1.v_2 candidate = ((v1.a0_2) list.get(i)).b;
                                        if (lowerBound == null || candidate.a(lowerBound) >= 0) {
                                            if (candidate.a(weight) < 0) {
                                                if (lower2 == null || candidate.a(lower2) > 0) {
                                                    lower2 = candidate;
                                                }
                                            } else {
                                                if (candidate.a(weight) <= 0) {
                                                    lower2 = candidate;
                                                    higher2 = candidate;
                                                    break;
                                                }
                                                if (higher2 == null || candidate.a(higher2) < 0) {
                                                    higher2 = candidate;
                                                }
                                            }
                                        }
                                    }
                                    // As before, the closest candidate at or above the request
                                    // wins, and the closest lower one is used only if there is
                                    // none.
                                    if (higher2 != null) {
                                        lower2 = higher2;
                                    }
                                    matches = new ArrayList<>(list.size());
                                    int size6 = list.size();
                                    for (int i = 0; i < size6; i++) {
                                        Object font = list.get(i);
                                        if (Intrinsics.areEqual(((v1.a0_2) font).b, lower2)) {
                                            matches.add(font);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    v1.h_2 cache = adapter.a;
                    Pair pair;
                    // When nothing was selected, createDefault builds the typeface from the whole
                    // request instead.
                    if (matches.size() > 0) {
                        v1.k_2 font = (v1.k_2) matches.get(0);
                        Objects.requireNonNull((v1.a0_2) font);
                        g5.f_2 lock = cache.c;
                        Object loaded = null;
                        boolean cached = false;
                        // Only the cache lookup runs under lock c; loading and storing happen
                        // after the lock is released.
                        synchronized (lock) {
                            v1.g_2 key = new v1.g_2(font);
                            v1.f_2 entry = (v1.f_2) cache.a.a(key);
                            if (entry == null) {
                                // Tier a is checked first and tier b only on a miss there; both
                                // use a key built from the same font.
                                entry = (v1.f_2) cache.b.a(key);
                            }
                            // Finding an entry counts as a hit even when its stored value is null,
                            // and the null check below then rejects that value.
                            if (entry != null) {
                                loaded = entry.a;
                                cached = true;
                            }
                        }
                        if (!cached) {
                            // Loader failures are rethrown with the font in the message, and the
                            // original exception is kept as the cause.
                            try {
                                loaded = loader.a(font);
                            } catch (Exception e) {
                                throw new IllegalStateException("Unable to load font " + font, e);
                            }
                            // A freshly loaded value is stored through h_2.a, so the next request
                            // for this font finds it in the cache.
                            v1.h_2.a(cache, font, loader, loaded);
                        }
                        if (loaded == null) {
                            throw new IllegalStateException("Unable to load font " + font);
                        }
                        // The final value comes from request.d, the loaded value, the font, and
                        // the requested weight and style, so a font of a different weight or style
                        // than requested is passed on together with what was asked for.
                        Object synthesized = ie.s_2.n0(request.d, loaded, font, request.b, request.c);
                        pair = new Pair(null, synthesized);
                    } else {
                        Object fallback = createDefault.invoke(request);
                        pair = new Pair(null, fallback);
                    }
                    List asyncFonts = (List) pair.getFirst();
                    Object initial = pair.getSecond();
                    if (asyncFonts == null) {
                        result = new v1.g0_2(initial, true);
                    } else {
                        v1.e fontLoadTask = new v1.e(asyncFonts, initial, request, adapter.a, function1, loader);
                        BuildersKt.launch(adapter.b, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new v1.q_2(fontLoadTask, null));
                        result = new v1.f0_2(fontLoadTask);
                    }
                }
                // Reached only for families other than v1.p_2, since the list path always sets
                // result or throws.
                if (result == null) {
                    v1.n_2 resolver2 = (v1.n_2) this.receiver;
                    bb.c_2 platformAdapter = resolver2.e;
                    v1.e0_2 request2 = (v1.e0_2) this.argument;
                    v1.a_2 loader2 = resolver2.a;
                    r.u_2 createDefault2 = resolver2.f;
                    Objects.requireNonNull(platformAdapter);
                    Intrinsics.checkNotNullParameter(request2, "typefaceRequest");
                    Intrinsics.checkNotNullParameter(loader2, "platformFontLoader");
                    Intrinsics.checkNotNullParameter(createDefault2, "createDefaultTypeface");
                    v1.m_2 family2 = request2.a;
                    v1.g0_2 platformResult;
                    // A null family or a v1.i_2 family asks the typeface source with a null name;
                    // a v1.w_2 family supplies its z as the name.
                    if (family2 == null || family2 instanceof v1.i_2) {
                        v1.v_2 weight = request2.b;
                        int style = request2.c;
                        f5.c_2 typefaces = (f5.c_2) platformAdapter.u;
                        Objects.requireNonNull(typefaces);
                        Intrinsics.checkNotNullParameter(weight, "fontWeight");
                        Typeface typeface = typefaces.e(null, weight, style);
                        platformResult = new v1.g0_2(typeface, true);
                    } else if (family2 instanceof v1.w_2) {
                        v1.w_2 named = (v1.w_2) family2;
                        v1.v_2 weight = request2.b;
                        int style = request2.c;
                        f5.c_2 typefaces = (f5.c_2) platformAdapter.u;
                        Objects.requireNonNull(typefaces);
                        Intrinsics.checkNotNullParameter(named, "name");
                        Intrinsics.checkNotNullParameter(weight, "fontWeight");
                        Typeface typeface = typefaces.e(named.z, weight, style);
                        platformResult = new v1.g0_2(typeface, true);
                    } else {
                        platformResult = null;
                    }
                    if (platformResult == null) {
                        // Every other family type ends here with an exception instead of a default
                        // typeface.
                        throw new IllegalStateException("Could not load font");
                    }
                    result = platformResult;
                }
                return result;
            }
            case 20: {
                v1.h0_2 i12 = (v1.h0_2) obj;
                Intrinsics.checkNotNullParameter(i12, "finalResult");
                m3 requestCache = (m3) this.receiver;
                g5.f_2 lock = (g5.f_2) requestCache.u;
                v1.e0_2 j0Var = (v1.e0_2) this.argument;
                // Both the store and the removal happen under the receiver's lock u, so they never
                // interleave with other users of that lock.
                synchronized (lock) {
                    // A result whose d() returns true is recorded for this request through b;
                    // otherwise c is called for the request.
                    if (i12.d()) {
                        ((u1.a_2) requestCache.v).b(j0Var, i12);
                    } else {
                        ((u1.a_2) requestCache.v).c(j0Var);
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                s3.h0_2 builder = (s3.h0_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$navOptions");
                w1.g_2 animationsBlock = w1.g_2.z;
                s3.e animations = new s3.e();
                // The animations object is filled by w1.g_2.z before its a and b are copied into
                // the options; i and j are set to -1.
                animationsBlock.invoke(animations);
                s3.f0_2 options = builder.a;
                options.g = animations.a;
                options.h = animations.b;
                options.i = -1;
                options.j = -1;
                s3.y_2 destination = (s3.y_2) this.receiver;
                boolean popUp = false;
                // Only a destination of type s3.b0_2 can trigger popUp; for any other type, only
                // the animations are set.
                if (destination instanceof s3.b0_2) {
                    s3.b_2 destinationCompanion = s3.y_2.C;
                    Intrinsics.checkNotNullParameter(destination, "<this>");
                    // The sequence starts at the destination itself and is extended by w1.g_2.D
                    // until that returns null.
                    th.e hierarchy = SequencesKt.generateSequence(destination, w1.g_2.D);
                    s3.d0 controller = (s3.d0) this.argument;
                    Iterator it = hierarchy.iterator();
                    boolean noneMatch = true;
                    while (it.hasNext()) {
                        s3.y_2 next = (s3.y_2) it.next();
                        // When the controller's f() is null, every element is compared against
                        // null, which none from generateSequence can equal, so popUp becomes true.
                        s3.y_2 current = controller.f();
                        if (Intrinsics.areEqual(next, current != null ? current.u : null)) {
                            noneMatch = false;
                            break;
                        }
                    }
                    if (noneMatch) {
                        popUp = true;
                    }
                }
                if (popUp) {
                    // The target passed to builder.a is the A of the node that H.f finds in the
                    // controller's h(), and w1.g_2.A is passed with it.
                    builder.a(s3.b0_2.H.f(((s3.d0) this.argument).h()).A, w1.g_2.A);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // Only result code -1 is passed on to the handler from t0(), together with the
                // request code from z5.t_2.F.j() and the returned data; any other code finishes
                // the activity held in argument.
                if (result.getResultCode() == -1) {
                    ((LoginFragment) this.receiver).t0().q(z5.t_2.F.j(), result.getResultCode(), result.getData());
                } else {
                    ((FragmentActivity) this.argument).finish();
                }
                return Unit.INSTANCE;
            }
            case 23:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 24: {
                RequestSettings settings = (RequestSettings) obj;
                Intrinsics.checkNotNullParameter(settings, "params");
                CaptureSessionController controller = (CaptureSessionController) this.receiver;
                // The Swap callback is registered for this camera before the settings are
                // forwarded, so it is in place when the receiving function runs.
                controller.configurationApplier.addCallback(controller.cameraId, new Swap(settings, 0));
                ((Function1) this.argument).invoke(settings);
                return Unit.INSTANCE;
            }
            case 25:
                // Kinds 25 and 27 share handleImage, which routes by kind.
                handleImage((Image) obj);
                return Unit.INSTANCE;
            case 26: {
                ImageRequest l = (ImageRequest) obj;
                Intrinsics.checkNotNullParameter(l, "<name for destructuring parameter 0>");
                ImageConfiguration configuration = l.configuration;
                long j = l.timestamp;
                boolean z4 = false;
                // This predicate matches only when both the configuration and the exact timestamp
                // agree with the image held in argument; handleImage uses it to find a waiting
                // request.
                if (Intrinsics.areEqual((ImageConfiguration) this.receiver, configuration)) {
                    if (j == ((Image) this.argument).getTimestamp()) {
                        z4 = true;
                    }
                }
                return Boolean.valueOf(z4);
            }
            case 27:
                handleImage((Image) obj);
                return Unit.INSTANCE;
            case 28:
                // Kind 28 and every unlisted kind go to handleIndexInner, which reads the index
                // from a Number.
                handleIndexInner(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                handleIndexInner(((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 28 passes element i of the list in argument to the function in receiver and throws if i
     * is out of range. Every other kind treats i as a text offset.
     */
    public final void handleIndexInner(int i) {
        switch (this.kind) {
            case 28:
                ((Function1) this.receiver).invoke(((List) this.argument).get(i));
                return;
            default: {
                // Only annotations tagged URL that cover exactly offset i are requested, and of
                // those only the first is used; when none covers i, nothing is opened.
                q1.b_2 range = (q1.b_2) CollectionsKt.firstOrNull(((q1.c_2) this.receiver).a("URL", i, i));
                if (range != null) {
                    Context context = (Context) this.argument;
                    String a = (String) range.a;
                    Intrinsics.checkNotNullParameter(context, "<this>");
                    Intrinsics.checkNotNullParameter(a, "url");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setFlags(268435456);
                    // The annotation's item is parsed as a URI and sent as a VIEW intent through
                    // r8.m0_2.y0 with the context from argument.
                    intent.setData(Uri.parse(a));
                    r8.m0_2.y0(context, intent, null);
                }
                return;
            }
        }
    }

    /**
     * Kind 25 delivers the image to a request already waiting in the router or else queues it;
     * every other kind offers it to capture batches and closes it if none accepts.
     */
    public final void handleImage(Image image) {
        Object handled = null;
        switch (this.kind) {
            case 25: {
                Intrinsics.checkNotNullParameter(image, "it");
                ImageRouter router = ((CaptureOperationBase) this.receiver).router;
                ImageConfiguration configuration = ((ImageSession) this.argument).configuration();
                Objects.requireNonNull(router);
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                // The waiting request is chosen with a kind-26 predicate built from this session's
                // configuration and the image, so only a request with the same configuration and
                // timestamp is served.
                ImageRequest request = (ImageRequest) qf.j_2.c0(router.pendingRequests, new DispatchLambda(configuration, image, 26));
                if (request != null) {
                    ImageConfiguration requested = request.configuration;
                    Function2 callback = request.callback;
                    Runnable runnable = request.timeoutTask;
                    // The request's timeout task is removed before the callback runs, so a
                    // delivered request is not also handled as timed out.
                    router.handler.removeCallbacks(runnable);
                    callback.invoke(image, requested);
                    handled = Unit.INSTANCE;
                }
                if (handled == null) {
                    // Keep the image until a request for it arrives or it expires
                    androidx.emoji2.text.k_2 releaseTask = new androidx.emoji2.text.k_2(router, configuration, image, 4);
                    // At most one image is kept per configuration. An older queued image is closed
                    // and its release task cancelled before the new one replaces it.
                    QueuedImage previous = (QueuedImage) router.queuedImages.get(configuration);
                    if (previous != null) {
                        previous.image.close();
                        router.handler.removeCallbacks(previous.releaseTask);
                    }
                    router.queuedImages.put(configuration, new QueuedImage(image, releaseTask));
                    // The release task is posted with FrameScheduler.DEFAULT.delayMillis(3), so a
                    // request arriving within that delay can still find the queued image.
                    router.handler.postDelayed(releaseTask, FrameScheduler.DEFAULT.delayMillis(3));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(image, "image");
                ConcurrentLinkedDeque batches = ((ImageDispatcher) this.receiver).batches;
                ImageSession session = (ImageSession) this.argument;
                // Batches are tried in deque order and the first one that accepts takes the image;
                // later batches never see it.
                for (Object element : batches) {
                    CaptureBatch batch = (CaptureBatch) element;
                    ImageConfiguration configuration = session.configuration();
                    Objects.requireNonNull(batch);
                    Intrinsics.checkNotNullParameter(configuration, "configuration");
                    ie.s_2 timeRange = batch.timeRange;
                    long timestamp = image.getTimestamp();
                    // The image timestamp is converted through r8.m0_2.B0 with 1 before being
                    // tested against the batch's range.
                    boolean inRange = timeRange.i(r8.m0_2.B0(timestamp, 1));
                    boolean contains = batch.configurations.contains(configuration);
                    ArrayList entries = batch.entries;
                    boolean notQueued = true;
                    // An empty entries list leaves notQueued true, so the first image for a
                    // configuration is never refused for being a duplicate.
                    if (!(entries instanceof Collection) || !entries.isEmpty()) {
                        Iterator it = entries.iterator();
                        while (it.hasNext()) {
                            if (Intrinsics.areEqual(((ImageRequestEntry) it.next()).configuration, configuration)) {
                                notQueued = false;
                                break;
                            }
                        }
                    }
                    boolean accepted;
                    // All four conditions must hold: the timestamp is in range, the configuration
                    // is expected, no entry exists yet for that configuration, and the batch is
                    // not closed.
                    if (inRange && contains && notQueued && !batch.closed) {
                        batch.entries.add(new ImageRequestEntry(image, configuration));
                        // onEntryAdded runs only after the entry is already in the list, so it
                        // sees the new image.
                        batch.onEntryAdded();
                        accepted = true;
                    } else {
                        accepted = false;
                    }
                    if (accepted) {
                        handled = element;
                        break;
                    }
                }
                // When no batch accepts, the image is closed here; once accepted, its lifetime
                // belongs to the batch.
                if (handled == null) {
                    image.close();
                }
                return;
            }
        }
    }

    /**
     * Both kinds pass receiver to j1.p0_2.i with zeros for the next three arguments; kind 15 takes
     * the last value from argument's t and kind 16 from argument's I, with 4 and null passed after
     * it.
     */
    public final void drawLayout(j1.p0_2 layoutScope) {
        switch (this.kind) {
            case 15:
                Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
                j1.p0_2.i(layoutScope, (j1.q0_2) this.receiver, 0, 0, 0.0f, ((v0.k_2) this.argument).t, 4, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
                j1.p0_2.i(layoutScope, (j1.q0_2) this.receiver, 0, 0, 0.0f, ((v0.f0_2) this.argument).I, 4, null);
                return;
        }
    }

    /**
     * Kind 11 collects values into the HashSet in argument, where duplicates collapse; kind 14
     * forwards each value to the receiver's u and to an optional set.
     */
    public final void recordValue(Object obj) {
        switch (this.kind) {
            case 11:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The receiver is compared by identity, so reading the very object being computed
                // throws at once instead of recursing.
                if (obj == ((f0.l0_2) this.receiver)) {
                    throw new IllegalStateException("A derived state calculation cannot read itself".toString());
                }
                // Only values of type o0.e0_2 are recorded; all others pass through this branch
                // without effect.
                if (obj instanceof o0.e0_2) {
                    ((HashSet) this.argument).add(obj);
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(obj, "value");
                ((f0.c0_2) this.receiver).u(obj);
                g0.b_2 set = (g0.b_2) this.argument;
                // A null set in argument is allowed; the value is then only passed to the
                // receiver's u.
                if (set != null) {
                    set.add(obj);
                }
                return;
            }
        }
    }

    /**
     * Kinds 10 and 12 remove their own waiter from a list under that holder's lock, kind 13
     * records a shutdown cause, and the default kind fails a pending subscription.
     */
    public final void onError(Throwable th) {
        Throwable th2 = null;
        switch (this.kind) {
            case 10: {
                f0.f_2 holder = (f0.f_2) this.receiver;
                Object lock = holder.u;
                Ref.ObjectRef awaiterRef = (Ref.ObjectRef) this.argument;
                synchronized (lock) {
                    List list = holder.w;
                    Object awaiter = awaiterRef.element;
                    // The ref must be filled before this runs; an unset awaiter raises Kotlin's
                    // uninitialized-property error instead of removing anything.
                    if (awaiter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("awaiter");
                        throw null;
                    }
                    list.remove((f0.e) awaiter);
                }
                return;
            }
            case 12: {
                f0.w0_2 holder = (f0.w0_2) this.receiver;
                Object lock = holder.v;
                CancellableContinuation continuation = (CancellableContinuation) this.argument;
                // The removal happens under the holder's lock v, so the waiter list is not changed
                // concurrently by others holding it.
                synchronized (lock) {
                    ((List) holder.w).remove(continuation);
                }
                return;
            }
            case 13: {
                f0.v1_2 holder = (f0.v1_2) this.receiver;
                Object lock = holder.d;
                Throwable th3 = (Throwable) this.argument;
                synchronized (lock) {
                    // The stored cause is argument, with the incoming throwable attached as
                    // suppressed unless it is null or a cancellation. If argument is null, the
                    // stored cause becomes null whatever the incoming throwable is.
                    if (th3 != null) {
                        if (th != null) {
                            if (th instanceof CancellationException) {
                                th = null;
                            }
                            if (th != null) {
                                ExceptionsKt.addSuppressed(th3, th);
                            }
                        }
                        th2 = th3;
                    }
                    holder.f = th2;
                    // The cause is set before the state becomes ShutDown, all inside the lock, so
                    // anyone who sees ShutDown under the lock also sees the cause.
                    holder.o.k(f0.p1_2.ShutDown);
                }
                return;
            }
            default: {
                Deferred deferred = (Deferred) this.receiver;
                GattException exception;
                // The timeout test must come first because TimeoutCancellationException is itself
                // a CancellationException; swapping the order would report timeouts as closed
                // connections.
                if (th instanceof TimeoutCancellationException) {
                    UUID uuidOf = BleConstants.uuidOf((BluetoothGattCharacteristic) this.argument);
                    exception = new GattException("Characteristic " + uuidOf + " subscribe timeout", 1);
                } else if (th instanceof CancellationException) {
                    // Any other cancellation is reported with the one-argument constructor, so no
                    // numeric code is passed in this case.
                    exception = new GattException("Connection closed while subscribing to " + BleConstants.uuidOf((BluetoothGattCharacteristic) this.argument));
                } else {
                    UUID uuidOf2 = BleConstants.uuidOf((BluetoothGattCharacteristic) this.argument);
                    exception = new GattException("Exception " + th + " while subscribing to " + uuidOf2, 0);
                }
                ((CompletableDeferred) deferred).completeExceptionally(exception);
                return;
            }
        }
    }

    /**
     * Each kind writes one property and one action into the scope. The property comes from
     * receiver, and the action is built from argument, or from both in kind 2.
     */
    public final void applySemantics(o1.s_2 semanticsScope) {
        switch (this.kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                boolean c = t.t0_2.c((androidx.compose.runtime.MutableState) this.receiver);
                sh.i_2[] properties = o1.q_2.a;
                // Kind 2 writes a boolean read from the state in receiver into the property at
                // index 4 of o1.q_2.a, then sets action key o; that action captures the same
                // state.
                o1.q_2.e.a(semanticsScope, o1.q_2.a[4], c);
                t.v_2 action = new t.v_2((t0.o) this.argument, (androidx.compose.runtime.MutableState) this.receiver);
                o1.h_2 actions = o1.h_2.a;
                o1.r_2 key = o1.h_2.o;
                o1.a_2 semanticsAction = new o1.a_2(null, action);
                ((o1.i_2) semanticsScope).g(key, semanticsAction);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                q1.c_2 text = (q1.c_2) this.receiver;
                sh.i_2[] properties = o1.q_2.a;
                Intrinsics.checkNotNullParameter(text, "value");
                o1.o keys = o1.o.a;
                o1.r_2 key = o1.o.r;
                // The text is wrapped in a single-element list before being stored under key r,
                // and the action under key b is built from argument.
                List list = CollectionsKt.listOf(text);
                o1.i_2 configuration = (o1.i_2) semanticsScope;
                configuration.g(key, list);
                a0.n_2 action = new a0.n_2((a0.q_2) this.argument, 1);
                o1.h_2 actions = o1.h_2.a;
                configuration.g(o1.h_2.b, new o1.a_2(null, action));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                // The default branch, used by kind 8, passes receiver as a String to o1.q_2.b and
                // puts an action wrapping the function in argument under key c.
                o1.q_2.b(semanticsScope, (String) this.receiver);
                t.c0_2 action = new t.c0_2((Function0) this.argument, 2);
                o1.h_2 actions = o1.h_2.a;
                o1.r_2 key = o1.h_2.c;
                o1.a_2 semanticsAction = new o1.a_2(null, action);
                ((o1.i_2) semanticsScope).g(key, semanticsAction);
                return;
            }
        }
    }

    /**
     * Both kinds call the scope's c() first and draw with x0.f_2.t afterwards. Kind 0 passes
     * receiver's f and kind 1 passes receiver itself, both along with the value in argument.
     */
    public final void drawContent(x0.e drawScope) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawWithContent");
                ((l1.u_2) drawScope).c();
                x0.f_2.t(drawScope, ((v0.v_2) this.receiver).f, (v0.l_2) this.argument, 0.0f, null, null, 0, 60, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawWithContent");
                ((l1.u_2) drawScope).c();
                x0.f_2.t(drawScope, (v0.y_2) this.receiver, (v0.l_2) this.argument, 0.0f, null, null, 0, 60, null);
                return;
        }
    }
}
