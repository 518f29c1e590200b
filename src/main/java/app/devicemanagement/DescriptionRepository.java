/*
 * Keeps the added flashes' descriptions in the default shared preferences and mirrors them in a
 * state flow of lists. The constructor builds the preferences wrapper and the serializer, then
 * seeds the flow from readDescriptions, so the flow starts with whatever was stored before.
 * saveDescription, reached from ConnectTask, serializes on the default dispatcher, writes the
 * string under the description's id and publishes a new list; no method here removes a
 * description.
 */
package app.devicemanagement;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.prefs.ContextHolder;
import app.prefs.PreferencesImpl;

import camera.threading.SensorDispatchers;

import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.json.Json;

/**
 * The descriptions of the flashes the user added, kept in preferences under "description-<id>" and
 * published as a list.
 */
public final class DescriptionRepository {
    /**
     * Every stored entry's key is this prefix followed by the description's id; readDescriptions
     * ignores keys without it, so other settings in the same preferences file are left alone.
     */
    public static final String KEY_PREFIX = "description-";

    public final SensorDispatchers dispatchers;

    public final CoroutineScope scope;

    public final PreferencesImpl preferences;

    public final DescriptionSerializer serializer;

    /**
     * Holds a List of descriptions; saveDescription replaces it with a new list rather than
     * changing the current one.
     */
    public final MutableStateFlow descriptions;

    public DescriptionRepository(SensorDispatchers sensorDispatchers, CoroutineScope coroutineScope, ContextHolder contextHolder, Json json) {
        Intrinsics.checkNotNullParameter(sensorDispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(contextHolder, "contextHolder");
        Intrinsics.checkNotNullParameter(json, "json");
        this.dispatchers = sensorDispatchers;
        this.scope = coroutineScope;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contextHolder.context);
        this.preferences = new PreferencesImpl(sharedPreferences);
        this.serializer = new DescriptionSerializer(json);
        // Must come last: readDescriptions uses preferences and serializer, which are assigned
        // just above. The read runs on the constructing thread.
        this.descriptions = StateFlowKt.MutableStateFlow(readDescriptions());
    }

    /**
     * The stored descriptions, in no particular order.
     */
    public final List<RenrirelBleDeviceDescription> readDescriptions() {
        List<RenrirelBleDeviceDescription> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : this.preferences.sharedPreferences.getAll().entrySet()) {
            // Non-string values under the prefix are skipped; a string that deserialize can't
            // parse throws, and the whole read fails with it.
            if (entry.getKey().startsWith(KEY_PREFIX) && entry.getValue() instanceof String) {
                list.add(this.serializer.deserialize((String) entry.getValue()));
            }
        }
        return list;
    }

    /**
     * Serializes the description off the caller's thread, stores it under its id and publishes the
     * list with it (replacing one with the same id).
     */
    public static final Object saveDescription(DescriptionRepository repository, RenrirelBleDeviceDescription description, Continuation continuation) {
        DescriptionContinuation frame;
        // A resumed call arrives with this method's own frame, whose label has the sign bit set;
        // clearing it restores the real label. Any other continuation means a first call, which
        // gets a new frame wrapping the caller's continuation.
        if (continuation instanceof DescriptionContinuation && (((DescriptionContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (DescriptionContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DescriptionContinuation(repository, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Stored in the frame so both survive a suspension and are restored in case 1.
                frame.repository = repository;
                frame.description = description;
                frame.label = 1;
                // The coroutine's result is the serialized string, computed on
                // dispatchers.defaultDispatcher; the write and the publish below run after
                // withContext returns to the caller's context.
                result = BuildersKt.withContext(repository.dispatchers.defaultDispatcher, new DescribeDeviceCoroutine(repository, description, null), frame);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                repository = frame.repository;
                description = frame.description;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Writes over any earlier entry with the same id, so a flash saved twice is stored once.
        repository.preferences.putString(KEY_PREFIX + description.getId(), (String) result);
        // Rebuilds the list without any entry of the same id and appends the new description last:
        // saving B over [A, B, C] gives [A, C, B].
        List<RenrirelBleDeviceDescription> list = new ArrayList<>();
        for (Object item : (List) repository.descriptions.getValue()) {
            RenrirelBleDeviceDescription stored = (RenrirelBleDeviceDescription) item;
            if (!stored.getId().equals(description.getId())) {
                list.add(stored);
            }
        }
        list.add(description);
        repository.descriptions.setValue(list);
        return Unit.INSTANCE;
    }
}
