/*
 * TTL effect levels; BalancedTtlSetting's ISO-and-shutter constructor picks DramaticMid.
 */
package exposure.ttl;

public enum TtlEffect {
  Balanced, DramaticMid, DramaticMax;
}
