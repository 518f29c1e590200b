/*
 * Converts readout times keyed by camera id into lists of FirebaseReadoutTime and writes them
 * under the readoutTimes child of database. Keys get a prefix first. Each ReadoutTime then becomes
 * a pair of boxed longs: its shutter-speed duration and its readout time. An empty input map still
 * writes an empty map.
 */
package com.renrirel.capture.calibration.repository.source;

import app.calibration.ReadoutTime;

import app.exposure.ShutterSpeed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReadoutTimeUploader {
    public final com.google.firebase.database.DatabaseReference database;

    public final void uploadReadoutTimes(Map data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Map readoutTimesByKey = new LinkedHashMap<>(MapsKt.mapCapacity(data.size()));
        for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            // Adds the prefix camera- to each key, so id 0 becomes camera-0; String.concat throws
            // on a null key, and a key that is not a String fails the cast.
            readoutTimesByKey.put("camera-".concat((String) entry.getKey()), entry.getValue());
        }
        Map firebaseReadoutTimes = new LinkedHashMap<>(MapsKt.mapCapacity(readoutTimesByKey.size()));
        for (Map.Entry entry : (Set<Map.Entry>) readoutTimesByKey.entrySet()) {
            Object key = entry.getKey();
            Iterable readoutTimes = (List) entry.getValue();
            Collection converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(readoutTimes, 10));
            for (ReadoutTime readoutTime : (Iterable<ReadoutTime>) readoutTimes) {
                // Every shutterSpeed is cast to ShutterSpeed; each duration goes through toLong
                // and is boxed as a Long.
                converted.add(new FirebaseReadoutTime(Long.valueOf(((ShutterSpeed) readoutTime.shutterSpeed).duration.toLong()), Long.valueOf(readoutTime.readoutTime.toLong())));
            }
            firebaseReadoutTimes.put(key, converted);
        }
        // setValue replaces the whole readoutTimes node, so any camera missing from data is
        // dropped there; the returned Task is not observed.
        this.database.child("readoutTimes").setValue(firebaseReadoutTimes);
    }

    public ReadoutTimeUploader(com.google.firebase.database.DatabaseReference database) {
        this.database = database;
    }
}
