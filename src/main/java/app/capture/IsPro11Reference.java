/*
 * Function object referring to FlashChannelFlows.isPro11. Given a FlashChannel, it returns a flow
 * built from the state flow of the channel's device, mapped for each value through
 * FlashStateFunction and then wrapped in a DelayedCollector.
 */
package app.capture;

import app.collect.DelayedCollector;
import app.coroutine.ChainedFlow;
import app.device.Device;
import app.devices.StatefulDevice;
import app.flash2.FlashChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class IsPro11Reference extends FunctionReferenceImpl implements Function1 {
    public static final IsPro11Reference INSTANCE = new IsPro11Reference();

    public IsPro11Reference() {
        super(1, FlashChannelFlows.class, "isPro11", "isPro11(Lcom/renrirel/capture/model/flash/FlashChannel;)Lkotlinx/coroutines/flow/Flow;", 1);
    }

    @Override
    public final Object invoke(Object p1) {
        FlashChannel channel = (FlashChannel) p1;
        // A null channel throws here, with p0 named in the error.
        Intrinsics.checkNotNullParameter(channel, "p0");
        final Device device = channel.device;
        final FlashStateFunction mapping = FlashStateFunction.INSTANCE;
        // Throws ClassCastException unless the channel's device is a StatefulDevice.
        Flow state = ((StatefulDevice) device).getState();
        final ChainedFlow result = new ChainedFlow(state, mapping, 5);
        return new DelayedCollector(result, 6);
    }
}
