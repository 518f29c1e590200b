/*
 * A zero-argument function that allocates a new, empty array on each invoke, with one slot per
 * source flow and an element type chosen by kind. The flows are never read; only their count
 * matters. Kinds 0 to 18 map to specific element types, and any other kind, including negative
 * values, falls to the default List array.
 */
package app.bluetooth2;

import app.devicegroups.TemperatureController;
import app.flash2.FlashController;
import app.flash2.FlashSyncState;
import app.flow.ItemWithFlowValue;
import app.loader.OcItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;
import settings.ModeController;
import settings.Setting;

import java.util.List;

public final class ArrayFactory extends Lambda implements Function0 {
    public final int kind;
    /**
     * Only the length is used, so three flows always give a three-slot array whatever the flows
     * hold.
     */
    public final Flow[] sources;

    public ArrayFactory(Flow[] flows, int i) {
        super(0);
        this.kind = i;
        this.sources = flows;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, calls createArray, which switches on kind again, so this
        // switch does not change the result.
        switch (this.kind) {
            case 0:
                return createArray();
            case 1:
                return createArray();
            case 2:
                return createArray();
            case 3:
                return createArray();
            case 4:
                return createArray();
            case 5:
                return createArray();
            case 6:
                return createArray();
            case 7:
                return createArray();
            case 8:
                return createArray();
            case 9:
                return createArray();
            case 10:
                return createArray();
            case 11:
                return createArray();
            case 12:
                return createArray();
            case 13:
                return createArray();
            case 14:
                return createArray();
            case 15:
                return createArray();
            case 16:
                return createArray();
            case 17:
                return createArray();
            case 18:
                return createArray();
            default:
                return createArray();
        }
    }

    /**
     * The elements of the new array start as null. For example, kind 1 with two flows returns a
     * FlashSyncState[2] holding {null, null}. Several kinds share an element type: 0, 11, 12 and
     * 13 give Boolean, 3, 4 and 6 give Setting, 2, 8, 16 and the default give List, 1 and 10 give
     * FlashSyncState, 14 and 15 give ModeController, and 17 and 18 give ItemWithFlowValue.
     */
    public final Object[] createArray() {
        switch (this.kind) {
            case 0:
                return new Boolean[this.sources.length];
            case 1:
                return new FlashSyncState[this.sources.length];
            case 2:
                return new List[this.sources.length];
            case 3:
                return new Setting[this.sources.length];
            case 4:
                return new Setting[this.sources.length];
            case 5:
                return new TemperatureController[this.sources.length];
            case 6:
                return new Setting[this.sources.length];
            case 7:
                return new OcItem[this.sources.length];
            case 8:
                return new List[this.sources.length];
            case 9:
                return new FlashController[this.sources.length];
            case 10:
                return new FlashSyncState[this.sources.length];
            case 11:
                return new Boolean[this.sources.length];
            case 12:
                return new Boolean[this.sources.length];
            case 13:
                return new Boolean[this.sources.length];
            case 14:
                return new ModeController[this.sources.length];
            case 15:
                return new ModeController[this.sources.length];
            case 16:
                return new List[this.sources.length];
            case 17:
                return new ItemWithFlowValue[this.sources.length];
            case 18:
                return new ItemWithFlowValue[this.sources.length];
            // Reached for kind 19 and above and for negative kinds; for example, kind 25 with four
            // flows yields a List[4].
            default:
                return new List[this.sources.length];
        }
    }
}
