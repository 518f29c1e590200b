/*
 * Pairs a fixed string key with a parameter map that can be replaced.
 */
package data;

import java.util.Map;

public final class KeyedParams {
  public final String key;
  public Map params;

  public KeyedParams(String key, Map params) {
    this.key = key;
    this.params = params;
  }
}
