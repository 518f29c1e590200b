package app.capture;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A device flow's collector whose emit DeviceFlowContinuation (app.flash2) re-enters when it
 * resumes.
 */
public interface MappedFlowCollector extends FlowCollector {
}
