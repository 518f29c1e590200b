/*
 * Suspend lambda with five parameters that does one of two jobs chosen by mode. In mode 0 it
 * merges three optional CalibrationData sources over a default into one CalibrationData, using the
 * repository held in source to merge each map. In mode 1 it turns per-head flash info and decay
 * tables into a list of row states, using the HssTableValidator held in source. Each invoke builds
 * a fresh instance with the same source and mode, stores the first four arguments in the fields,
 * and runs invokeSuspend on it, which reads them back.
 */
package app.calibration;

import androidx.appcompat.widget.HssTableValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.flash.FlashHeadAggregatedInfo;
import app.flash.FlashTypeRowState;
import app.flash.HssRowWithEnergy;
import app.flash.HssTable;
import kotlin.ranges.ClosedRange;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import collections.CollectionUtils;
import timing.Duration;
import temperature.KelvinRange;
import filters.FilterEntry;
import filters.RowFilter;
import coroutines.PacketFactory;
import kotlin.Unit;

public final class CalibrationAssembler extends SuspendLambda implements Function5 {
    /**
     * Slots that carry invoke's arguments into invokeSuspend. In mode 0, first to fourth hold the
     * assembled, fetched, fallback and default data; in mode 1 they hold flash heads, decay
     * tables, the sample range and the temperature range.
     */
    public Object third;
    public Object fourth;
    public Object first;
    public Object second;
    // 0 merges calibration data sources, any other value builds the flash rows
    public final int mode;
    /**
     * Holds a CalibrationRepository when mode is 0 and an HssTableValidator otherwise; the casts
     * throw ClassCastException if it is the other type.
     */
    public final Object source;

