/*
 * One-argument function that routes a device message into shared state held by an e3_2 owner, with
 * kind choosing the message type. Kinds 0, 1 and 4 update the per-channel FlashHeadAggregatedInfo
 * entries in owner.b, and kinds 2 and 3 update the per-channel HssTable entries in owner.c. The
 * remaining kinds set single values on owner.a, owner.d and owner.e_2. Each call returns Unit.
 */
package app.flash;

import androidx.appcompat.widget.e3_2;

import checks.Checks;

import temperature.KelvinRange;

import device.messages.EnergyLimits;
import device.messages.FlashTypes;
import device.messages.HssCapability;
import device.messages.HssLimitsTableRow;
import device.messages.HssTableInfo;
import device.messages.KelvinLimits;
import device.messages.NormalEnergyRange;
import device.messages.Ping;

import energy.EnergyValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import merging.MessageMerger;

import app.capability.EventHandler2;

import runtime.PacketFactory;

import updates.StateUpdates;

import kotlin.Unit;

import flow.ColorConfigSource;
import flow.MutableValue;

public final class MessageHandler extends Lambda implements Function1 {
    public final int kind;
    public final e3_2 owner;

    @Override
    public final Object invoke(Object obj) {
        // kind is fixed at construction, and any kind outside 0 to 6 falls to the Kelvin branch,
        // so each kind must be paired with its message class or the cast fails.
        switch (kind) {
            case 0:
                FlashTypes flashTypes = (FlashTypes) obj;
                Checks.checkParameter(flashTypes, "msg");
                // The entry is keyed by the message id; FlashHeadInfoFactory supplies a new empty
                // info to updateEntry, and the EventHandler2 with tag 9 carries the message.
                StateUpdates.updateEntry((MutableValue) owner.b, flashTypes.id, FlashHeadInfoFactory.INSTANCE, new EventHandler2(flashTypes, 9));
                return Unit.INSTANCE;
            case 1:
                NormalEnergyRange normalEnergyRange = (NormalEnergyRange) obj;
                Checks.checkParameter(normalEnergyRange, "msg");
                // Unlike the EventHandler2 branches, this merger and the HSS row merger below also
                // receive the owner.
                StateUpdates.updateEntry((MutableValue) owner.b, normalEnergyRange.channelId, FlashHeadInfoDefaultFactory.INSTANCE, new MessageMerger(owner, normalEnergyRange, 4));
                return Unit.INSTANCE;
            case 2:
                HssTableInfo tableInfo = (HssTableInfo) obj;
                Checks.checkParameter(tableInfo, "msg");
                StateUpdates.updateEntry((MutableValue) owner.c, tableInfo.id, HssTableFactory.INSTANCE, new EventHandler2(tableInfo, 10));
                return Unit.INSTANCE;
            case 3:
                HssLimitsTableRow tableRow = (HssLimitsTableRow) obj;
                Checks.checkParameter(tableRow, "msg");
                StateUpdates.updateEntry((MutableValue) owner.c, tableRow.channelId, HssTableDefaultFactory.INSTANCE, new MessageMerger(owner, tableRow, 5));
                return Unit.INSTANCE;
            case 4:
                HssCapability hssCapability = (HssCapability) obj;
                Checks.checkParameter(hssCapability, "msg");
                StateUpdates.updateEntry((MutableValue) owner.b, hssCapability.channelId, FlashHeadInfoFallbackFactory.INSTANCE, new EventHandler2(hssCapability, 11));
                return Unit.INSTANCE;
            case 5:
                Checks.checkParameter((Ping) obj, "it");
                ((ColorConfigSource) owner.a).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                // For example, min 640 and max 1280 become energy values 2.5 and 5.0, which are
                // then wrapped as a range.
                EnergyLimits energyLimits = (EnergyLimits) obj;
                Checks.checkParameter(energyLimits, "it");
                // limits arrive as fixed-point values with 8 fractional bits
                ((ColorConfigSource) owner.d).setValue(PacketFactory.range(new EnergyValue(energyLimits.min / 256.0), new EnergyValue(energyLimits.max / 256.0)));
                return Unit.INSTANCE;
            default:
                KelvinLimits kelvinLimits = (KelvinLimits) obj;
                Checks.checkParameter(kelvinLimits, "it");
                ((ColorConfigSource) owner.e_2).setValue(new KelvinRange(kelvinLimits.min, kelvinLimits.max, 100));
                return Unit.INSTANCE;
        }
    }

    public MessageHandler(e3_2 owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
