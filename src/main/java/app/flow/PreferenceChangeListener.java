package app.flow;

import android.content.SharedPreferences;

/**
 * Forwards the current value of one preference key into sink whenever that key changes.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final String key;
  public final yh.a0_2 sink;

  public final kh.e reader;
  public final SharedPreferences preferences;

  public PreferenceChangeListener(String key, yh.a0_2 sink, kh.e read, SharedPreferences preferences) {
    this.key = key;
    this.sink = sink;
    this.reader = read;
    this.preferences = preferences;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Changes to other keys are ignored; the value is read again from preferences rather than
    // taken from the event.
    if (xf.b_2.j(key, this.key)) {
      ((yh.z_2) sink).A(reader.z(preferences, this.key));
    }
  }
}
