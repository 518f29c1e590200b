/*
 * Records at most one heartbeat per key per calendar day in shared preferences. tryRecordHeartBeat
 * formats the stored time and the new time as day strings. It writes the new time only when no
 * time is stored or the two days differ. The method is synchronized, so the check and the write
 * happen together for each instance.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class HeartBeatStore {
    public static HeartBeatStore instance;
    /**
     * The format drops the time of day, so any two times within one day in the default zone format
     * to the same string.
     */
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");
    public final SharedPreferences preferences;

    public HeartBeatStore(Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    // Stores the time and returns true unless one was already stored for the same day.
    public final synchronized boolean tryRecordHeartBeat(String key, long millis) {
        if (this.preferences.contains(key)) {
            long lastMillis = this.preferences.getLong(key, -1L);
            Date lastDate = new Date(lastMillis);
            Date date = new Date(millis);
            DateFormat dayFormat = DAY_FORMAT;
            if (!dayFormat.format(lastDate).equals(dayFormat.format(date))) {
                this.preferences.edit().putLong(key, millis).apply();
                return true;
            }
            return false;
        }
        this.preferences.edit().putLong(key, millis).apply();
        return true;
    }
}
