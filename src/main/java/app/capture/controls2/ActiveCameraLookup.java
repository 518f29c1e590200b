/*
 * Maps a camera session to its color settings, as a suspend function of two arguments: the session
 * and a continuation. invoke and create each bind the session to a fresh instance. invokeSuspend
 * then reads that session and returns the settings without suspending.
 */
package app.capture.controls2;

import camera.color2.ColorSettings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import session.CameraSession;

import sessionimpl.CameraSessionImpl;

import kotlin.Unit;
import kotlin.ResultKt;

public final class ActiveCameraLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by invoke or create before invokeSuspend runs; a null here makes the lookup return null
     * instead of settings.
     */
    public Object cameraSession;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if this lambda is resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        CameraSession session = (CameraSession) this.cameraSession;
        // Any non-null session must be a CameraSessionImpl, or the cast throws ClassCastException.
        return session != null ? (ColorSettings) ((CameraSessionImpl) session).colorSettingsProvider.get() : null;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CameraSession session = (CameraSession) obj;
        Continuation continuation = (Continuation) obj2;
        // A new instance per call means concurrent lookups never share the session field.
        ActiveCameraLookup activeCameraLookup = new ActiveCameraLookup(continuation);
        activeCameraLookup.cameraSession = session;
        return activeCameraLookup.invokeSuspend(Unit.INSTANCE);
    }

    public ActiveCameraLookup(Continuation continuation) {
        // Arity 2 matches the two parameters that Function2.invoke receives.
        super(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ActiveCameraLookup activeCameraLookup = new ActiveCameraLookup(continuation);
        activeCameraLookup.cameraSession = obj;
        return activeCameraLookup;
    }
}
