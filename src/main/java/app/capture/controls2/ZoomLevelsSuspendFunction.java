/*
 * Suspend lambda run by combine over a camera list and the selected camera; kind chooses which of
 * two UI states it returns. Kind 0 looks for a camera facing a different direction and offers it
 * through AutoFocusState, otherwise ManualFocusState. Other kinds place the selected camera among
 * same-facing cameras sorted by CameraComparator. They then build a zoom label plus an ActionTask
 * for the next camera in that order, or ZoomLabelHidden. invoke copies both inputs into a fresh
 * instance and runs invokeSuspend at once.
 */
package app.capture.controls2;

import app.camera.characteristics.CameraDescriptor;
import app.camera.characteristics.CameraDirection;
import com.renrirel.capture.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import sorting.CameraComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class ZoomLevelsSuspendFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Filled in by invoke on a fresh instance just before invokeSuspend reads them.
     */
    public List cameras;
    public CameraDescriptor selectedCamera;
    // 0: offers a camera facing the other way; any other value: steps through the zoom levels on the same side
    public final int kind;
    public final CaptureControlsViewModel2 $controller;

    @Override
    public final Object invokeSuspend(Object $result) {
        int kind = this.kind;
        Object found = null;
        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure($result);
                Iterable cameras = this.cameras;
                CameraDescriptor selectedCamera = this.selectedCamera;
                CameraDirection direction;
                // With no selected camera, direction stays null and the ManualFocusState fallback
                // below is chosen.
                if (selectedCamera != null) {
                    direction = selectedCamera.direction;
                } else {
                    direction = null;
                }
                // Takes the first camera in list order whose direction differs. An empty list, or
                // one where every camera faces the selected direction, leaves found null.
                for (Object camera : cameras) {
                    if (((CameraDescriptor) camera).direction != direction) {
                        found = camera;
                        break;
                    }
                }
                CameraDescriptor other = (CameraDescriptor) found;
                FocusState abstractState;
                // Example: the selected camera faces back and the list holds a back and a front
                // camera, so the front one is found and wrapped in ActionTask kind 0.
                if (direction != null && other != null) {
                    CaptureControlsViewModel2 captureControlsViewModel2 = this.$controller;
                    abstractState = new AutoFocusState(new ActionTask(captureControlsViewModel2, other, 0));
                } else {
                    abstractState = ManualFocusState.INSTANCE;
                }
                return abstractState;
            }
            default: {
                ResultKt.throwOnFailure($result);
                Iterable cameras = this.cameras;
                CameraDescriptor selectedCamera = this.selectedCamera;
                Iterator iterator = cameras.iterator();
                Object candidate;
                // Finds the camera whose id equals the selected id. When selectedCamera is null,
                // only a camera with a null id matches; no match leaves current null.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!Intrinsics.areEqual(((CameraDescriptor) candidate).id, selectedCamera != null ? selectedCamera.id : null));
                CameraDescriptor current = (CameraDescriptor) candidate;
                ArrayList sameSide = new ArrayList<>();
                // Keeps cameras facing the same way as current, current included; the list is only
                // used further when current is non-null.
                for (Object camera : cameras) {
                    if (((CameraDescriptor) camera).direction == (current != null ? current.direction : null)) {
                        sameSide.add(camera);
                    }
                }
                List sorted = CollectionsKt.sortedWith(sameSide, new CameraComparator(8));
                Iterator sortedIterator = sorted.iterator();
                // Position of the selected id in the sorted list, or -1 when it is absent.
                int index = 0;
                while (true) {
                    if (!sortedIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((CameraDescriptor) sortedIterator.next()).id, selectedCamera != null ? selectedCamera.id : null)) {
                        break;
                    }
                    index++;
                }
                LensState state;
                // A label needs the selected camera, at least one other camera on its side and a
                // found position; otherwise the label is hidden.
                if (current != null && sorted.size() > 1 && index >= 0) {
                    // Wraps to the first camera after the last: with three cameras and index 2, (2
                    // + 1) % 3 = 0.
                    CameraDescriptor next = (CameraDescriptor) sorted.get((index + 1) % sorted.size());
                    CaptureControlsViewModel2 controller = this.$controller;
                    // The reference camera is the one whose focal length is closest to 25.
                    Iterator focalIterator = sorted.iterator();
                    if (focalIterator.hasNext()) {
                        found = focalIterator.next();
                        if (focalIterator.hasNext()) {
                            int bestDistance = Math.abs(((CameraDescriptor) found).focalLength35mmEqv - 25);
                            do {
                                Object camera = focalIterator.next();
                                int distance = Math.abs(((CameraDescriptor) camera).focalLength35mmEqv - 25);
                                // Strict comparison keeps the earlier camera on ties: two
                                // distances of 5 keep the first camera.
                                if (bestDistance > distance) {
                                    found = camera;
                                    bestDistance = distance;
                                }
                            } while (focalIterator.hasNext());
                        }
                    }
                    if (found == null) {
                        throw new IllegalStateException("minBy called on empty list");
                    }
                    int baseFocalLength = ((CameraDescriptor) found).focalLength35mmEqv;
                    // Zoom factor relative to the reference camera, rounded to steps of 0.25.
                    int steps = kotlin.math.MathKt.roundToInt((double) current.focalLength35mmEqv / baseFocalLength / 0.25);
                    // Example: current 50 and reference 26 give 50/26 = 1.92, then /0.25 = 7.69,
                    // rounded to 8 steps, so 8 * 0.25 = 2.0 is formatted as "2"; current 13 gives
                    // 2 steps and "0.5".
                    String label = controller.context.getString(R.string.zoom, controller.zoomFormat.format(steps * 0.25));
                    // The ActionTask gets the next camera in the sorted cycle, not the reference
                    // camera.
                    state = new ZoomLabelShown(label, new ActionTask(this.$controller, next, 1));
                } else {
                    state = ZoomLabelHidden.INSTANCE;
                }
                return state;
            }
        }
    }

    public final Object invoke(List cameras, CameraDescriptor selectedCamera, Continuation $completion) {
        // Any nonzero kind becomes 1, which still selects the default branch. Each call gets its
        // own instance, so parallel combine calls do not share fields.
        ZoomLevelsSuspendFunction zoomLevelsSuspendFunction = new ZoomLevelsSuspendFunction(this.$controller, $completion, this.kind == 0 ? 0 : 1);
        zoomLevelsSuspendFunction.cameras = cameras;
        zoomLevelsSuspendFunction.selectedCamera = selectedCamera;
        return zoomLevelsSuspendFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object cameras, Object selectedCamera, Object $completion) {
        // The casts throw ClassCastException when combine supplies values of other types.
        return invoke((List) cameras, (CameraDescriptor) selectedCamera, (Continuation) $completion);
    }

    /**
     * The super call comes first, as Java requires; the fields are assigned right after it,
     * before any lambda of this class can run.
     */
    public ZoomLevelsSuspendFunction(CaptureControlsViewModel2 captureControlsViewModel2, Continuation $completion, int kind) {
        super(3, $completion);
        this.kind = kind;
        this.$controller = captureControlsViewModel2;
    }
}