    public CalibrationAssembler(Object source, Continuation continuation, int mode) {
        super(5, continuation);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        switch (mode) {
            case 0: {
                CalibrationData assembled = (CalibrationData) arg1;
                CalibrationData fetched = (CalibrationData) arg2;
                CalibrationData fallback = (CalibrationData) arg3;
                CalibrationData def = (CalibrationData) arg4;
                Continuation continuation = (Continuation) arg5;
                // A new instance per call keeps each invocation's arguments in its own fields, so
                // separate calls never share these slots.
                CalibrationAssembler assembler = new CalibrationAssembler((CalibrationRepository) source, continuation, 0);
                assembler.first = assembled;
                assembler.second = fetched;
                assembler.third = fallback;
                assembler.fourth = def;
                return assembler.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                Map flashHeads = (Map) arg1;
                Map decays = (Map) arg2;
                ClosedRange samples = (ClosedRange) arg3;
                KelvinRange temps = (KelvinRange) arg4;
                Continuation continuation = (Continuation) arg5;
                CalibrationAssembler assembler = new CalibrationAssembler((HssTableValidator) source, continuation, 1);
                assembler.first = flashHeads;
                assembler.second = decays;
                assembler.third = samples;
                assembler.fourth = temps;
                return assembler.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                PacketFactory.throwOnFailure(obj);
                CalibrationData assembled = (CalibrationData) this.first;
                CalibrationData fetched = (CalibrationData) this.second;
                CalibrationData fallback = (CalibrationData) this.third;
                CalibrationData def = (CalibrationData) this.fourth;
                CalibrationRepository repository = (CalibrationRepository) this.source;

                // The order of this array sets the priority for the flash sync time below; def
                // stays out of it and is passed separately.
                CalibrationData[] calibrationDataArr = {assembled, fetched, fallback};
                Objects.requireNonNull(repository);

                // Each mergeMaps call gets its own copy of the array, so nothing it does to that
                // copy reaches the loop below; the property object tells it which map of
                // CalibrationData to merge.
                Map finalColors = repository.mergeMaps(Arrays.copyOf(calibrationDataArr, calibrationDataArr.length), def, ColorsProperty.INSTANCE);
                Map finalReadoutTimes = repository.mergeMaps(Arrays.copyOf(calibrationDataArr, calibrationDataArr.length), def, ReadoutTimesProperty.INSTANCE);

                ArrayList arrayList = new ArrayList();
                for (CalibrationData calibrationData2 : calibrationDataArr) {
                    // Null sources, and sources without a sync time, are skipped. Example:
                    // assembled null, fetched with X and fallback with Y gives the list [X, Y], so
                    // X is used.
                    Duration flashSyncTime = calibrationData2 != null ? calibrationData2.flashSyncTime : null;
                    if (flashSyncTime != null) {
                        arrayList.add(flashSyncTime);
                    }
                }

                // The first source that has a flash sync time wins, else the default one
                Duration duration = (Duration) CollectionsKt.firstOrNull(arrayList);
                if (duration == null) {
                    // def must be non-null here or this throws NullPointerException; if def has no
                    // sync time either, the result carries null.
                    duration = def.flashSyncTime;
                }

                Map finalDeviceCharacteristics = repository.mergeMaps(Arrays.copyOf(calibrationDataArr, calibrationDataArr.length), def, DeviceCharacteristicsProperty.INSTANCE);
                return new CalibrationData(finalColors, finalReadoutTimes, finalDeviceCharacteristics, duration);


            default:

                PacketFactory.throwOnFailure(obj);
                Map flashHeads = (Map) this.first;
                Map decays = (Map) this.second;
                ClosedRange samples = (ClosedRange) this.third;
                KelvinRange temps = (KelvinRange) this.fourth;

                // This check passes unless flashHeads is empty and both ranges are set; that case
                // falls through to the single HssRowWithEnergy at the end. Example: no heads with
                // samples and temps present gives one energy row; no heads with temps null gives
                // an empty list.
                if (!flashHeads.isEmpty() || samples == null || temps == null) {
                    if (flashHeads.isEmpty()) {
                        return EmptyList.INSTANCE;
                    }

                    Collection tableList = decays.values();
                    HssTableValidator validator = (HssTableValidator) this.source;
                    // Any missing or incomplete table gives no rows at all
                    if (!(tableList instanceof Collection) || !tableList.isEmpty()) {
                        for (Object t : tableList) {
                            HssTable table = (HssTable) t;
                            // Throws NullPointerException if source is null. A table counts as
                            // complete only when rowCount equals the size of its rows map.
                            Objects.requireNonNull(validator);
                            if (table != null) {
                                if (table.rowCount == table.rows.size()){
                                    continue;
                                }
                            }
                            return EmptyList.INSTANCE;
                        }
                    }

                    // One row state is built per head, in the iteration order of flashHeads.
                    List<FlashTypeRowState> values = new ArrayList(flashHeads.size());
                    for (Object e: flashHeads.entrySet()) {
                        Map.Entry entry = (Map.Entry) e;

                        // decays.get boxes this int to an Integer, so a decay table is found only
                        // if its key equals that Integer.
                        int headIndex = ((Number) entry.getKey()).intValue();
                        FlashHeadAggregatedInfo info = (FlashHeadAggregatedInfo) entry.getValue();
                        List bucket = info.flashTypes;
                        int set = info.hssCapability;
                        ClosedRange sampleIndex = info.normalEnergyRange;
                        HssTable table = (HssTable) decays.get(headIndex);
                        RowFilter filter;
                        if (table != null) {
                            Objects.requireNonNull((HssTableValidator) this.source);
                            if (table.rowCount == table.rows.size()) {
                                // Each row becomes a FilterEntry of its Duration key and
                                // ClosedRange value, in the rows map's iteration order.
                                Set<Map.Entry<Duration, ClosedRange>> rowsSet = table.rows.entrySet();
                                List<FilterEntry> list1 = new ArrayList(rowsSet.size());
                                for (Map.Entry<Duration, ClosedRange> row : rowsSet) {
                                    list1.add(new FilterEntry(row.getKey(), row.getValue()));
                                }
                                filter = new RowFilter(list1);
                            } else {
                                throw new IllegalStateException("Check failed.".toString());
                            }
                        } else {
                            // A head without a decay table still gets a row, with a null filter.
                            filter = null;
                        }
                        values.add(new FlashTypeRowState(headIndex, bucket, set, sampleIndex, filter));

                    }

                    return values;
                }
                return CollectionUtils.listOf(new HssRowWithEnergy(samples, temps));

        }

    }
}
