/*
 * Exposes a camera session's exposure settings as a state flow. The constructor maps each capture
 * result through the given mapper and prepares the flow. It then shares the flow eagerly in the
 * given scope, so collection begins as soon as the holder is built.
 */
package app.exposure;

import kotlinx.coroutines.flow.SharingStarted;
import config.ConfigSelector;
import app.camera2.CameraOperations;

import checks.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import exposurestate.StateHolder;

import kotlinx.coroutines.flow.StateFlow;

import flows.FlowUtils;

public final class CameraSessionHolder
{
   public final StateFlow sessionFlow;

   public CameraSessionHolder(CameraOperations session, CoroutineScope sessionScope, CaptureResultMapper metadataParser)
   {
      Preconditions.checkNotNull(session, "session");
      Preconditions.checkNotNull(sessionScope, "sessionScope");
      Preconditions.checkNotNull(metadataParser, "metadataParser");
      // This is the starting value, held until the first capture result is mapped.
      StateHolder stateHolder = new StateHolder(new Iso(100),
         new ShutterSpeed(ConfigSelector.intToDuration(1, 3)), new Aperture(1.5f));
      sessionFlow = (StateFlow) FlowUtils.stateIn(
         FlowUtils.prepareFlow(Preconditions.mapCaptureResults(session, metadataParser)), sessionScope,
         SharingStarted.Companion.getEagerly(), stateHolder);
   }
}
