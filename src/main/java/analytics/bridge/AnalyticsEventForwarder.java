/*
 * Forwards analytics events to one of two owners, chosen by kind. With kind 0, the owner is an
 * h_2; an event whose name is in the set t is sent to u's o with code 2, as a bundle holding the
 * name from i_2.t (or the raw name). Any other kind treats the owner as a d_2 and sends name,
 * timestamp and params to u's o with code 3. That path skips events with no origin, with origin
 * "crash", or listed in e9.a_2.a.
 */
package analytics.bridge;

import android.os.Bundle;

import f.d_2;

import java.util.Set;

import m7.x4_2;

import q5.i_2;

import t4.h_2;

public final class AnalyticsEventForwarder implements l7.a_2 {

    public final int kind;
    public final Object owner;

    @Override
    public final void a(String origin, String name, Bundle eventParams, long eventTimeInMillis) {

        // kind is fixed at construction and decides how owner is cast, so an owner of the wrong
        // type fails here with ClassCastException.
        switch (kind) {
            case 0:
                if (((Set) ((h_2) owner).t).contains(name)) {
                    Bundle params2 = new Bundle();
                    String eventName = i_2.t(name);
                    // A null from i_2.t means no mapping exists, so the raw event name is used
                    // instead.
                    if (eventName == null) {
                        eventName = name;
                    }
                    params2.putString("events", eventName);
                    ((x4_2) ((h_2) owner).u).o(2, params2);
                }
                break;
            default:
                if (origin == null || origin.equals("crash") || e9.a_2.a.contains(name)) {
                    return;
                }
                Bundle params = new Bundle();
                params.putString("name", name);
                params.putLong("timestampInMillis", eventTimeInMillis);
                params.putBundle("params", eventParams);
                ((x4_2) ((d_2) owner).u).o(3, params);
                break;
        }

    }

    public AnalyticsEventForwarder(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
