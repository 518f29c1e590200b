/*
 * Flow that collects a source flow through a GroupSyncCoroutine collector, with kind choosing how
 * the three untyped constructor arguments are cast. Kind 0 treats them as a color processor,
 * camera operations and a white balance session; any other kind treats them as a comparable list,
 * a temperature coordinator and a flash item. The kind is also passed on to the collector.
 */
package camera.color2;

import app.camera2.CameraOperations;
import app.collections.ComparableList;
import app.coroutine2.FlashItem;
import app.devicegroups.TemperatureCoordinator;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {

    /**
     * Chooses the collector setup in collect; 0 is the only value with its own branch.
     */
    public final int kind;
    public final Flow source;
    public final Object configuration;
    public final Object session;
    public final Object parser;

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        Object result;
        result = switch (kind) {
            case 0 -> source.collect(new GroupSyncCoroutine(flowcollector,
                            (CameraColorProcessor) this.configuration,
                            (CameraOperations) this.session,
                            (WhiteBalanceSession) this.parser, 0),
                    continuation);
            default -> source.collect(new GroupSyncCoroutine(flowcollector,
                    (ComparableList) this.configuration,
                    (TemperatureCoordinator) this.session,
                    (FlashItem) this.parser, 1), continuation);
        };

        // If source collection suspended, the suspension marker is returned so the caller suspends
        // too; otherwise completion is reported as Unit.
        return result == coroutineSuspended ? result : Unit.INSTANCE;
    }

    public MappedFlow(Flow source, Object configuration, Object session, Object parser, int kind) {
        this.kind = kind;
        this.source = source;
        this.configuration = configuration;
        this.session = session;
        this.parser = parser;
    }
}
