/*
 * Bridges SharedPreferences change callbacks into a producer channel for one key: whenever that
 * key changes, the reader reads the stored preferences and the value it returns is sent to the
 * sink.
 */
package app.flow;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final String key;
  public final ProducerScope sink;

  public final Function2 reader;
  public final SharedPreferences preferences;

  public PreferenceChangeListener(String key, ProducerScope sink, Function2 read, SharedPreferences preferences) {
    this.key = key;
    this.sink = sink;
    this.reader = read;
    this.preferences = preferences;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Changes to other keys are ignored; a null key matches only when this.key is null too.
    if (Intrinsics.areEqual(key, this.key)) {
      // The callback cannot suspend, so the value goes to the channel through trySendValue rather
      // than a suspending send.
      flows.ChannelSends.trySendValue((SendChannel) sink, reader.invoke(preferences, this.key));
    }
  }
}
