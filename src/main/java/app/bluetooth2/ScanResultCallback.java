/*
 * Turns BLE scan callbacks into items on owner.events. Each result that has both a device and a
 * scan record becomes a DiscoveredDevice holding the address, the name, the advertised service
 * UUIDs and the service data keyed by UUID. A scan failure becomes a ScanError that carries the
 * error code. tryEmit never suspends, and its result is not checked, so an item the shared flow
 * cannot accept right away is lost.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import app.gesture.SpecialEffectsUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ScanResultCallback extends ScanCallback {
    public final BleController owner;

    public ScanResultCallback(BleController bleController) {
        this.owner = bleController;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        BluetoothDevice device;
        // Results with no device, or with no scan record, are dropped without emitting anything.
        if (result != null) {
            device = result.getDevice();
        } else {
            device = null;
        }
        if (device != null) {
            ScanRecord record = result.getScanRecord();
            if (record != null) {
                Map uuidMap = null;
                List listOfUuids;
                Iterable serviceUuids = record.getServiceUuids();
                if (serviceUuids != null) {
                    // collectionSizeOrDefault uses the real size when the UUIDs come as a
                    // Collection, and 10 otherwise, as the list's starting capacity.
                    Collection uuids = new ArrayList(CollectionsKt.collectionSizeOrDefault(serviceUuids, 10));
                    for (ParcelUuid it : (Iterable<ParcelUuid>) serviceUuids) {
                        uuids.add(it.getUuid());
                    }
                    listOfUuids = (List) uuids;
                } else {
                    listOfUuids = null;
                }
                // An absent UUID list becomes an empty list, so DiscoveredDevice never receives
                // null for the UUIDs.
                if (listOfUuids == null) {
                    listOfUuids = EmptyList.INSTANCE;
                }
                Map<ParcelUuid, byte[]> serviceData = record.getServiceData();
                if (serviceData != null) {
                    // mapCapacity sizes the map so that all entries fit without rehashing; for
                    // example, 3 entries give a capacity of 5. LinkedHashMap keeps the record's
                    // iteration order.
                    Map dataByUuid = new LinkedHashMap(MapsKt.mapCapacity(serviceData.size()));
                    Iterator iterator = serviceData.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // ParcelUuid keys are unwrapped to plain UUIDs; the byte arrays are stored
                        // as returned, not copied.
                        dataByUuid.put(((ParcelUuid) entry.getKey()).getUuid(), entry.getValue());
                    }
                    uuidMap = dataByUuid;
                }
                Map serviceDataMap = (uuidMap == null ? MapsKt.emptyMap() : uuidMap);
                MutableSharedFlow events = this.owner.events;
                String mac = device.getAddress();
                Intrinsics.checkNotNullExpressionValue(mac, "device.address");
                // getName can return null, and a null name is passed to DiscoveredDevice as is.
                String name = device.getName();
                events.tryEmit(new DiscoveredDevice(mac, name, listOfUuids, serviceDataMap));
            }
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        // The failure code is joined to the "Error " prefix by concatWithInt to form the ScanError
        // message.
        this.owner.events.tryEmit(new ScanError(SpecialEffectsUtils.concatWithInt("Error ", errorCode)));
    }

}
