package exposure.keys;

import kotlin.collections.MapsKt;

import app.capture.KeyCode;

import java.util.Map;

import kotlin.Pair;

/**
 * Maps Android key codes to {@link KeyCode} values: volume up/down and Enter.
 */
public abstract class KeyActionMap {
  /**
   * Keys are integer key codes; codes not in this map have no action.
   */
  public static final Map keyActions =
      MapsKt.mapOf(new Pair[] { new Pair(24, KeyCode.VolumeUp),
      new Pair(25, KeyCode.VolumeDown), new Pair(66, KeyCode.Enter) });
}
