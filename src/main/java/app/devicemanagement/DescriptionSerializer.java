/*
 * Converts a description to and from a two-key JSON object string through the injected Json
 * instance; DescriptionRepository stores these strings in preferences and reads them back.
 */
package app.devicemanagement;

import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Writes a device description as a JSON object with its address and model id, and reads it back.
 */
public final class DescriptionSerializer {
    public final Json json;

    public DescriptionSerializer(Json json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    public final String serialize(RenrirelBleDeviceDescription description) {
        Intrinsics.checkNotNullParameter(description, "description");
        // LinkedHashMap keeps address before hwid in the written text.
        Map<String, JsonElement> fields = new LinkedHashMap<>();
        fields.put("address", JsonElementKt.JsonPrimitive(description.address));
        fields.put("hwid", JsonElementKt.JsonPrimitive(Integer.valueOf(description.hwid)));
        return this.json.encodeToString(JsonObject.Companion.serializer(), new JsonObject(fields));
    }

    public final RenrirelBleDeviceDescription deserialize(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        JsonObject fields = JsonElementKt.getJsonObject(this.json.parseToJsonElement(string));
        // Both keys must be present; a missing key or an hwid that is not an integer makes reading
        // throw rather than return a description.
        String address = JsonElementKt.getJsonPrimitive(fields.get("address")).getContent();
        int hwid = JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(fields.get("hwid")));
        return new RenrirelBleDeviceDescription(address, hwid);
    }
}
